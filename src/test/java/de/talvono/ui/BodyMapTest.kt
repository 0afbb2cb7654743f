/*
 * Shows BodyMap and TrendChart in a plain ComponentActivity, taps the map at fractions of its size
 * and checks which regions the callback reports. It then draws the window into a bitmap and reads
 * pixels to check the colours of the zones and the trend point. The activity must be registered
 * with Robolectric's package manager before launch. Native graphics mode makes the bitmap hold
 * real pixels.
 */
package de.talvono.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.talvono.designsystem.TalvonoColors
import de.talvono.drawWindow
import de.talvono.domain.BodyRegion
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BodyMapTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun tapSelectsTheZonesRegionAndLevelsColourZonesAndTrend() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ActivityScenario can start ComponentActivity only after it has been registered with the
        // package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val selected = mutableListOf<BodyRegion>()
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    Column {
                        // The map is given level 8 on the knee, and the callback adds each
                        // reported region to selected, in order.
                        BodyMap(mapOf(BodyRegion.KNEE to 8), BodyRegion.NECK, { r -> selected += r }, Modifier.testTag("map"))
                        TrendChart(listOf(2, 5, 8), Modifier.testTag("trend"))
                    }
                }
            }
            val map = compose.onNodeWithTag("map")
            // The taps land at 50%/46% (lumbar) and 44.5%/82.5% (knee). The corner tap at 5%/5%
            // hits no zone and must report nothing, so selected holds two regions.
            map.performTouchInput { click(Offset(width * 0.5f, height * 0.46f)) }
            map.performTouchInput { click(Offset(width * 0.445f, height * 0.825f)) }
            map.performTouchInput { click(Offset(width * 0.05f, height * 0.05f)) }
            compose.waitForIdle()
            assertEquals(listOf(BodyRegion.LUMBAR_SPINE, BodyRegion.KNEE), selected)

            // Bounds in window coordinates index the window bitmap directly. Each pixel is sampled
            // at the same fractions used for the taps.
            val mapBounds = map.fetchSemanticsNode().boundsInWindow
            val trendBounds = compose.onNodeWithTag("trend").fetchSemanticsNode().boundsInWindow
            scenario.onActivity { activity ->
                val bitmap = drawWindow(activity)
                fun pixel(x: Float, y: Float) = bitmap.getPixel(x.toInt(), y.toInt())
                // The knee zone carries level 8, the hip zone none.
                assertEquals(TalvonoColors.Danger.toArgb(), pixel(mapBounds.left + mapBounds.width * 0.445f, mapBounds.top + mapBounds.height * 0.825f))
                // The hip zone is sampled at 40%/58.5%; it has no level, so it keeps its base
                // colour.
                assertEquals(0xFF2A2E3A.toInt(), pixel(mapBounds.left + mapBounds.width * 0.4f, mapBounds.top + mapBounds.height * 0.585f))
                // The middle trend point (level 5) sits halfway up, in the caution colour.
                assertEquals(TalvonoColors.Caution.toArgb(), pixel(trendBounds.center.x, trendBounds.center.y))
            }
        }
    }
}
