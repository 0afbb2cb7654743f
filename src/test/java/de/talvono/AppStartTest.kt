/*
 * Checks which screen the app opens on: onboarding for an empty database, and home greeting the
 * person by name once a person and body profile are stored.
 */
package de.talvono

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun emptyDatabaseOpensOnboarding() {
        launchApp().use {
            compose.waitForText("Los geht's")
            compose.waitForText("Willkommen bei Talvono")
        }
    }

    @Test
    fun storedPersonAndProfileOpenHomeWithTheName() {
        seedPerson("Anna")
        launchApp().use {
            compose.waitForText("Hallo Anna")
            // A seeded person with no pain or diagnoses gets the regular-training status on home.
            compose.waitForText("Reguläres Training möglich")
        }
    }
}
