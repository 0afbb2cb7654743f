/*
 * Tests the repositories on the database that openDatabase returns, with a Clock the tests drive
 * by hand: they move the now field forward to cross time windows and compare stored timestamps.
 * The repositories are chained. TrainingRepository reads DiagnosisRepository and PainRepository
 * through the engine. DocumentRepository writes into DiagnosisRepository. CoachRepository draws on
 * diagnoses, pain and training. JUnit builds a new instance for each test, so every field is built
 * again, and close releases the database afterwards.
 */
package de.talvono.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.talvono.ai.KeywordDocumentAnalyzer
import de.talvono.ai.RuleBasedCoach
import de.talvono.content.ContentLoader
import de.talvono.data.db.BodyProfileEntity
import de.talvono.data.security.DatabaseKeyManager
import de.talvono.domain.BodyRegion
import de.talvono.domain.DiagnosisNormalizer
import de.talvono.domain.DiagnosisSource
import de.talvono.domain.PainEntry
import de.talvono.domain.PainTiming
import de.talvono.domain.TrainingMode
import de.talvono.engine.ExerciseIntelligenceEngine
import de.talvono.installHost
import de.talvono.openDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories on the database that DataModule opens. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * A var, so tests can advance time. The anonymous Clock reads the field on every call, so
     * changes show up at once.
     */
    private var now = 1_000_000_000L
    private val clock = object : Clock { override fun now() = now }
    private val db = openDatabase()
    private val diagnoses = DiagnosisRepository(db.diagnosisDao(), clock)
    private val pain = PainRepository(db.painDao(), clock)
    private val profile = ProfileRepository(db.userDao(), db.bodyProfileDao(), clock)
    /**
     * The engine and TrainingRepository get the same bundle, so a stored plan's rulesetVersion
     * matches the rules that produced it.
     */
    private val content = ContentLoader().loadFromResources()
    private val training = TrainingRepository(
        db.trainingDao(), diagnoses, pain, ExerciseIntelligenceEngine(content.rules, content.rulesetVersion), content, clock,
    )

    @After fun close() = db.close()

    @Test
    fun passphraseFromTheKeyStoreIsStable() {
        // installHost runs before DatabaseKeyManager is built, because the key manager depends on
        // it.
        installHost()
        val keys = DatabaseKeyManager(ApplicationProvider.getApplicationContext<Application>())
        val first = keys.databasePassphrase()
        assertEquals(32, first.size)
        // Two calls must return the same 32 bytes, or the database could not be reopened with the
        // passphrase used to open it.
        assertArrayEquals(first, keys.databasePassphrase())
    }

    @Test
    fun diagnosisUpsertInsertsEnrichesKeepsConfirmationAndReactivates() = runBlocking {
        assertEquals(UpsertResult.INSERTED, diagnoses.addFromText("Beinlängendifferenz", confirmedByUser = false))
        // A missing code is filled, and the confirmation goes from false to true.
        assertEquals(UpsertResult.UPDATED, diagnoses.addFromText("Beinlängendifferenz M21.7"))
        // An existing code is kept; an unconfirmed upsert clears no confirmation.
        val other = DiagnosisNormalizer.normalize("Beinlängendifferenz M99.1")!!
        assertEquals(UpsertResult.UNCHANGED, diagnoses.upsert(other, DiagnosisSource.UPLOADED_REPORT, confirmedByUser = false))
        val stored = diagnoses.getActiveDomain().single()
        assertEquals("M21.7", stored.standardizedCode)
        assertTrue(stored.confirmedByUser)

        val id = db.diagnosisDao().findBySlug("leg_length_difference")!!.id
        // deactivate hides the row from getActiveDomain and stamps deactivatedAt with the clock's
        // time, but keeps the row: findByCode still finds it.
        diagnoses.deactivate(id)
        assertTrue(diagnoses.getActiveDomain().isEmpty())
        assertEquals(now, db.diagnosisDao().findByCode("M21.7")!!.deactivatedAt)
        // Adding the same phrase again brings back the existing row instead of inserting a second
        // one, so the result is UPDATED and the slug stays unique.
        assertEquals(UpsertResult.UPDATED, diagnoses.addFromText("Beinlängendifferenz"))
        assertEquals(listOf("leg_length_difference"), diagnoses.getActiveDomain().map { it.slug })
        // Text with no known phrase or code returns null instead of an UpsertResult.
        assertNull(diagnoses.addFromText("Muskelkater"))
    }

    @Test
    fun painWindowsReadTheClock() = runBlocking {
        // Worked windows: knee level 8 is logged at t, and lumbar level 3 at t+30h. currentPain
        // then holds only the lumbar entry, but the level-8 entry still counts as recent safe
        // mode. At t+78h it no longer does. The safe-mode window therefore ends between 30 and 78
        // hours.
        pain.add(PainEntry(BodyRegion.KNEE, 8))
        now += 30 * HOUR
        pain.add(PainEntry(BodyRegion.LUMBAR_SPINE, 3, isNew = true))
        assertEquals(listOf(BodyRegion.LUMBAR_SPINE), pain.currentPain().map { it.bodyRegion })
        assertTrue(pain.currentPain().single().isNew)
        assertTrue(pain.wasRecentlyInSafeMode())
        // currentMode reads the pain repository: low current pain after a recent safe mode gives
        // RETURN_TO_TRAINING.
        assertEquals(TrainingMode.RETURN_TO_TRAINING, training.currentMode())
        now += 48 * HOUR
        assertFalse(pain.wasRecentlyInSafeMode())
    }

    @Test
    fun generateStoresThePlanAndLogSessionTheSession() = runBlocking {
        profile.saveUser("Anna", 34, null, null, null)
        diagnoses.addFromText("Bandscheibenvorfall")
        // With a disc diagnosis the engine stays in NORMAL mode and yields 7 items. generate
        // stores them in the decision's order.
        val generated = training.generate()
        val plan = training.latestPlan()!!
        assertEquals(generated.planId, plan.id)
        assertEquals("Heutiges Training", plan.title)
        assertEquals("1.0.0", plan.rulesetVersion)
        val exercises = training.exercisesFor(plan.id)
        assertEquals(generated.decision.items.map { it.exercise.id }, exercises.map { it.exerciseId })
        assertEquals(7, exercises.size)

        now += 1000
        training.logSession(plan.id, perceivedExertion = 6, painBefore = null, painAfter = 2, notes = null)
        // The session is found with sessionsSince(now) while its completedAt equals now, so the
        // lower bound is inclusive.
        val session = db.trainingDao().sessionsSince(now).single()
        assertEquals(now, session.completedAt)
        // A null note passed to logSession is stored as null.
        assertNull(session.notes)
        assertEquals(2, session.painAfter)

        // Saving the user again keeps the plans and sessions that hang on it.
        profile.saveUser("Anna", 35, null, null, null)
        assertEquals(35, profile.getUser()!!.age)
        assertEquals(plan.id, training.latestPlan()?.id)
        assertEquals(1, db.trainingDao().sessionsSince(now).size)
    }

    @Test
    fun documentImportDuplicateAndConfirmation() = runBlocking {
        val documents = DocumentRepository(db.documentDao(), KeywordDocumentAnalyzer(), diagnoses, clock)
        val first = documents.importText("a.txt", "h1", "MRT: Bandscheibenvorfall L5/S1")
        assertFalse(first.isDuplicate)
        // The stored analysis JSON holds the slugs of the detected diagnoses.
        assertEquals("[\"lumbar_disc_issue\"]", db.documentDao().findByTextHash(first.analysis.extractedTextHash)!!.analysisJson)
        // A different name and second argument, with text that differs only in whitespace, still
        // counts as a duplicate through the text hash, and the first document's id is returned.
        val again = documents.importText("b.txt", "h2", " MRT:  Bandscheibenvorfall L5/S1 ")
        assertTrue(again.isDuplicate)
        assertEquals(first.documentId, again.documentId)

        // confirmDiagnoses stores each detected diagnosis as user-confirmed, with source
        // UPLOADED_REPORT and a link to the document.
        documents.confirmDiagnoses(first)
        val stored = db.diagnosisDao().findBySlug("lumbar_disc_issue")!!
        assertTrue(stored.confirmedByUser)
        assertEquals(DiagnosisSource.UPLOADED_REPORT.name, stored.source)
        assertEquals(first.documentId, stored.sourceDocumentId)
    }

    @Test
    fun coachAskStoresQuestionAndAnswerWithTheMode() = runBlocking {
        val coach = CoachRepository(db.coachDao(), RuleBasedCoach(), diagnoses, pain, training, clock)
        // Knee level 5 after training puts the mode at ADAPTED, and that mode is saved as the
        // contextType of the coach's message.
        pain.add(PainEntry(BodyRegion.KNEE, 5, timing = PainTiming.AFTER_TRAINING))
        val reply = coach.ask("Kann ich heute trainieren?")
        val messages = db.coachDao().observeAll().first()
        assertEquals(listOf("user" to "Kann ich heute trainieren?", "coach" to reply.text), messages.map { it.role to it.content })
        // Messages come back in the order they were written, question first, so index 1 is the
        // coach's reply.
        assertEquals("ADAPTED", messages[1].contextType)
    }

    @Test
    fun wipeAllEmptiesEveryTable() = runBlocking {
        profile.saveUser("Anna", null, null, null, null)
        profile.saveProfile(BodyProfileEntity(trainingLocation = "Studio"))
        diagnoses.addFromText("Skoliose")
        pain.add(PainEntry(BodyRegion.KNEE, 2))
        // An empty string is passed here as notes, unlike the null in the plan test.
        training.logSession(training.generate().planId, null, null, null, "")
        DocumentRepository(db.documentDao(), KeywordDocumentAnalyzer(), diagnoses, clock).importText("a", "h", "Skoliose")
        CoachRepository(db.coachDao(), RuleBasedCoach(), diagnoses, pain, training, clock).ask("Hallo")
        assertTrue(profile.isOnboarded())

        // After wipeAll, every listed table must be empty. The table name is the assertion
        // message, so a failure names the table that still holds rows.
        MaintenanceRepository(db).wipeAll()
        val tables = listOf("users", "body_profiles", "diagnoses", "pain_entries", "medical_documents",
            "coach_messages", "workout_plans", "workout_exercises", "workout_sessions")
        for (table in tables) {
            db.query("SELECT COUNT(*) FROM $table", null).use { c -> c.moveToFirst(); assertEquals(table, 0, c.getInt(0)) }
        }
        // Onboarding depends on stored user data, so it reads false again after the wipe.
        assertFalse(profile.isOnboarded())
    }

    private companion object {
        /**
         * One hour in milliseconds, the unit of the clock.
         */
        const val HOUR = 60L * 60L * 1000L
    }
}
