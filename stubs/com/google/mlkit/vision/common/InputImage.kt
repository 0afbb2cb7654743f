// Stand-in for ML Kit (com.google.mlkit.vision), which needs Google Play services and
// Android-native libraries that Robolectric cannot load. Only the members the app calls; the text
// is read by Debian's tesseract. See README.md, "stubs/".
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import java.io.IOException

/** The image's encoded bytes, as read from its Uri. */
class InputImage private constructor(internal val bytes: ByteArray) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val stream = context.contentResolver.openInputStream(imageUri)
                ?: throw IOException("Cannot open $imageUri")
            return InputImage(stream.use { it.readBytes() })
        }
    }
}
