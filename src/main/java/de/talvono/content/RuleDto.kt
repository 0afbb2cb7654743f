/*
 * Describes one serialized content rule: a condition plus tag lists to avoid or prefer, read from
 * snake_case keys.
 */
package de.talvono.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent tag lists decode as empty lists and an absent severity as the string MEDIUM.
 */
@Serializable
data class RuleDto(
    @SerialName("rule_id") val ruleId: String,
    @SerialName("applies_if") val appliesIf: RuleConditionDto,
    @SerialName("avoid_tags") val avoidTags: List<String> = emptyList(),
    @SerialName("prefer_tags") val preferTags: List<String> = emptyList(),
    val severity: String = "MEDIUM"
)
