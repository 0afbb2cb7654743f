package de.talvono.data

/** Minimal, UI-bound projection of a diagnosis. */
data class DiagnosisView(
    val id: Long,
    val name: String,
    val bodyRegion: String,
    val code: String?,
    val confirmed: Boolean,
)
