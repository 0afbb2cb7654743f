package de.talvono.domain

/** Coarse mechanical load level. */
enum class LoadLevel {
    /**
     * Declared in ascending order, so enum comparison ranks LOW below HIGH.
     */
    LOW, MEDIUM, MEDIUM_HIGH, HIGH;
}
