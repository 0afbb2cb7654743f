/*
 * Shows a list of recorded diagnoses and lets the user add or remove entries. The list is re-read
 * from the view model's diagnoses whenever it emits, while only the text being typed is kept
 * locally. The screen calls back into the view model only through add and remove.
 */
package de.talvono.feature.bodyprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

@Composable
fun ProfileScreen(
    onBack: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so no updates are drawn while the
    // screen is hidden.
    val diagnoses by viewModel.diagnoses.collectAsStateWithLifecycle()
    // Held with remember only, so a configuration change clears half-typed input.
    var newDiagnosis by remember { mutableStateOf("") }

    // The scaffold supplies the content modifier, which must reach the outer Column.
    ScreenScaffold(title = "Körperprofil", onBack = onBack) { mod ->
        Column(modifier = mod, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionCard(title = "Diagnosen & Einschränkungen") {
                // The forEach below draws nothing for an empty list, so this text is the only
                // content then.
                if (diagnoses.isEmpty()) Text("Noch keine Diagnosen erfasst.")
                diagnoses.forEach { dx ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Weight lets the text column take the leftover width, so the remove
                        // button keeps its size on long names.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(dx.name)
                            // A null code is dropped; for example "G35", "LOWER_BACK" and
                            // confirmed become "G35 · lower back · bestätigt".
                            Text(
                                listOfNotNull(
                                    dx.code,
                                    dx.bodyRegion.lowercase().replace('_', ' '),
                                    if (dx.confirmed) "bestätigt" else "unbestätigt",
                                ).joinToString(" · "),
                            )
                        }
                        // Removal goes by id, so entries with equal names are removed separately.
                        OutlinedButton(onClick = { viewModel.remove(dx.id) }) { Text("Entfernen") }
                    }
                }
            }
            SectionCard(title = "Diagnose hinzufügen") {
                OutlinedTextField(
                    value = newDiagnosis,
                    onValueChange = { newDiagnosis = it },
                    label = { Text("z.B. ICD-10: G35 Multiple Sklerose") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The text is passed to add as typed, and the field is then reset so the next
                // entry starts empty.
                Button(
                    onClick = { viewModel.add(newDiagnosis); newDiagnosis = "" },
                    modifier = Modifier.padding(top = 8.dp),
                ) { Text("Hinzufügen") }
            }
        }
    }
}
