/*
 * Shows the training plan screen. It collects the view model's state in a lifecycle-aware way and
 * shows a placeholder until that state holds a TrainingDecision. Once a decision exists, the
 * screen builds a stack of section cards, and each card hands its body to a separate content
 * composable. The completion form's exertion, pain and region values are remembered here and
 * passed down with change callbacks, so they survive recomposition.
 */
package de.talvono.feature.trainingplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.domain.BodyRegion
import de.talvono.domain.TrainingMode
import de.talvono.engine.TrainingDecision
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

// Selectable body regions with their display labels.
internal val feedbackRegions = listOf(
    BodyRegion.LUMBAR_SPINE to "Rücken",
    BodyRegion.KNEE to "Knie",
    BodyRegion.SHOULDER to "Schulter",
    BodyRegion.HIP to "Hüfte",
)

@Composable
fun PlanScreen(
    onBack: () -> Unit,
    viewModel: PlanViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The form starts at exertion 5, pain 0 and the lumbar spine region. These values are lost
    // when the screen leaves composition.
    var exertion by remember { mutableFloatStateOf(5f) }
    var painAfter by remember { mutableFloatStateOf(0f) }
    var region by remember { mutableStateOf(BodyRegion.LUMBAR_SPINE) }

    ScreenScaffold(title = "Trainingsplan", onBack = onBack) { mod ->
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null decision means no plan has been produced yet, so only the waiting text is
            // shown.
            val d: TrainingDecision? = state.decision
            if (d == null) {
                Text("Plan wird erstellt …")
            } else {
                Text(d.headline, style = MaterialTheme.typography.headlineSmall)

                // The notice card appears only when safetyNotice is non-null. Its title is "⚠ Safe
                // Mode" for SAFE_MODE and "Hinweis" for any other mode.
                d.safetyNotice?.let { notice ->
                    SectionCard(
                        title = if (d.mode == TrainingMode.SAFE_MODE) "⚠ Safe Mode" else "Hinweis",
                    ) { SafetyNoticeContent(notice, d) }
                }

                if (d.items.isNotEmpty()) {
                    SectionCard(title = "Heutiges Training") {
                        TodayTrainingContent(d)
                    }
                }

                if (d.blocked.isNotEmpty()) {
                    SectionCard(title = "Heute reduziert/ersetzt") { BlockedContent(d) }
                }

                // The same non-empty check as the training card applies here, so a decision with
                // no items offers no completion form.
                if (d.items.isNotEmpty()) {
                    SectionCard(title = "Training abschließen") {
                        TrainingCompletionContent(
                            viewModel = viewModel,
                            exertion = exertion,
                            onExertionChange = { exertion = it },
                            painAfter = painAfter,
                            onPainChange = { painAfter = it },
                            region = region,
                            onRegionChange = { region = it },
                            state = state,
                        )
                    }
                }

                // The traceability card is shown for every decision, including one with no items.
                SectionCard(title = "Nachvollziehbarkeit") {
                    TraceabilityContent(d)
                }

                // Regenerating passes viewModel::generate as the click handler, and any new
                // decision reaches this screen through the collected state.
                Button(onClick = viewModel::generate, modifier = Modifier.padding(top = 8.dp)) {
                    Text("Plan neu")
                }
            }
        }
    }
}
