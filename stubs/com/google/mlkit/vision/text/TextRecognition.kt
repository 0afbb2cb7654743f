// Stand-in for ML Kit's text recognition: hands the image to Debian's tesseract (German and
// English models) instead of the on-device model. Only the members the app calls.
// See README.md, "stubs/".
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TextRecognition {
    /**
     * The options are ignored here, unlike ML Kit, where they choose the script model the client
     * uses; every client from this stub runs tesseract with German and English.
     */
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TesseractTextRecognizer()
}

interface TextRecognizer : Closeable {
    fun process(image: InputImage): Task<Text>
}

class Text(val text: String)

private class TesseractTextRecognizer : TextRecognizer {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun process(image: InputImage): Task<Text> {
        val source = TaskCompletionSource<Text>()
        executor.execute {
            try {
                source.setResult(Text(tesseract(image.bytes)))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun tesseract(bytes: ByteArray): String {
        val file = File.createTempFile("ocr", ".img")
        try {
            file.writeBytes(bytes)
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "deu+eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val out = process.inputStream.bufferedReader().use { it.readText() }
            if (process.waitFor() != 0) throw IOException("tesseract could not read the image")
            return out
        } finally {
            file.delete()
        }
    }

    override fun close() = executor.shutdown()
}
