package de.talvono.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Rule conditions. */
@Serializable
data class RuleConditionDto(
    @SerialName("diagnosis_slugs") val diagnosisSlugs: List<String> = emptyList(),
    @SerialName("diagnosis_codes") val diagnosisCodes: List<String> = emptyList(),
    @SerialName("pain_regions") val painRegions: List<String> = emptyList(),
    @SerialName("min_pain_level") val minPainLevel: Int? = null,
)
