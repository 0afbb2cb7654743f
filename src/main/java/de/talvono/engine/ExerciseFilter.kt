package de.talvono.engine

import de.talvono.domain.Exercise
import de.talvono.domain.ExerciseTag
import de.talvono.domain.LoadLevel

/**
 * Removes exercises that violate active restrictions. An exercise is
 * blocked when it carries one of a restriction's avoid tags, or when the
 * matching load (axial, knee or lumbar) for an avoided load tag reaches
 * at least MEDIUM_HIGH, even without the explicit tag.
 * Restrictions are checked in order of descending severity.
 */
object ExerciseFilter {

    data class Result(
        val allowed: List<Exercise>,
        val blocked: List<BlockedExercise>,
    )

    /**
     * Maps an avoid tag to the load it reads and the lowest level that blocks. Levels are compared
     * by ordinal, so LoadLevel must be declared from lowest to highest.
     */
    private val loadGuards: Map<ExerciseTag, Pair<(Exercise) -> LoadLevel, LoadLevel>> = mapOf(
        ExerciseTag.HIGH_AXIAL_LOAD to ({ e: Exercise -> e.axialLoad } to LoadLevel.MEDIUM_HIGH),
        ExerciseTag.HIGH_KNEE_LOAD to ({ e: Exercise -> e.kneeLoad } to LoadLevel.MEDIUM_HIGH),
        ExerciseTag.LOADED_SPINAL_FLEXION to ({ e: Exercise -> e.lumbarLoad } to LoadLevel.MEDIUM_HIGH),
    )

    fun apply(exercises: List<Exercise>, restrictions: List<ActiveRestriction>): Result {
        val allowed = mutableListOf<Exercise>()
        val blocked = mutableListOf<BlockedExercise>()

        // Each exercise ends up in exactly one list, in input order.
        for (exercise in exercises) {
            val violation = firstBlockingRestriction(exercise, restrictions)
            if (violation == null) {
                allowed += exercise
            } else {
                blocked += BlockedExercise(
                    exercise = exercise,
                    reason = "${exercise.name} reduziert: ${violation.reason}",
                    ruleId = violation.ruleId,
                )
            }
        }
        return Result(allowed, blocked)
    }

    private fun firstBlockingRestriction(
        exercise: Exercise,
        restrictions: List<ActiveRestriction>,
    ): ActiveRestriction? {
        // Highest ordinal first. sortedByDescending is stable, so equal severities keep input
        // order. The first match decides the reported ruleId.
        for (restriction in restrictions.sortedByDescending { it.severity.ordinal }) {
            for (tag in restriction.avoidTags) {
                if (tag in exercise.tags) return restriction
                // A tag without a guard blocks only when it is carried explicitly.
                val (loadOf, threshold) = loadGuards[tag] ?: continue
                if (loadOf(exercise).ordinal >= threshold.ordinal) return restriction
            }
        }
        return null
    }
}
