/*
 * Recognises Latin-script text in the image behind a content Uri using ML Kit, on the IO
 * dispatcher. Each call creates its own recognizer client and closes it again.
 */
package de.talvono.ocr

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** On-device text recognition with ML Kit's Latin recognizer. */
class MlKitTextRecognizer(private val context: Context) : TextRecognizer {
    override suspend fun recognize(uri: Uri): RecognizedText = withContext(Dispatchers.IO) {
        val client = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        try {
            // confident is true exactly when the trimmed text is non-empty, so an image with no
            // text gives ("", false), the same as a failure.
            val text = client.process(InputImage.fromFilePath(context, uri)).await().text.trim()
            RecognizedText(text, confident = text.isNotEmpty())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being turned into
            // an empty result by the catch below.
            throw e
        } catch (e: Exception) {
            // An unreadable image or a failed recognition keeps no text.
            RecognizedText("", confident = false)
        } finally {
            // The client is closed after success, failure and cancellation alike.
            client.close()
        }
    }
}
