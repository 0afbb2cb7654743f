/*
 * Fixed ARGB colors that Theme feeds into its Material dark and light color schemes.
 */
package de.talvono.designsystem

import androidx.compose.ui.graphics.Color

object TalvonoColors {
    val Accent = Color(0xFF4C6FFF)
    val Safe = Color(0xFF3DBE7B)
    val Caution = Color(0xFFE6A23C)
    val Danger = Color(0xFFE05656)
    val DarkSurface = Color(0xFF11131A)
    val DarkSurfaceVariant = Color(0xFF1A1D26)
}
