/*
 * Three confidence levels, declared so LOW has the smallest ordinal.
 */
package de.talvono.domain

enum class Confidence { LOW, MEDIUM, HIGH }
