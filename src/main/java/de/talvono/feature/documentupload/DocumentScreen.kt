/*
 * Lets the person paste a findings text or read it from a picked image, analyse it and confirm the
 * recognised diagnoses, with everything drawn from DocumentViewModel's state. A picked image goes
 * to runOcr, edits go to updateText, and the two buttons call analyze and confirm. The screen only
 * renders the flags and results the state carries. Once an import is present, its diagnoses, any
 * red flags and either a confirm button or a confirmation line appear below the text card.
 */
package de.talvono.feature.documentupload

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

@Composable
fun DocumentScreen(
    onBack: () -> Unit,
    viewModel: DocumentViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A cancelled pick returns null and changes nothing.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(viewModel::runOcr)
    }

    ScreenScaffold(title = "Befund hochladen", onBack = onBack) { mod ->
        Column(mod, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionCard(title = "Befundtext") {
                OutlinedTextField(
                    value = state.text,
                    onValueChange = viewModel::updateText,
                    label = { Text("Befund einfügen") },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { pickImage.launch("image/*") }, enabled = !state.ocrRunning) {
                        Text("Bild wählen")
                    }
                    Button(onClick = viewModel::analyze) { Text("Analysieren") }
                }
                if (state.ocrRunning) Text("Text wird erkannt …")
                // DocumentOcrTest expects that text typed before a failed pick stays in the field
                // next to this message.
                if (state.ocrFailed) Text("Im Bild wurde kein Text erkannt.", color = MaterialTheme.colorScheme.error)
            }
            if (state.duplicateNotice) {
                Text("Dieser Befund wurde bereits hochgeladen.", color = MaterialTheme.colorScheme.error)
            }
            state.import?.let { import ->
                SectionCard(title = "Erkannte Diagnosen") {
                    // Each diagnosis below joins its non-null name and code with " · ", so both
                    // give e.g. "Kniearthrose · M17.9" and a missing code leaves just the name.
                    if (import.analysis.diagnoses.isEmpty()) Text("Keine Diagnosen erkannt.")
                    import.analysis.diagnoses.forEach { dx ->
                        Text(listOfNotNull(dx.name, dx.standardizedCode).joinToString(" · "))
                    }
                }
                if (import.analysis.redFlags.isNotEmpty()) {
                    // Each red flag shows as its enum name in lower case with underscores turned
                    // into spaces, so NUMBNESS reads "numbness".
                    SectionCard(title = "Warnzeichen – bitte ärztlich abklären") {
                        import.analysis.redFlags.forEach { Text(it.name.lowercase().replace('_', ' ')) }
                    }
                }
                // The confirm button shows only for an import that has diagnoses and is not yet
                // confirmed; an empty analysis cannot be confirmed from here.
                if (state.confirmed) {
                    Text("Diagnosen übernommen.")
                } else if (import.analysis.diagnoses.isNotEmpty()) {
                    Button(onClick = viewModel::confirm) { Text("Bestätigen") }
                }
            }
        }
    }
}
