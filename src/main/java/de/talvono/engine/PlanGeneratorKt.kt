@file:JvmName("PlanGeneratorKt")

package de.talvono.engine

import de.talvono.domain.ExerciseTag

/**
 * The constant name becomes user-visible text, so renaming a tag changes what users read.
 */
internal fun ExerciseTag.label(): String = name.lowercase().replace('_', ' ')
