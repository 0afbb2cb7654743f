/*
 * Records an exercise that ExerciseFilter removed, with its reason and rule id.
 */
package de.talvono.engine

import de.talvono.domain.Exercise

data class BlockedExercise(
    val exercise: Exercise,
    val reason: String,
    val ruleId: String,
)
