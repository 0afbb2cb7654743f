package de.talvono.domain

/**
 * A diagnosis label after normalization; [slug] is its stable identifier.
 */
data class NormalizedDiagnosis(
    val name: String,
    val slug: String,
    val bodyRegion: BodyRegion,
    val standardizedCode: String? = null,
    val codeSystem: String? = null,
    val confidence: Confidence = Confidence.MEDIUM,
)
