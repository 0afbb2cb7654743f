/*
 * Wraps content in MaterialTheme with one of two fixed color schemes, picked by darkTheme. Both
 * set primary and error, and the dark one also sets background and surfaces; every other role
 * keeps Material defaults.
 */
package de.talvono.designsystem

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val DarkScheme: ColorScheme = darkColorScheme(
    primary = TalvonoColors.Accent,
    background = TalvonoColors.DarkSurface,
    surface = TalvonoColors.DarkSurface,
    surfaceVariant = TalvonoColors.DarkSurfaceVariant,
    error = TalvonoColors.Danger,
)

private val LightScheme: ColorScheme = lightColorScheme(
    primary = TalvonoColors.Accent,
    error = TalvonoColors.Danger,
)

@Composable
fun TalvonoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkScheme else LightScheme,
        typography = Typography(),
        content = content,
    )
}
