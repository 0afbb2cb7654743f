package de.talvono.engine

import de.talvono.domain.TrainingMode

/**
 * Output of the engine.
 */
data class TrainingDecision(
    val mode: TrainingMode,
    val headline: String,
    val items: List<WorkoutItem>,
    val blocked: List<BlockedExercise>,
    val restrictions: List<ActiveRestriction>,
    val safetyNotice: String?,
    val rulesetVersion: String? = null
) {
    /** Rule IDs of the restrictions active in this decision. */
    val ruleTrace: List<String> get() = restrictions.map { it.ruleId }
}
