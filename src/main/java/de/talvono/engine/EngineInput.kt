/*
 * Bundles diagnoses, pain entries, red flags, recent safe-mode state and candidate exercises.
 * Every field defaults to empty or false, so callers set only what they know.
 */
package de.talvono.engine

import de.talvono.domain.Diagnosis
import de.talvono.domain.Exercise
import de.talvono.domain.PainEntry
import de.talvono.domain.RedFlag

data class EngineInput(
    val diagnoses: List<Diagnosis> = emptyList(),
    val painEntries: List<PainEntry> = emptyList(),
    val redFlags: Set<RedFlag> = emptySet(),
    val wasRecentlyInSafeMode: Boolean = false,
    val availableExercises: List<Exercise> = emptyList(),
)
