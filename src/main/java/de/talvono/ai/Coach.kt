package de.talvono.ai

/** AI coach answering a question within the given context. */
interface Coach {
    /**
     * Does not suspend, unlike LlmProvider.complete, so the reply returns directly.
     */
    fun answer(context: CoachContext, question: String): CoachReply
}
