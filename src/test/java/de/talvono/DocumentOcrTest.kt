/*
 * Drives the document screen's image pick end to end under Robolectric. The picker's answer is
 * faked through the activity's shadow, and recognition reads a real image file in the app's cache
 * directory. One test expects a findings picture to fill the field and to analyse to knee
 * arthrosis with its code. The other expects a plain white picture to be reported as having no
 * text while text typed earlier stays.
 */
package de.talvono

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Findings read from a picture picked on the document screen (tesseract behind the ML Kit stand-in). */
@RunWith(RobolectricTestRunner::class)
class DocumentOcrTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val cacheDir = ApplicationProvider.getApplicationContext<Application>().cacheDir

    private fun pick(scenario: ActivityScenario<MainActivity>, image: File) {
        compose.click("Bild wählen")
        // The click started the GetContent request; the shadow returns that request and answers it
        // with RESULT_OK and a file Uri for the image.
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
    }

    @Test
    fun pictureTextFillsTheFieldAndAnalyzesToItsDiagnosis() {
        val image = File(cacheDir, "befund.png")
        // The test resource is copied to a real file because the app reads the picked image
        // through a file Uri.
        javaClass.getResourceAsStream("/ocr/befund.png")!!.use { input -> image.outputStream().use { input.copyTo(it) } }
        seedPerson("Anna")
        launchApp().use { scenario ->
            compose.click("Befund hochladen")
            pick(scenario, image)
            compose.waitForText("Befund: Gonarthrose rechts")
            compose.click("Analysieren")
            compose.waitForText("Kniearthrose · M17.9")
        }
    }

    @Test
    fun pictureWithoutTextIsReportedAndKeepsTheText() {
        val blank = File(cacheDir, "blank.png")
        // A 400 × 200 image filled with white holds no text, so the test expects the no-text
        // message.
        val white = BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = java.awt.Color.WHITE; fillRect(0, 0, 400, 200) }
        }
        ImageIO.write(white, "png", blank)
        seedPerson("Anna")
        launchApp().use { scenario ->
            compose.click("Befund hochladen")
            // Text is typed before the pick so the test can check that the failed recognition
            // leaves it in place.
            compose.onNodeWithText("Befund einfügen").performTextInput("Skoliose")
            pick(scenario, blank)
            compose.waitForText("Im Bild wurde kein Text erkannt.")
            compose.waitForText("Skoliose")
        }
    }
}
