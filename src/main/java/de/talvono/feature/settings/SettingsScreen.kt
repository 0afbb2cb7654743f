/*
 * Shows the ruleset version from SettingsViewModel's content and offers one button that deletes
 * all stored data. wipeAll receives onWiped, which TalvonoApp uses to replace the back stack with
 * onboarding.
 */
package de.talvono.feature.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import de.talvono.ui.ScreenScaffold
import de.talvono.ui.SectionCard

@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onWiped: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    ScreenScaffold(title = "Einstellungen & Datenschutz", onBack = onBack) { mod ->
        Column(mod) {
            SectionCard(title = "Inhalte") {
                // content is read directly rather than collected from a flow, so the version shown
                // is what it holds when this composes.
                Text("Regelwerk-Version: ${viewModel.content.rulesetVersion}")
            }
            SectionCard(title = "Daten") {
                Text("Alle Daten werden nur auf diesem Gerät gespeichert.")
                // A single tap starts wipeAll; no confirmation step comes first.
                Button(
                    onClick = { viewModel.wipeAll(onWiped) },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { Text("Alle Daten löschen") }
            }
        }
    }
}
