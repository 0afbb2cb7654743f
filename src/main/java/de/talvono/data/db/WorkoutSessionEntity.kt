/*
 * Maps one workout session row, linked to both a user and a plan, so deleting either parent also
 * deletes its sessions.
 */
package de.talvono.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "workout_sessions",
    foreignKeys = [
        ForeignKey(UserEntity::class, ["id"], ["userId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(WorkoutPlanEntity::class, ["id"], ["planId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("userId"), Index("planId")]
)
/**
 * completedAt is stored in the column named finishedAt, so raw queries must use that name; notes
 * defaults to an empty string rather than null.
 */
data class WorkoutSessionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val planId: Long,
    @ColumnInfo(name = "finishedAt") val completedAt: Long = 0L,
    val perceivedExertion: Int? = null,
    val painBefore: Int? = null,
    val painAfter: Int? = null,
    val notes: String? = ""
)
