package de.talvono.engine

import de.talvono.domain.PainEntry
import de.talvono.domain.RedFlag
import de.talvono.domain.TrainingMode

object SafetyEvaluator {
    
    /**
     * Evaluiert den Sicherheitsmodus basierend auf Schmerzniveau und Red Flags.
     */
    fun evaluate(
        painEntries: List<PainEntry>,
        redFlags: Set<RedFlag> = emptySet(),
        wasRecentlyInSafeMode: Boolean = false
    ): TrainingMode {
        // No entries count as pain 0, giving NORMAL unless red flags exist.
        val maxPain = painEntries.maxOfOrNull { it.level } ?: 0
        val hasRedFlags = redFlags.isNotEmpty()

        // Order decides overlaps: pain 4 after recent safe mode gives RETURN_TO_TRAINING, not
        // ADAPTED; pain 5-6 gives ADAPTED regardless.
        return when {
            // Red Flags ODER starker Schmerz (>= 7) lösen den Safe Mode aus
            maxPain >= 7 || hasRedFlags -> TrainingMode.SAFE_MODE
            
            // Kürzlich im Safe Mode und Schmerz höchstens 4
            wasRecentlyInSafeMode && maxPain <= 4 -> TrainingMode.RETURN_TO_TRAINING
            
            // Angepasstes Training bei mittleren Beschwerden (4 bis 6)
            maxPain in 4..6 -> TrainingMode.ADAPTED
            
            // Standard-Training bei minimalen oder keinen Beschwerden
            else -> TrainingMode.NORMAL
        }
    }
}
