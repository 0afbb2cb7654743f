package de.talvono.engine

import de.talvono.domain.ExerciseTag
import de.talvono.domain.Severity

/**
 * A declarative restriction rule.
 */
data class RestrictionRule(
    val ruleId: String,
    val appliesIf: RuleCondition,
    val avoidTags: Set<ExerciseTag> = emptySet(),
    val preferTags: Set<ExerciseTag> = emptySet(),
    val severity: Severity = Severity.MEDIUM
)
