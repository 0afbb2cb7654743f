/*
 * Holds the training mode and health findings passed with each Coach question.
 */
package de.talvono.ai

import de.talvono.domain.TrainingMode

data class CoachContext(
    val mode: TrainingMode,
    val activeDiagnoses: List<String> = emptyList(),
    val maxPain: Int = 0,
    val hasRedFlags: Boolean = false,
)
