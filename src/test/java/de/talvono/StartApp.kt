/*
 * Starts the app through launchApp, waits for its first composed screen, prints every text on it
 * and writes the window, drawn by drawWindow, to a PNG. The compose rule launches nothing itself
 * and attaches to whatever activity the scenario starts. Native graphics mode makes the drawn
 * bitmap hold real pixels.
 */
package de.talvono

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start under Robolectric (see README): the real TalvonoApplication and MainActivity, with the
 * host's stand-ins installed. Prints the first screen's texts and saves target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        launchApp().use { scenario ->
            compose.waitUntil(10_000) { compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().children.isNotEmpty() }
            compose.waitForIdle()
            // The unmerged tree lists texts that merge into a parent, such as button labels, as
            // their own nodes. The Text property is a list, so flatMap flattens it, and nodes
            // without text add nothing.
            val texts = compose.onAllNodes(!isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }
            println("First screen:\n" + texts.joinToString("\n") { "  $it" })
            scenario.onActivity { activity ->
                val bitmap = drawWindow(activity)
                val file = File("target/first-screen.png")
                // The target directory must already exist, or outputStream throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${file.absolutePath}")
            }
        }
    }
}
