/*
 * Checks the fixed German replies of RuleBasedCoach. The branch depends on the question text, the
 * training mode and whether red flags are present. ask builds a CoachContext that defaults to
 * NORMAL mode without red flags, so each case sets only what it tests.
 */
package de.talvono.ai

import de.talvono.domain.TrainingMode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleBasedCoachTest {
    private val coach = RuleBasedCoach()
    private fun ask(question: String, mode: TrainingMode = TrainingMode.NORMAL, redFlags: Boolean = false) =
        coach.answer(CoachContext(mode, hasRedFlags = redFlags), question)

    @Test
    fun redFlagsAndSafeModeAlwaysPauseAndAdviseClarification() {
        // Red flags and SAFE_MODE override the question. Even a request for an alternative gets
        // the pause reply.
        for (reply in listOf(ask("Kann ich heute trainieren?", redFlags = true), ask("Alternative für Kniebeugen", TrainingMode.SAFE_MODE))) {
            assertTrue(reply.text.startsWith("Aufgrund deiner aktuellen Beschwerden pausieren wir"))
            assertTrue(reply.adviseMedicalClarification)
        }
    }

    @Test
    fun trainingTodayFollowsTheMode() {
        assertTrue(ask("Kann ich heute trainieren?").text.startsWith("Ja. Aktuell sprechen keine Warnzeichen"))
        assertTrue(ask("Training heute?", TrainingMode.ADAPTED).text.startsWith("Eingeschränkt ja."))
        // "kann ich?" still reaches the training-today branch, so a match does not need the word
        // "heute".
        assertTrue(ask("kann ich?", TrainingMode.RETURN_TO_TRAINING).text.startsWith("Vorsichtig ja."))
        assertFalse(ask("Kann ich heute trainieren?").adviseMedicalClarification)
    }

    @Test
    fun otherBranches() {
        assertTrue(ask("Was ist eine Alternative für Kniebeugen?").text.contains("Goblet Squat mit reduzierter Last"))
        assertTrue(ask("Warum fehlt Kreuzheben?").text.startsWith("Übungen werden reduziert oder ersetzt"))
        val report = ask("Was bedeutet mein MRT?")
        assertTrue(report.text.contains("keinen Befund medizinisch interpretieren") && report.adviseMedicalClarification)
        // A greeting that matches no branch falls through to the general reply.
        assertTrue(ask("Hallo").text.startsWith("Ich kann dir Trainingsentscheidungen erklären"))
    }
}
