/*
 * Shows a pain check-in form where the user picks a body region, a whole level from 0 to 10 and
 * whether the pain is new, and sends these to the view model's save only when the button is
 * pressed. The history flow is collected only while the lifecycle is active. Each emission
 * recomposes the screen, which recomputes the per-region levels and the trend.
 */
package de.talvono.feature.painttracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.domain.BodyRegion
import de.talvono.domain.PainEntry
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

/**
 * Six regions get fixed German labels. Any other constant falls back to its lower-cased name with
 * underscores as spaces, so a name like A_B shows as "a b".
 */
private fun regionLabel(region: BodyRegion): String = when (region) {
    BodyRegion.LUMBAR_SPINE -> "Unterer Rücken"
    BodyRegion.THORACIC_SPINE -> "Mittlerer Rücken"
    BodyRegion.KNEE -> "Knie"
    BodyRegion.HIP -> "Hüfte"
    BodyRegion.SHOULDER -> "Schulter"
    BodyRegion.NECK -> "Nacken"
    else -> region.name.lowercase().replace('_', ' ')
}

@Composable
fun PainScreen(
    onBack: () -> Unit,
    viewModel: PainViewModel = hiltViewModel(),
) {
    val history by viewModel.history.collectAsStateWithLifecycle()
    var region by remember { mutableStateOf(BodyRegion.LUMBAR_SPINE) }
    // The level starts at 3. Because this state uses remember rather than rememberSaveable, it
    // returns to its defaults when the activity is recreated, and saving does not clear it.
    var level by remember { mutableFloatStateOf(3f) }
    var isNew by remember { mutableStateOf(false) }
    // Level of the first history entry per region
    val levelsByRegion = history.groupBy { it.bodyRegion }.mapValues { it.value.first().level }
    // History levels in reverse order, limited to the last 14
    val trend = history.map { it.level }.reversed().takeLast(14)

    ScreenScaffold("Schmerz-Check-in", onBack) { mod ->
        Column(mod, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionCard("Wo schmerzt es? — ${regionLabel(region)}") {
                // A chip shows a bracketed level only for regions that already have an entry, for
                // example "Knie (7/10)".
                BodyRegion.entries.forEach { option ->
                    FilterChip(
                        selected = region == option,
                        onClick = { region = option },
                        label = {
                            Text(regionLabel(option) + (levelsByRegion[option]?.let { " ($it/10)" } ?: ""))
                        },
                    )
                }
            }
            SectionCard("Wie stark? ${level.toInt()}/10") {
                // Nine steps between 0 and 10 give eleven stops one apart, so toInt in the title
                // and on save drops nothing.
                Slider(
                    value = level,
                    onValueChange = { level = it },
                    valueRange = 0f..10f,
                    steps = 9,
                )
            }
            SectionCard("Ist der Schmerz neu?") {
                Switch(
                    checked = isNew,
                    onCheckedChange = { isNew = it },
                )
            }
            Button(
                onClick = { viewModel.save(region, level.toInt(), isNew) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) { Text("Speichern") }

            // With 20 levels h0..h19, reversing gives h19..h0 and takeLast(14) keeps h13..h0. A
            // single entry shows no trend.
            if (trend.size >= 2) {
                SectionCard("Schmerzverlauf") { Text(trend.joinToString(" → ")) }
            }
            SectionCard("Verlauf") {
                // Lists every entry in the order supplied, with no 14-entry limit.
                history.forEach { entry: PainEntry ->
                    Text("${regionLabel(entry.bodyRegion)}: ${entry.level}/10")
                }
            }
        }
    }
}
