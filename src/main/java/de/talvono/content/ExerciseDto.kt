/*
 * Holds one exercise record decoded by kotlinx.serialization, where snake_case JSON keys map to
 * the load fields.
 */
package de.talvono.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name and category are required. Any omitted key takes its default, so a missing
 * knee_load decodes as "LOW".
 */
@Serializable
data class ExerciseDto(
    val id: String,
    val name: String,
    val category: String,
    val equipment: List<String> = emptyList(),
    val difficulty: String = "BEGINNER",
    @SerialName("axial_load") val axialLoad: String = "LOW",
    @SerialName("knee_load") val kneeLoad: String = "LOW",
    @SerialName("lumbar_load") val lumbarLoad: String = "LOW",
    @SerialName("hip_load") val hipLoad: String = "LOW",
    @SerialName("shoulder_load") val shoulderLoad: String = "LOW",
    val tags: List<String> = emptyList(),
    val alternatives: List<String> = emptyList(),
)
