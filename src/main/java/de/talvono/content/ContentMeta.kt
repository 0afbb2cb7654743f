/*
 * Holds content metadata, read and written by kotlinx.serialization under snake_case keys.
 */
package de.talvono.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires the first three fields; the other three default to null when absent.
 */
@Serializable
data class ContentMeta(
    @SerialName("schema_version") val schemaVersion: String,
    @SerialName("ruleset_version") val rulesetVersion: String,
    @SerialName("review_status") val reviewStatus: String,
    @SerialName("reviewed_by") val reviewedBy: String? = null,
    @SerialName("last_reviewed") val lastReviewed: String? = null,
    val source: String? = null,
)
