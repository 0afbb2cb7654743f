@file:JvmName("RestrictionMapperKt")

package de.talvono.engine

import de.talvono.domain.BodyRegion

/** Voller Code + Präfix vor dem Punkt. "M51.16" → ["M51.16", "M51"]. */
internal fun expandCodePrefixes(code: String): List<String> {
    val out = mutableListOf(code)
    // Only the first dot counts: "A.B.C" gives ["A.B.C", "A"]. A leading dot or no dot gives only
    // the code.
    val dot = code.indexOf('.')
    if (dot > 0) out += code.substring(0, dot)
    return out
}

/**
 * Underscores become spaces in user-visible text.
 */
internal fun BodyRegion.humanReadable(): String = name.lowercase().replace('_', ' ')
