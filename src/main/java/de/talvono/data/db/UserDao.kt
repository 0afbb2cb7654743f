package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE id = :id")
    suspend fun get(id: String = UserEntity.LOCAL_USER_ID): UserEntity?

    @Query("SELECT * FROM users WHERE id = :id")
    fun observe(id: String = UserEntity.LOCAL_USER_ID): Flow<UserEntity?>

    /**
     * Updates the clashing row in place, so the plans and sessions that hang on it stay; fields
     * left at defaults overwrite stored values.
     */
    @Upsert
    suspend fun upsert(user: UserEntity)
}
