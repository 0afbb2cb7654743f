/*
 * Top-level shape of a decoded rule file: its metadata together with its rules.
 */
package de.talvono.content

import kotlinx.serialization.Serializable

@Serializable
data class RuleFile(
    val meta: ContentMeta,
    val rules: List<RuleDto>
)
