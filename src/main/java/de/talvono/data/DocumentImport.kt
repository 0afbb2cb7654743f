package de.talvono.data

import de.talvono.ai.DocumentAnalysis

/** Ergebnis eines Dokument-Imports: Dokument-Id, Analyse und Dubletten-Kennzeichen. */
data class DocumentImport(
    val documentId: Long,
    val analysis: DocumentAnalysis,
    val isDuplicate: Boolean,
)
