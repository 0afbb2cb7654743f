/*
 * One chat message row; Room generates id when it is 0, and createdAt stays 0 unless set.
 */
package de.talvono.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coach_messages")
data class CoachMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val role: String,
    val content: String,
    val contextType: String? = null,
    val createdAt: Long = 0,
)
