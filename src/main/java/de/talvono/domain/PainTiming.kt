/*
 * Places pain relative to training, or marks it as unrelated.
 */
package de.talvono.domain

enum class PainTiming {
    BEFORE_TRAINING,
    DURING_TRAINING,
    AFTER_TRAINING,
    UNRELATED,
}
