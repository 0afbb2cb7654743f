package de.talvono.ai

/**
 * Built with only text, a reply advises no medical clarification.
 */
data class CoachReply(
    val text: String,
    /** True when the reply advises a medical clarification. */
    val adviseMedicalClarification: Boolean = false,
)
