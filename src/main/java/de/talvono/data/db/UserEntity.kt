package de.talvono.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local user profile; by default the single profile with id [LOCAL_USER_ID] is used.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val id: String = LOCAL_USER_ID,
    val name: String = "",
    val age: Int? = null,
    val gender: String? = null, // null = unset
    val heightCm: Int? = null,
    val weightKg: Int? = null,
    val createdAt: Long = 0L,
) {
    companion object {
        /**
         * Shared default of entity and DAO ids; changing it leaves existing rows unreachable
         * through the defaults.
         */
        const val LOCAL_USER_ID = "local"
    }
}
