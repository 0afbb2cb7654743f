package de.talvono.feature.documentupload

import de.talvono.data.DocumentImport

/**
 * Status des Dokument-Imports.
 *  - [text] bearbeitbarer Text (OCR-Ergebnis oder eingefügter Befund).
 *  - [import] Ergebnis der Analyse; die Diagnosen werden per `confirm()` übernommen.
 */
data class DocumentUiState(
    val text: String = "",
    val ocrRunning: Boolean = false,
    val ocrFailed: Boolean = false,
    val import: DocumentImport? = null,
    val confirmed: Boolean = false,
    val duplicateNotice: Boolean = false,
)
