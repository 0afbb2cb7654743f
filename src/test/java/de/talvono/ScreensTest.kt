/*
 * Walks each main screen through MainActivity the way a person would, using the HostSetup helpers
 * to seed the database, wait for text and press buttons. Several tests reopen the database after
 * the activity has closed and check what was stored. These checks cover onboarding's age, profile
 * and diagnosis slugs, a finished training session with its pain entry and adapted plan, and an
 * empty database after a wipe. Texts must match exactly unless substring is passed, so changing a
 * label or message in a screen breaks these tests.
 */
package de.talvono

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import de.talvono.data.db.UserEntity
import de.talvono.domain.BodyRegion
import de.talvono.domain.PainTiming
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One short run a job, through MainActivity as a person uses the app. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * performTextInput adds to what the field already holds; every field used here starts empty.
     */
    private fun input(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    @Test
    fun onboardingSavesThePersonAndOpensHome() {
        launchApp().use {
            compose.waitForText("Los geht's")
            input("Name", "Anna")
            input("Alter", "34")
            input("Ziel", "Rücken stärken")
            input("Trainingsort (z.B. Studio, Zuhause)", "Zuhause")
            // Three entries split by a comma and a newline, yet only two slugs are expected below,
            // so Muskelkater produces no stored diagnosis.
            input("Eine pro Zeile oder mit Komma getrennt", "Bandscheibenvorfall, Muskelkater\nSkoliose")
            compose.click("Los geht's")
            compose.waitForText("Hallo Anna")
        }
        // The database is opened only after use has closed the scenario, so these reads see what
        // the app wrote.
        withDatabase { db ->
            assertEquals(34, db.userDao().get()!!.age)
            val profile = db.bodyProfileDao().get()!!
            assertEquals("Zuhause", profile.trainingLocation)
            // The free-text goal is stored as a one-element list.
            assertEquals(listOf("Rücken stärken"), profile.goals)
            assertEquals(setOf("lumbar_disc_issue", "scoliosis"), db.diagnosisDao().getActive().map { it.slug }.toSet())
        }
    }

    @Test
    fun painCheckInShowsHistoryTrendAndReachesHome() {
        seedPerson("Anna")
        launchApp().use {
            compose.click("Schmerz-Check-in")
            compose.click("Knie")
            // The check-in screen has one slider, so index 0 is the pain level; SetProgress sets
            // it directly without a drag.
            compose.setSlider(0, 3f)
            compose.click("Speichern")
            compose.waitForText("Knie: 3/10")
            compose.setSlider(0, 6f)
            compose.click("Speichern")
            compose.waitForText("Knie: 6/10")
            // "3 → 6" is the trend from the first check-in to the second.
            compose.waitForText("3 → 6")
            compose.waitForText("Knie (6/10)")
            compose.click("Zurück")
            // Home reports the highest pain, 6, and that training will be adapted.
            compose.waitForText("Höchster gemeldeter Schmerz: 6/10")
            compose.waitForText("Training wird angepasst")
        }
    }

    @Test
    fun planShowsBlockedExercisesAndFinishingLogsTheSession() {
        seedPerson("Anna", "Bandscheibenvorfall")
        launchApp().use {
            compose.click("Trainingsplan ansehen")
            // The disc diagnosis seeded from "Bandscheibenvorfall" reduces deadlifts, and its rule
            // id appears in the trace.
            compose.waitForText("Kreuzheben reduziert: Diagnose \"Bandscheibenproblem (LWS)\" erkannt.")
            compose.waitForText("Aktive Regeln: lumbar_disc_high_axial_load_avoidance")
            compose.waitForText("Regelwerk-Version: 1.0.0")
            // substring is needed because each exercise line reads "name – sets × reps"; this only
            // checks that some item has 12 reps.
            compose.waitForText("× 12", substring = true)
            // Slider 0 is exertion and slider 1 is pain after training, in the order
            // TrainingCompletionContent draws them.
            compose.setSlider(0, 7f)
            compose.setSlider(1, 5f)
            compose.click("Knie")
            compose.click("Abschließen")
            compose.waitForText("Feedback gespeichert – der Plan wurde neu berechnet.")
            // Knee pain 5 after training makes the new plan an adapted one.
            compose.waitForText("Heutiges Training – angepasst an deinen Körper")
        }
        // single() fails unless exactly one session was logged since time 0.
        withDatabase { db ->
            val session = db.trainingDao().sessionsSince(0).single()
            assertEquals(7, session.perceivedExertion)
            assertEquals(5, session.painAfter)
            val pain = db.painDao().latest()!!
            assertEquals(BodyRegion.KNEE.name, pain.bodyRegion)
            assertEquals(PainTiming.AFTER_TRAINING.name, pain.timing)
            assertEquals("ADAPTED", db.trainingDao().latestPlan()!!.mode)
        }
    }

    @Test
    fun coachAnswersAQuestionInTheChat() {
        seedPerson("Anna")
        launchApp().use {
            compose.click("Coach fragen")
            input("Deine Frage", "Kann ich heute trainieren?")
            compose.click("Senden")
            compose.waitForText("Kann ich heute trainieren?")
            compose.waitForText("Ja. Aktuell sprechen keine Warnzeichen dagegen", substring = true)
        }
    }

    @Test
    fun pastedFindingsAreAnalyzedReportedAsDuplicateConfirmedAndListed() {
        seedPerson("Anna")
        launchApp().use {
            compose.click("Befund hochladen")
            input("Befund einfügen", "MRT: Bandscheibenvorfall L5/S1, Taubheit im linken Bein")
            compose.click("Analysieren")
            compose.waitForText("Bandscheibenproblem (LWS) · M51.2")
            // "numbness" is a red flag's enum name as DocumentScreen lower-cases it.
            compose.waitForText("numbness")
            // Analysing the same text a second time is expected to be reported as a duplicate.
            compose.click("Analysieren")
            compose.waitForText("Dieser Befund wurde bereits hochgeladen.")
            compose.click("Bestätigen")
            compose.waitForText("Diagnosen übernommen.")
            compose.click("Zurück")
            compose.click("Körperprofil & Diagnosen")
            // The confirmed diagnosis is listed on the profile screen with its code, region and
            // confirmed status.
            compose.waitForText("M51.2 · lumbar spine · bestätigt")
        }
    }

    @Test
    fun bodyProfileAddsAndRemovesADiagnosis() {
        seedPerson("Anna")
        launchApp().use {
            compose.click("Körperprofil & Diagnosen")
            compose.waitForText("Noch keine Diagnosen erfasst.")
            // The field is found by its label text, which is this example string.
            input("z.B. ICD-10: G35 Multiple Sklerose", "Gonarthrose links")
            compose.click("Hinzufügen")
            compose.waitForText("Kniearthrose")
            compose.click("Entfernen")
            compose.waitForText("Noch keine Diagnosen erfasst.")
        }
    }

    @Test
    fun settingsShowTheRulesetAndWipingReturnsToOnboarding() {
        seedPerson("Anna", "Skoliose")
        launchApp().use {
            compose.click("Einstellungen & Datenschutz")
            compose.waitForText("Regelwerk-Version: 1.0.0")
            compose.click("Alle Daten löschen")
            // Wiping ends on onboarding because onWiped replaces the whole back stack.
            compose.waitForText("Los geht's")
        }
        // After the wipe no user is stored under LOCAL_USER_ID and no diagnosis is active.
        withDatabase { db ->
            assertNull(db.userDao().get(UserEntity.LOCAL_USER_ID))
            assertTrue(db.diagnosisDao().getActive().isEmpty())
        }
    }
}
