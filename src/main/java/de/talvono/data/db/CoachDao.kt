/*
 * Stores coach chat messages per user and streams them back oldest first.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CoachDao {
    @Query("SELECT * FROM coach_messages WHERE userId = :userId ORDER BY createdAt ASC")
    fun observeAll(userId: String = UserEntity.LOCAL_USER_ID): Flow<List<CoachMessageEntity>>

    /**
     * REPLACE overwrites a row with the same id; an id of 0 is generated by Room, and the row id
     * is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: CoachMessageEntity): Long
}
