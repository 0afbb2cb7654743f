/*
 * Hashes text so that copies differing only in spacing share one digest.
 */
package de.talvono.ai

import java.security.MessageDigest

/** Hex SHA-256 of the trimmed, whitespace-normalized text. */
object ContentHash {
    fun of(text: String): String {
        val normalized = text.trim().replace(Regex("\\s+"), " ")
        val digest = MessageDigest.getInstance("SHA-256").digest(normalized.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, giving 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
