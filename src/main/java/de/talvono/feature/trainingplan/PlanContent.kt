/*
 * Composable parts of the training plan screen, each drawing one piece of a TrainingDecision: the
 * safety notice with its restriction reasons, today's exercises, the blocked exercises, and the
 * rule trace with the ruleset version. TrainingCompletionContent keeps no state of its own. Its
 * caller owns the exertion, pain-after and region values and passes them in with change callbacks.
 * The finish button sends the current values to PlanViewModel.completeSession.
 */
package de.talvono.feature.trainingplan

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.talvono.domain.BodyRegion
import de.talvono.engine.TrainingDecision

@Composable
internal fun SafetyNoticeContent(notice: String, d: TrainingDecision) {
    Text(notice)
    // The restrictions say what the notice reacts to.
    d.restrictions.forEach { Text("• ${it.reason}") }
}

@Composable
internal fun TodayTrainingContent(d: TrainingDecision) {
    d.items.forEach { item ->
        Text(
            "${item.exercise.name} – ${item.sets} × ${item.reps}",
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(top = 8.dp),
        )
        Text(item.explanation)
    }
}

@Composable
internal fun BlockedContent(d: TrainingDecision) {
    // Each reason already starts with the exercise name.
    d.blocked.forEach { Text(it.reason, modifier = Modifier.padding(vertical = 2.dp)) }
}

@Composable
internal fun TrainingCompletionContent(
    viewModel: PlanViewModel,
    exertion: Float,
    onExertionChange: (Float) -> Unit,
    painAfter: Float,
    onPainChange: (Float) -> Unit,
    region: BodyRegion,
    onRegionChange: (BodyRegion) -> Unit,
    state: PlanUiState,
) {
    Text("Anstrengung: ${exertion.toInt()}/10")
    // With steps = 9 the 0..10 range snaps to whole numbers: 9 inner stops plus both ends give the
    // 11 values 0, 1, …, 10, so toInt() loses nothing.
    Slider(value = exertion, onValueChange = onExertionChange, valueRange = 0f..10f, steps = 9)
    Text("Schmerz danach: ${painAfter.toInt()}/10")
    Slider(value = painAfter, onValueChange = onPainChange, valueRange = 0f..10f, steps = 9)
    feedbackRegions.forEach { (option, label) ->
        FilterChip(selected = region == option, onClick = { onRegionChange(option) }, label = { Text(label) })
    }
    // Notes are always sent empty from here; exertion and pain go as whole numbers, e.g. 7.0
    // becomes 7.
    Button(onClick = { viewModel.completeSession(exertion.toInt(), painAfter.toInt(), region, notes = "") }) {
        Text("Abschließen")
    }
    if (state.feedbackSaved) Text("Feedback gespeichert – der Plan wurde neu berechnet.")
}

@Composable
internal fun TraceabilityContent(d: TrainingDecision) {
    // An empty trace shows "keine" instead of nothing; ["a", "b"] shows "a, b".
    Text("Aktive Regeln: ${d.ruleTrace.ifEmpty { listOf("keine") }.joinToString(", ")}")
    // A null ruleset version shows "unbekannt".
    Text("Regelwerk-Version: ${d.rulesetVersion ?: "unbekannt"}")
}
