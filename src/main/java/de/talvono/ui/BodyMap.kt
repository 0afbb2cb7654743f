/*
 * Draws a tappable body outline and a pain trend chart on Compose canvases. One shared list of
 * zones, stored as fractions of width and height, drives both tap hit-testing and drawing in
 * BodyMap, so a tap selects exactly the rectangle that is painted. Zone fills come from each
 * region's pain level, and the zone of the selected region gets a thicker accent outline.
 * TrendChart plots levels from 0 to 10 as a line with one dot per value.
 */
package de.talvono.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import de.talvono.designsystem.TalvonoColors
import de.talvono.domain.BodyRegion

// Zonen in normierten Koordinaten (Anteile von Breite und Höhe).
private data class Zone(val region: BodyRegion, val l: Float, val t: Float, val r: Float, val b: Float)

/**
 * Paired regions appear as separate left and right rectangles. Some zones share edges, such as the
 * shoulders and thoracic spine at x=0.40, and there the zone listed first wins a tap.
 */
private val zones = listOf(
    Zone(BodyRegion.NECK, 0.44f, 0.12f, 0.56f, 0.19f),
    Zone(BodyRegion.SHOULDER, 0.26f, 0.19f, 0.40f, 0.28f),
    Zone(BodyRegion.SHOULDER, 0.60f, 0.19f, 0.74f, 0.28f),
    Zone(BodyRegion.THORACIC_SPINE, 0.40f, 0.19f, 0.60f, 0.38f),
    Zone(BodyRegion.LUMBAR_SPINE, 0.40f, 0.38f, 0.60f, 0.54f),
    Zone(BodyRegion.HIP, 0.34f, 0.54f, 0.49f, 0.63f),
    Zone(BodyRegion.HIP, 0.51f, 0.54f, 0.66f, 0.63f),
    Zone(BodyRegion.KNEE, 0.40f, 0.78f, 0.49f, 0.87f),
    Zone(BodyRegion.KNEE, 0.51f, 0.78f, 0.60f, 0.87f),
)

@Composable
fun BodyMap(
    levelsByRegion: Map<BodyRegion, Int>,
    selected: BodyRegion,
    onSelect: (BodyRegion) -> Unit,
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(320.dp)
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    val w = size.width.toFloat(); val h = size.height.toFloat()
                    // Ranges are closed, so a point on a shared edge matches the earlier zone.
                    val hit = zones.firstOrNull { z ->
                        offset.x in (z.l * w)..(z.r * w) && offset.y in (z.t * h)..(z.b * h)
                    }
                    // A tap outside every zone leaves the selection unchanged.
                    hit?.let { onSelect(it.region) }
                }
            },
    ) {
        val w = size.width; val h = size.height
        drawCircle(Color.DarkGray, radius = h * 0.05f, center = Offset(0.5f * w, 0.08f * h), style = Stroke(4f))
        zones.forEach { z ->
            val lvl = levelsByRegion[z.region] ?: 0
            val fill = if (lvl > 0) painColor(lvl) else Color(0xFF2A2E3A)
            val topLeft = Offset(z.l * w, z.t * h)
            val sz = Size((z.r - z.l) * w, (z.b - z.t) * h)
            drawRoundRect(fill, topLeft, sz)
            // Comparison is by region, so both rectangles of a paired region are outlined
            // together.
            val isSel = z.region == selected
            drawRoundRect(if (isSel) TalvonoColors.Accent else Color(0xFF444A5A), topLeft, sz, style = Stroke(if (isSel) 6f else 2f))
        }
    }
}

@Composable
fun TrendChart(levels: List<Int>, modifier: Modifier = Modifier) {
    Canvas(modifier.fillMaxWidth().height(120.dp)) {
        // With fewer than two values there is no segment to draw, and the step below would divide
        // by zero.
        if (levels.size < 2) return@Canvas
        val w = size.width; val h = size.height
        // Wert 0..10 auf die Höhe abbilden (0 unten, 10 oben)
        fun y(l: Int) = h - (l.coerceIn(0, 10) / 10f) * h
        // For example, 5 values give stepX = w/4, which puts the points at 0, w/4, and so on up to
        // w.
        val stepX = w / (levels.size - 1)
        // Faint reference line at level 7.
        drawLine(Color(0x55E05656), Offset(0f, y(7)), Offset(w, y(7)), strokeWidth = 2f)
        for (i in 0 until levels.size - 1) {
            drawLine(TalvonoColors.Accent, Offset(i * stepX, y(levels[i])), Offset((i + 1) * stepX, y(levels[i + 1])), strokeWidth = 5f)
        }
        levels.forEachIndexed { i, l -> drawCircle(painColor(l), 6f, Offset(i * stepX, y(l))) }
    }
}
