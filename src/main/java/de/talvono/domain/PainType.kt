/*
 * Kinds of pain sensation; UNKNOWN is PainEntry's default type.
 */
package de.talvono.domain

enum class PainType {
    STABBING,
    DULL,
    PULLING,
    BURNING,
    RADIATING,
    UNKNOWN,
}
