/*
 * Turns a ranked exercise list into the final TrainingDecision. The mode alone picks the dosage
 * (exercise cap, sets, reps), the headline and an optional notice. The first exercises of the list
 * become WorkoutItems, each with a reason built from the preferred tags of the active
 * restrictions. Blocked exercises and restrictions pass through unchanged. The code expects scored
 * to be sorted best-first, as ExerciseScorer returns it, because it keeps only the head of the
 * list.
 */
package de.talvono.engine

import de.talvono.domain.ExerciseTag
import de.talvono.domain.TrainingMode

/** Baut das deterministische Schlusspaket inkl. Begründungen für den Nutzer. */
object PlanGenerator {

    private data class Dosage(val maxExercises: Int, val sets: Int, val reps: Int)

    fun generate(
        mode: TrainingMode,
        scored: List<ScoredExercise>,
        blocked: List<BlockedExercise>,
        restrictions: List<ActiveRestriction>
    ): TrainingDecision {

        /**
         * RETURN_TO_TRAINING and DELOAD share the lightest dosage. Any mode not listed gets the
         * largest one.
         */
        val dosage = when (mode) {
            TrainingMode.RETURN_TO_TRAINING -> Dosage(maxExercises = 5, sets = 2, reps = 8)
            TrainingMode.DELOAD -> Dosage(maxExercises = 5, sets = 2, reps = 8)
            TrainingMode.ADAPTED -> Dosage(maxExercises = 6, sets = 3, reps = 10)
            else -> Dosage(maxExercises = 7, sets = 3, reps = 12)
        }

        /**
         * This is the same preferred-tag set the scorer used, so the reasons name exactly the tags
         * that raised an exercise's score.
         */
        val preferred = restrictions.flatMap { it.preferTags }.toSet()

        /**
         * take keeps the ranking order and tolerates short lists. For example, ADAPTED with 9
         * scored exercises yields the top 6 at 3×10, and an empty list yields no items.
         */
        val workouts = scored.take(dosage.maxExercises).map { ex ->
            val matched = ex.exercise.tags.intersect(preferred)
            val reason = if (matched.isNotEmpty()) {
                "Gewählt, weil sie ${matched.joinToString(", ") { it.label() }} unterstützt."
            } else {
                "Gewählt: passt zu den aktuellen Restriktionen und ist sicher belastbar."
            }
            WorkoutItem(ex.exercise, dosage.sets, dosage.reps, reason)
        }

        val title = when (mode) {
            TrainingMode.RETURN_TO_TRAINING -> "Wiedereinstieg – leicht & kontrolliert"
            TrainingMode.DELOAD -> "Deload – reduzierte Belastung"
            TrainingMode.ADAPTED -> "Heutiges Training – angepasst an deinen Körper"
            else -> "Heutiges Training"
        }

        /**
         * DELOAD gets its own headline but no notice, since it falls into the null branch together
         * with every unlisted mode.
         */
        val notice = when (mode) {
            TrainingMode.RETURN_TO_TRAINING ->
                "Nach einer Schmerzphase starten wir bewusst reduziert. " +
                "Keine maximale Belastung, Fokus auf Bewegungsqualität. " +
                "Deine Schmerzreaktion nach dem Training wird besonders beobachtet."
            TrainingMode.ADAPTED ->
                "Einzelne Übungen wurden reduziert oder ersetzt, weil du aktuelle Beschwerden angegeben hast."
            else -> null
        }

        return TrainingDecision(
            mode = mode,
            headline = title,
            items = workouts,
            blocked = blocked,
            restrictions = restrictions,
            safetyNotice = notice
        )
    }
}

/**
 * Underscores become spaces and the name is lowercased, so a constant named "A_B" prints as "a b".
 */
internal fun ExerciseTag.label(): String = name.lowercase().replace('_', ' ')
