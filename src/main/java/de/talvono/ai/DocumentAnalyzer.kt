package de.talvono.ai

/** Turns the raw text of a document into structured findings. */
interface DocumentAnalyzer {
    /**
     * Does not suspend; the keyword implementation works entirely in memory.
     */
    fun analyze(rawText: String): DocumentAnalysis
}
