/*
 * Finds diagnoses and red flags in document text by keyword matching, then hashes the text.
 * Fragments go through DiagnosisNormalizer and are deduplicated by slug; red flags come from
 * substring search in the lowercased text.
 */
package de.talvono.ai

import de.talvono.domain.DiagnosisNormalizer
import de.talvono.domain.RedFlag

/** Keyword-based analyzer. No network, no I/O. */
class KeywordDocumentAnalyzer : DocumentAnalyzer {

    /**
     * Several phrases map to one flag and the set in analyze merges them; a phrase also matches
     * longer words containing it.
     */
    private val redFlagPhrases: List<Pair<String, RedFlag>> = listOf(
        "taubheit" to RedFlag.NUMBNESS,
        "gefühllos" to RedFlag.NUMBNESS,
        "kraftverlust" to RedFlag.STRENGTH_LOSS,
        "lähmung" to RedFlag.STRENGTH_LOSS,
        "ausstrahlend" to RedFlag.RADIATING_LIMB_PAIN,
        "ausstrahlung" to RedFlag.RADIATING_LIMB_PAIN,
        "blasen" to RedFlag.BLADDER_OR_BOWEL_CONTROL_LOSS,
        "cauda" to RedFlag.BLADDER_OR_BOWEL_CONTROL_LOSS,
    )

    override fun analyze(rawText: String): DocumentAnalysis {
        // Split on common list separators.
        val fragments = rawText
            .split('\n', '.', ',', ';', '•', '-')
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // Keeps the first diagnosis per slug, in fragment order.
        val diagnoses = fragments
            .mapNotNull { DiagnosisNormalizer.normalize(it) }
            .distinctBy { it.slug }
            .toMutableList()

        // Also try the whole document as one phrase.
        DiagnosisNormalizer.normalize(rawText)?.let {
            // The whole-text match is appended last, only if no fragment already gave its slug.
            if (diagnoses.none { d -> d.slug == it.slug }) diagnoses.add(it)
        }

        val lower = rawText.lowercase()
        val redFlags = redFlagPhrases
            .filter { lower.contains(it.first) }
            .map { it.second }
            .toSet()

        return DocumentAnalysis(
            diagnoses = diagnoses,
            redFlags = redFlags,
            extractedTextHash = ContentHash.of(rawText),
        )
    }
}
