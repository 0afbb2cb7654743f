package de.talvono

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidkeystore.AndroidKeyStoreProvider
import de.talvono.data.DiagnosisRepository
import de.talvono.data.ProfileRepository
import de.talvono.data.SystemClock
import de.talvono.data.db.BodyProfileEntity
import de.talvono.data.db.TalvonoDatabase
import de.talvono.data.di.DataModule
import kotlinx.coroutines.runBlocking

/** The host's part under Robolectric: the device's key store, which the app's database key needs. */
fun installHost() = AndroidKeyStoreProvider.install()

/** The app's database as DataModule opens it, for a test to read or seed; the caller closes it. */
fun openDatabase(): TalvonoDatabase {
    installHost()
    return DataModule.provideDatabase(ApplicationProvider.getApplicationContext<Application>())
}

/** Starts the app as Android does: TalvonoApplication is up, MainActivity is launched. */
fun launchApp(): ActivityScenario<MainActivity> {
    installHost()
    return ActivityScenario.launch(MainActivity::class.java)
}

/** Runs [block] on the app's database, then closes it. */
fun <T> withDatabase(block: suspend (TalvonoDatabase) -> T): T = runBlocking {
    val db = openDatabase()
    try { block(db) } finally { db.close() }
}

/** Stores a person and body profile (and diagnoses from text) the way onboarding does. */
fun seedPerson(name: String, vararg diagnoses: String) = withDatabase { db ->
    ProfileRepository(db.userDao(), db.bodyProfileDao(), SystemClock()).apply {
        saveUser(name, 34, null, null, null)
        saveProfile(BodyProfileEntity(trainingLocation = "Studio"))
    }
    diagnoses.forEach { DiagnosisRepository(db.diagnosisDao(), SystemClock()).addFromText(it) }
}

/** Screens fade in and data loads in the background, so tests wait for what they look for. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the node showing [text], scrolling to it where it sits in a scrolling screen. */
fun ComposeTestRule.click(text: String) {
    waitForText(text)
    val node = onNodeWithText(text)
    runCatching { node.performScrollTo() }
    node.performClick()
}

/** Moves the [index]th slider on screen to [value]. */
fun ComposeTestRule.setSlider(index: Int, value: Float) {
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[index]
        .performScrollTo()
        .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
}

/** What the activity's window shows, drawn into a bitmap (under Robolectric's native graphics). */
fun drawWindow(activity: Activity): Bitmap {
    val view = activity.window.decorView
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
