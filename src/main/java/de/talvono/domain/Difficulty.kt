/*
 * Three exercise difficulty levels; Exercise defaults to BEGINNER.
 */
package de.talvono.domain

/**
 * Declaration order sets the ordinals, so BEGINNER compares lowest.
 */
enum class Difficulty { BEGINNER, INTERMEDIATE, ADVANCED }
