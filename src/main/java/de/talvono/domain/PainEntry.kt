/*
 * Holds one pain check-in, with defaults for every field except region and level.
 */
package de.talvono.domain

/**
 * One pain check-in. [level] is 0..10.
 */
data class PainEntry(
    val bodyRegion: BodyRegion,
    val level: Int,
    val side: Side = Side.NONE,
    val type: PainType = PainType.UNKNOWN,
    val trend: PainTrend = PainTrend.STABLE,
    val timing: PainTiming = PainTiming.UNRELATED,
    val isNew: Boolean = false,
    val timestampMillis: Long = 0L,
) {
    init {
        // Inclusive bounds: level 10 passes, 11 throws IllegalArgumentException.
        require(level in 0..10) { "pain level must be within 0..10, was $level" }
    }
}
