package de.talvono.engine

import de.talvono.domain.Exercise

/**
 * Sets and reps are not validated here; zero or negative values pass.
 */
data class WorkoutItem(
    val exercise: Exercise,
    val sets: Int,
    val reps: Int,
    /** Human-readable explanation for this exercise. */
    val explanation: String
)
