package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE id = :id")
    suspend fun get(id: String = UserEntity.LOCAL_USER_ID): UserEntity?

    @Query("SELECT * FROM users WHERE id = :id")
    fun observe(id: String = UserEntity.LOCAL_USER_ID): Flow<UserEntity?>

    /**
     * REPLACE deletes the clashing row and inserts this one whole, so fields left at defaults
     * overwrite stored values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(user: UserEntity)
}
