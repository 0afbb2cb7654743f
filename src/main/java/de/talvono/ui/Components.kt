package de.talvono.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.talvono.designsystem.TalvonoColors

/** A screen with a back button and a title; [content] gets the scrolling, padded body modifier. */
@Composable
fun ScreenScaffold(title: String, onBack: () -> Unit, content: @Composable (Modifier) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Zurück") }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        content(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp))
    }
}

/** A titled card around one section of a screen. */
@Composable
fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/** Pain 0-3 is safe, 4-6 calls for caution and 7-10 is a danger sign, as in SafetyEvaluator. */
fun painColor(level: Int): Color = when {
    level >= 7 -> TalvonoColors.Danger
    level >= 4 -> TalvonoColors.Caution
    else -> TalvonoColors.Safe
}
