package de.talvono.engine

import de.talvono.domain.Exercise
import de.talvono.domain.TrainingMode

/** Ranking – bevorzugt passende Tags, bestraft Last in Wiedereinstiegs-/Deload-Phasen. */
object ExerciseScorer {

    fun score(
        allowed: List<Exercise>,
        restrictions: List<ActiveRestriction>,
        mode: TrainingMode
    ): List<ScoredExercise> {
        // Tags preferred by several rules count once. An exercise with two matching tags scores
        // 150 before penalties.
        val preferred = restrictions.flatMap { it.preferTags }.toSet()
        // The sort is stable, so equal scores keep the input order.
        return allowed
            .map { ex ->
                var s = 100

                // Passt zur Restriction → stark bevorzugen
                s += 25 * ex.tags.count { it in preferred }

                // Schonung in Wiedereinstieg/Deload: niedrige Achsen- und Kniebelastung bevorzugen
                if (mode == TrainingMode.RETURN_TO_TRAINING || mode == TrainingMode.DELOAD) {
                    // The penalty follows the enum declaration order, so reordering the load
                    // constants changes scores. Ordinal 2 on both axes costs 40 points.
                    s -= ex.axialLoad.ordinal * 10
                    s -= ex.kneeLoad.ordinal * 10
                }

                ScoredExercise(ex, s)
            }
            .sortedByDescending { it.score }
    }
}
