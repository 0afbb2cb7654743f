/*
 * Holds one restriction in force; ExerciseFilter blocks exercises by its avoidTags and sorts
 * restrictions by severity.
 */
package de.talvono.engine

import de.talvono.domain.ExerciseTag
import de.talvono.domain.Severity

data class ActiveRestriction(
    val ruleId: String,
    val avoidTags: Set<ExerciseTag>,
    val preferTags: Set<ExerciseTag>,
    val severity: Severity,
    val reason: String,
)
