/*
 * Shows the coach chat history from the view model's messages flow and sends a typed question
 * through ask. The question text lives only in this composable's remembered state and is cleared
 * right after ask is called. The question, and later the answer, appear in the history only once
 * the view model's flow emits them. An empty history shows a prompt to ask a first question.
 */
package de.talvono.feature.coachchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

@Composable
fun CoachScreen(
    onBack: () -> Unit,
    viewModel: CoachViewModel = hiltViewModel(),
) {
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    // A plain remember does not survive a configuration change such as rotation, so text typed but
    // not yet sent is lost then.
    var question by remember { mutableStateOf("") }

    ScreenScaffold(title = "Coach", onBack = onBack) { mod ->
        Column(mod, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionCard(title = "Verlauf") {
                // For an empty list only the prompt shows, because forEach draws no rows.
                if (messages.isEmpty()) Text("Stell deine erste Frage.")
                messages.forEach { message ->
                    // Questions are stored with role "user", answers with role "coach".
                    val isQuestion = message.role == "user"
                    Text(
                        if (isQuestion) "Du" else "Coach",
                        style = MaterialTheme.typography.labelLarge,
                        color = if (isQuestion) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                    Text(message.content)
                }
            }
            OutlinedTextField(
                value = question,
                onValueChange = { question = it },
                label = { Text("Deine Frage") },
                modifier = Modifier.fillMaxWidth(),
            )
            // The text goes to ask exactly as typed, without trimming, and the field clears in the
            // same click.
            Button(onClick = { viewModel.ask(question); question = "" }) { Text("Senden") }
        }
    }
}
