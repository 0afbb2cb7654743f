/*
 * Turns an EngineInput into a TrainingDecision. SafetyEvaluator picks the TrainingMode first, and
 * SAFE_MODE returns a fixed pause decision before any other step runs. In every other mode,
 * restrictions are derived from diagnoses and pain entries, the available exercises are split into
 * allowed and blocked, the allowed ones are ranked, and PlanGenerator assembles the decision. Both
 * paths overwrite rulesetVersion with the engine's own value via copy.
 */
package de.talvono.engine

import de.talvono.domain.TrainingMode

/**
 * ExerciseIntelligenceEngine – die zentrale Orchestrierung.
 *
 * Pipeline: SafetyEvaluator → RestrictionMapper → ExerciseFilter → ExerciseScorer → PlanGenerator.
 */
class ExerciseIntelligenceEngine(
    rules: List<RestrictionRule> = DefaultRules.rules,
    private val rulesetVersion: String? = null
) {
    /**
     * Built once per engine from the injected rules, so every decide call on this instance uses
     * the same rule list.
     */
    private val mapper = RestrictionMapper(rules)

    fun decide(input: EngineInput): TrainingDecision {
        val mode = SafetyEvaluator.evaluate(
            painEntries = input.painEntries,
            redFlags = input.redFlags,
            wasRecentlyInSafeMode = input.wasRecentlyInSafeMode
        )

        // ── Harter Safe-Mode-Bypass ───────────────────────────────────
        if (mode == TrainingMode.SAFE_MODE) {
            // Returning here skips restriction mapping, filtering and scoring, so
            // availableExercises are never looked at in safe mode.
            return safeModeDecision(input).copy(rulesetVersion = rulesetVersion)
        }

        // 1) Restrictions ableiten
        val restrictions = mapper.map(input.diagnoses, input.painEntries)

        // 2) Sicherheitsfilter (Allow/Block)
        val filtered = ExerciseFilter.apply(input.availableExercises, restrictions)

        // 3) Ranking
        val scored = ExerciseScorer.score(filtered.allowed, restrictions, mode)

        // 4) Plan bauen
        return PlanGenerator.generate(
            mode = mode,
            scored = scored,
            blocked = filtered.blocked,
            restrictions = restrictions
        ).copy(rulesetVersion = rulesetVersion)
    }

    /** Bypass für SAFE_MODE – kein Training, klare Einordnung, keine medizinische Diagnose. */
    private fun safeModeDecision(input: EngineInput): TrainingDecision {
        // Falls back to 0 when there are no pain entries, which keeps the level clause out of the
        // notice.
        val maxPain = input.painEntries.maxOfOrNull { it.level } ?: 0
        val notice = buildString {
            append("Aufgrund deiner aktuellen Beschwerden")
            // The level is shown only from 7 up: a maximum of 8 adds " (Schmerzstärke 8/10)",
            // while a maximum of 5 adds nothing.
            if (maxPain >= 7) append(" (Schmerzstärke $maxPain/10)")
            append(" pausieren wir den Trainingsplan für heute. ")
            append("Talvono kann keine medizinische Diagnose stellen. ")
            append("Bitte lasse die Beschwerden ärztlich oder physiotherapeutisch abklären, ")
            append("besonders wenn sie anhalten, ausstrahlen oder mit Taubheit/Kraftverlust auftreten.")
        }
        // Restrictions stay empty because the mapper never ran on this path.
        return TrainingDecision(
            mode = TrainingMode.SAFE_MODE,
            headline = "Heute pausieren – Safe Mode aktiv",
            items = emptyList(),
            blocked = emptyList(),
            restrictions = emptyList(),
            safetyNotice = notice
        )
    }
}
