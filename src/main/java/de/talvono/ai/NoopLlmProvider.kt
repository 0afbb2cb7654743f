package de.talvono.ai

/** Returns an empty completion. */
object NoopLlmProvider : LlmProvider {
    /**
     * Both prompts are ignored, so the output never depends on input.
     */
    override suspend fun complete(systemPrompt: String, userPrompt: String): String = ""
}
