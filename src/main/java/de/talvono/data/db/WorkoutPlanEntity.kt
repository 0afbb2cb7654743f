/*
 * Maps one row of the workout_plans table, tying each plan to a user whose deletion also removes
 * the plan.
 */
package de.talvono.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "workout_plans",
    foreignKeys = [
        ForeignKey(UserEntity::class, ["id"], ["userId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("userId")]
)
/**
 * An id of 0 lets Room generate the key on insert, and userId defaults to
 * UserEntity.LOCAL_USER_ID.
 */
data class WorkoutPlanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val title: String,
    val goal: String? = null,
    val mode: String,
    val generatedReason: String,
    val rulesetVersion: String? = null,
    val createdAt: Long = 0L
)
