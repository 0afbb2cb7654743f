package de.talvono.engine

import de.talvono.domain.BodyRegion

/**
 * Condition under which a rule applies.
 */
data class RuleCondition(
    val diagnosisSlugs: Set<String> = emptySet(),
    val diagnosisCodes: Set<String> = emptySet(),
    val painRegions: Set<BodyRegion> = emptySet(),
    val minPainLevel: Int? = null
)
