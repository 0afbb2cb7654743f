/*
 * Immutable snapshot of what the home screen shows, with empty defaults.
 */
package de.talvono.feature.home

import de.talvono.domain.TrainingMode

data class HomeUiState(
    val name: String = "",
    val maxPain: Int = 0,
    val mode: TrainingMode = TrainingMode.NORMAL,
)
