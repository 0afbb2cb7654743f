/*
 * Stores one exercise row of a workout plan, tied to its plan by planId. Deleting the plan deletes
 * its rows through the cascade, and the planId index keeps lookups by plan cheap.
 */
package de.talvono.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One exercise line in a [WorkoutPlanEntity]. */
@Entity(
    tableName = "workout_exercises",
    foreignKeys = [
        ForeignKey(
            entity = WorkoutPlanEntity::class,
            parentColumns = ["id"],
            childColumns = ["planId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("planId")],
)
/**
 * The id stays 0 until Room assigns one on insert.
 */
data class WorkoutExerciseEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val planId: Long,
    val exerciseId: String,
    val name: String,
    val sets: Int,
    val reps: Int,
    val intensity: String? = null,
    val restSeconds: Int? = null,
    val explanation: String,
    val alternatives: List<String> = emptyList(),
)
