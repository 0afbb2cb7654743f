/*
 * Answers a training question with fixed German replies, chosen from the engine context and from
 * keyword matches on the lowercased question. The red-flag or SAFE_MODE check runs before any
 * keyword is looked at. Otherwise the first matching keyword group wins, so a question that fits
 * several groups gets the earliest group's reply. Each reply ends with the shared disclaimer.
 */
package de.talvono.ai

import de.talvono.domain.TrainingMode

/**
 * Demo coach. It explains and routes based on the CURRENT engine context. It never
 * diagnoses, never interprets a report on its own, and always lands in
 * rule-constrained fallbacks for health questions.
 */
class RuleBasedCoach : Coach {

    /**
     * Appended to the end of every reply, the red-flag pause included.
     */
    private val disclaimer =
        "Hinweis: Talvono ersetzt keine medizinische Beratung und stellt keine Diagnose."

    /**
     * Joined with ", " in this order into the squat-alternatives reply.
     */
    private val squatAlternatives = listOf(
        "Goblet Squat mit reduzierter Last",
        "Split Squat (kontrolliert)",
        "Beinpresse im schmerzfreien Bewegungsbereich",
        "Step-Up niedrig",
    )

    override fun answer(context: CoachContext, question: String): CoachReply {
        // All needles are lowercase, so lowercasing makes matching ignore case: "Kann ich" matches
        // "kann ich".
        val q = question.lowercase()

        // Red-flag path always wins and never trains.
        if (context.hasRedFlags || context.mode == TrainingMode.SAFE_MODE) {
            return CoachReply(
                "Aufgrund deiner aktuellen Beschwerden pausieren wir das Training. " +
                    "Bitte lasse die Beschwerden ärztlich oder physiotherapeutisch abklären, " +
                    "besonders bei Taubheit, Kraftverlust oder ausstrahlendem Schmerz. $disclaimer",
                adviseMedicalClarification = true,
            )
        }

        return when {
            // This group is checked first and "kann ich" is broad. For example, "Kann ich
            // Kniebeugen ersetzen?" lands here and never reaches the squat alternatives.
            containsAny(q, "kann ich", "heute trainieren", "training heute") -> {
                // There is no else branch, so a new TrainingMode value needs its own reply here
                // before this compiles.
                val answer = when (context.mode) {
                    TrainingMode.NORMAL ->
                        "Ja. Aktuell sprechen keine Warnzeichen dagegen – ein reguläres Training ist möglich."
                    TrainingMode.ADAPTED ->
                        "Eingeschränkt ja. Wir passen das Training heute an (weniger Volumen/Intensität, sicherere Varianten), weil du Beschwerden angegeben hast."
                    TrainingMode.RETURN_TO_TRAINING ->
                        "Vorsichtig ja. Nach deiner Schmerzphase starten wir mit einem leichten Wiedereinstieg statt voller Belastung."
                    TrainingMode.DELOAD ->
                        "Ja, aber bewusst reduziert (Deload). Heute geht es um Bewegungsqualität, nicht um maximale Last."
                    TrainingMode.SAFE_MODE -> "Heute besser pausieren." // handled above
                }
                // The reply for the mode is followed by the disclaimer, and clarification is not
                // advised.
                CoachReply("$answer $disclaimer")
            }
            containsAny(q, "ersetzt kniebeugen", "alternative für kniebeugen", "statt kniebeugen", "kniebeugen ersetzen") -> {
                CoachReply(
                    "Mögliche Alternativen zu schweren Kniebeugen: " +
                        squatAlternatives.joinToString(", ") +
                        ". Welche passt, hängt von deinen aktuellen Beschwerden ab. $disclaimer",
                )
            }
            // Needles match as substrings, so "raus" also fires inside "heraus". "Warum ersetzt du
            // Kniebeugen?" lacks "ersetzt kniebeugen" and lands here.
            containsAny(q, "warum", "entfernt", "ersetzt du", "raus") -> {
                CoachReply(
                    "Übungen werden reduziert oder ersetzt, wenn sie zu deinen aktuellen Restriktionen passen (z. B. hohe axiale Last bei Rückenbeschwerden). Die Entscheidung kommt aus festen Regeln, nicht aus einer Schätzung. $disclaimer",
                )
            }
            // Befund questions set adviseMedicalClarification just like the red-flag path, even in NORMAL
            // mode.
            containsAny(q, "mrt", "befund", "bedeutet mein") -> {
                CoachReply(
                    "Ich kann erklären, welche Trainingsrestriktionen sich aus einem Befund ableiten lassen, aber keinen Befund medizinisch interpretieren oder eine Diagnose stellen. Lade den Befundtext hoch – Talvono leitet daraus mögliche Trainingsanpassungen ab. $disclaimer",
                    adviseMedicalClarification = true,
                )
            }
            else -> CoachReply(
                "Ich kann dir Trainingsentscheidungen erklären, Alternativen vorschlagen und auf Sicherheit achten. " +
                    "Frag mich z. B. \"Kann ich heute trainieren?\" oder \"Welche Übung ersetzt Kniebeugen?\". $disclaimer",
            )
        }
    }

    /**
     * Plain substring test, not a word match. With no needles it returns false.
     */
    private fun containsAny(text: String, vararg needles: String): Boolean =
        needles.any { text.contains(it) }
}
