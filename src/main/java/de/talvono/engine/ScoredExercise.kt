/*
 * Pairs an exercise with an integer score; equality compares both values.
 */
package de.talvono.engine

import de.talvono.domain.Exercise

data class ScoredExercise(val exercise: Exercise, val score: Int)
