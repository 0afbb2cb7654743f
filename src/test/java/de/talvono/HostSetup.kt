package de.talvono

import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidkeystore.AndroidKeyStoreProvider
import de.talvono.data.db.TalvonoDatabase
import de.talvono.data.di.DataModule

/** The host's part under Robolectric: the device's key store, which the app's database key needs. */
fun installHost() = AndroidKeyStoreProvider.install()

/** The app's database as DataModule opens it, for a test to read or seed; the caller closes it. */
fun openDatabase(): TalvonoDatabase {
    installHost()
    return DataModule.provideDatabase(ApplicationProvider.getApplicationContext<Application>())
}

/** Screens fade in and data loads in the background, so tests wait for what they look for. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
