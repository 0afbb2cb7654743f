/*
 * Collects the name, age, goal, training place and free-text diagnoses in local state and hands
 * them all to OnboardingViewModel.complete in one call, with onDone passed along. The fields hold
 * raw text. Only the name and age are trimmed here, and the age is parsed into a nullable Int. The
 * start button stays disabled while the name is blank.
 */
package de.talvono.feature.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.talvono.ui.SectionCard

@Composable
fun OnboardingScreen(
    onDone: () -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    var name by remember { mutableStateOf("") }
    var age by remember { mutableStateOf("") }
    var goal by remember { mutableStateOf("") }
    var location by remember { mutableStateOf("") }
    // The diagnoses stay one raw string here; any splitting by line or comma, as the label asks,
    // happens inside complete.
    var diagnoses by remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Willkommen bei Talvono", style = MaterialTheme.typography.headlineSmall)
        SectionCard(title = "Über dich") {
            OutlinedTextField(name, { name = it }, label = { Text("Name") }, modifier = Modifier.fillMaxWidth())
            // Anything that is not a whole number leaves the age unset.
            OutlinedTextField(age, { age = it }, label = { Text("Alter") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(goal, { goal = it }, label = { Text("Ziel") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(
                location, { location = it },
                label = { Text("Trainingsort (z.B. Studio, Zuhause)") },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        SectionCard(title = "Diagnosen") {
            OutlinedTextField(
                diagnoses, { diagnoses = it },
                label = { Text("Eine pro Zeile oder mit Komma getrennt") },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The age "34 " becomes 34 after trimming, while "34 Jahre" or an empty field gives null;
        // goal and location are passed untrimmed. Because of the isNotBlank check, a name made
        // only of spaces never reaches complete as an empty string.
        Button(
            onClick = { viewModel.complete(name.trim(), age.trim().toIntOrNull(), goal, location, diagnoses, onDone) },
            enabled = name.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) { Text("Los geht's") }
    }
}
