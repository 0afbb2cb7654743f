/*
 * Room queries over pain_entries for one userId, which defaults to the local user.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PainDao {
    /**
     * Returns entries created at or after since, oldest first, so callers get them in time order.
     */
    @Query("SELECT * FROM pain_entries WHERE userId = :userId AND createdAt >= :since ORDER BY createdAt ASC")
    suspend fun since(since: Long, userId: String = UserEntity.LOCAL_USER_ID): List<PainEntryEntity>

    @Query("SELECT * FROM pain_entries WHERE userId = :userId ORDER BY createdAt DESC")
    fun observeAll(userId: String = UserEntity.LOCAL_USER_ID): Flow<List<PainEntryEntity>>

    /**
     * Returns the newest entry, or null when the user has none.
     */
    @Query("SELECT * FROM pain_entries WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun latest(userId: String = UserEntity.LOCAL_USER_ID): PainEntryEntity?

    @Insert
    suspend fun insert(entry: PainEntryEntity): Long
}
