package de.talvono.feature.trainingplan

import de.talvono.engine.TrainingDecision

/**
 * State of the training plan screen: the current decision, the plan it belongs to,
 * and whether session feedback has been saved.
 */
data class PlanUiState(
    val decision: TrainingDecision? = null,
    val planId: Long = 0,
    val feedbackSaved: Boolean = false,
)
