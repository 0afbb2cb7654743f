/*
 * Renders the home dashboard from the view model's state: a greeting, today's training status with
 * the highest reported pain, and buttons that send route strings to the caller's navigation
 * callback. State flows one way from HomeViewModel into the UI. The screen only reports navigation
 * through onNavigate.
 */
package de.talvono.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.domain.TrainingMode
import de.talvono.ui.Routes
import de.talvono.ui.SectionCard
import de.talvono.ui.painColor

@Composable
fun HomeScreen(
    onNavigate: (String) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Collection is tied to the lifecycle, so updates pause while the screen is not at least
    // started, and each new state recomposes the column.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // verticalScroll comes before padding, so the padding lies inside the scrollable content and
    // scrolls with it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A blank name, including one made only of whitespace, falls back to the generic welcome
        // text.
        Text(
            text = if (state.name.isBlank()) "Willkommen bei Talvono" else "Hallo ${state.name}",
            style = MaterialTheme.typography.headlineSmall,
        )

        SectionCard(title = "Heutiger Status") {
            // This when is used as an expression with no else branch, so a new TrainingMode
            // constant stops compilation here until it gets a label.
            val modeText = when (state.mode) {
                TrainingMode.SAFE_MODE -> "Safe Mode – heute pausieren"
                TrainingMode.RETURN_TO_TRAINING -> "Wiedereinstieg empfohlen"
                TrainingMode.ADAPTED -> "Training wird angepasst"
                TrainingMode.DELOAD -> "Deload empfohlen"
                TrainingMode.NORMAL -> "Reguläres Training möglich"
            }
            // The colour comes from maxPain through painColor, while the wording comes from mode.
            Text(modeText, color = painColor(state.maxPain))
            Text("Höchster gemeldeter Schmerz: ${state.maxPain}/10")
        }

        SectionCard(title = "Nächster Schritt") {
            HomeButton("Trainingsplan ansehen") { onNavigate(Routes.PLAN) }
            HomeButton("Schmerz-Check-in") { onNavigate(Routes.PAIN) }
            HomeButton("Befund hochladen") { onNavigate(Routes.DOCUMENTS) }
            HomeButton("Coach fragen") { onNavigate(Routes.COACH) }
        }

        SectionCard(title = "Mein Profil") {
            HomeButton("Körperprofil & Diagnosen") { onNavigate(Routes.PROFILE) }
            HomeButton("Einstellungen & Datenschutz") { onNavigate(Routes.SETTINGS) }
        }
    }
}

/**
 * Gives every home action the same button with 4dp of space above and below.
 */
@Composable
private fun HomeButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.padding(vertical = 4.dp)) { Text(label) }
}
