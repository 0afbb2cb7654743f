package de.talvono.ocr

import android.net.Uri

/** Reads the text shown in an image. */
interface TextRecognizer {
    suspend fun recognize(uri: Uri): RecognizedText
}

/** [confident] is false when nothing readable came back or recognition failed. */
data class RecognizedText(val text: String, val confident: Boolean)
