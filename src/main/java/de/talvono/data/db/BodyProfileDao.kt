/*
 * Reads and writes one body profile per user id, defaulting to the local user; upsert replaces any
 * row with the same userId.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BodyProfileDao {
    /**
     * Emits null until a row exists.
     */
    @Query("SELECT * FROM body_profiles WHERE userId = :id")
    fun observe(id: String = UserEntity.LOCAL_USER_ID): Flow<BodyProfileEntity?>

    @Query("SELECT * FROM body_profiles WHERE userId = :id")
    suspend fun get(id: String = UserEntity.LOCAL_USER_ID): BodyProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(profile: BodyProfileEntity)
}
