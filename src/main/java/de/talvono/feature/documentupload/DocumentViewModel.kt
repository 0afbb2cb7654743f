package de.talvono.feature.documentupload

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.DocumentRepository
import de.talvono.ocr.TextRecognizer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Dokument-Import-Flow: Text kommt per OCR ([TextRecognizer]) oder per Paste.
 * Die extrahierten Diagnosen werden erst nach Bestätigung übernommen.
 */
class DocumentViewModel @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val recognizer: TextRecognizer,
) : ViewModel() {

    private val _state = MutableStateFlow(DocumentUiState())
    val state: StateFlow<DocumentUiState> = _state

    /**
     * Any edit drops the analysis and confirmation, so confirm() never applies a result from older
     * text.
     */
    fun updateText(t: String) = _state.update { it.copy(text = t, import = null, confirmed = false) }

    /** Bild-URI an [TextRecognizer] reichen und erkannten Text übernehmen. */
    fun runOcr(uri: Uri) {
        _state.update { it.copy(ocrRunning = true, ocrFailed = false) }
        viewModelScope.launch {
            val result = recognizer.recognize(uri)
            _state.update {
                it.copy(
                    ocrRunning = false,
                    ocrFailed = !result.confident,
                    text = if (result.text.isNotBlank()) result.text else it.text,
                    // Vorherige Analyse verwerfen.
                    import = null,
                )
            }
        }
    }

    /** Analysiert den aktuellen Text über das [DocumentRepository]. */
    fun analyze() {
        // The text is captured at call time, so edits made during the analysis do not change this
        // import.
        val text = _state.value.text
        if (text.isBlank()) return
        viewModelScope.launch {
            val import = documentRepository.importText(
                fileName = "eingefügter Befund",
                fileHash = text.hashCode().toString(),
                rawText = text,
            )
            // Kept only while the text is still the one analyzed; an edit meanwhile drops it.
            _state.update {
                if (it.text != text) it else it.copy(
                    import = import,
                    confirmed = false,
                    duplicateNotice = import.isDuplicate,
                )
            }
        }
    }

    /** Bestätigt die vom Nutzer gesichteten Diagnosen. */
    fun confirm() {
        val import = _state.value.import ?: return
        viewModelScope.launch {
            documentRepository.confirmDiagnoses(import)
            // Set only after confirmDiagnoses returns.
            _state.update { it.copy(confirmed = true) }
        }
    }
}
