package de.talvono.ai

import de.talvono.domain.NormalizedDiagnosis
import de.talvono.domain.RedFlag

/** Structured result of analyzing a document's text. */
data class DocumentAnalysis(
    val diagnoses: List<NormalizedDiagnosis>,
    val redFlags: Set<RedFlag>,
    /** SHA-256 of the analyzed text. */
    val extractedTextHash: String,
)
