/*
 * Direction pain is moving in; PainEntry defaults to STABLE.
 */
package de.talvono.domain

enum class PainTrend {
    IMPROVING,
    STABLE,
    WORSENING,
}
