package de.talvono.ai

/** Text completion provider. */
interface LlmProvider {
    /**
     * A suspend function, so it can only be called from a coroutine.
     */
    suspend fun complete(systemPrompt: String, userPrompt: String): String
}
