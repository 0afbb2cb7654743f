/*
 * Derives active restrictions by testing each rule against the active diagnoses and the current
 * pain entries. Each rule checks three conditions in a fixed order: a diagnosis slug, a diagnosis
 * code (exact or prefix before the dot), then a pain region with a minimum level. The first hit
 * produces a user-facing reason. Each matching rule becomes exactly one ActiveRestriction that
 * carries its tags and severity. Rules with no match are dropped, and the result keeps the order
 * of the rule list.
 */
package de.talvono.engine

import de.talvono.domain.BodyRegion
import de.talvono.domain.Diagnosis
import de.talvono.domain.PainEntry

/**
 * Mappt aktive [de.talvono.domain.Diagnosis] + [PainEntry] über eine Liste von [RestrictionRule]s
 * auf [ActiveRestriction]s.
 *
 * Ein Diagnose-Code matcht exakt oder über seinen Präfix vor dem Punkt
 * ("M51" matcht "M51.1", aber nicht "M54.2").
 */
class RestrictionMapper(private val rules: List<RestrictionRule> = DefaultRules.rules) {

    fun map(
        diagnoses: List<Diagnosis>,
        painEntries: List<PainEntry>
    ): List<ActiveRestriction> {
        // Only active diagnoses feed the slug and code sets. Pain entries are used unfiltered.
        val activeSlugs = diagnoses.filter { it.active }.map { it.slug }.toSet()
        // Jeder gehaltene Code plus sein Präfix vor dem Punkt ("M51").
        val activeCodes = diagnoses
            .filter { it.active }
            .mapNotNull { it.standardizedCode }
            .flatMap { expandCodePrefixes(it) }
            .toSet()

        return rules.mapNotNull { rule ->
            val reason = matchReason(rule, activeSlugs, activeCodes, diagnoses, painEntries)
            reason?.let {
                ActiveRestriction(
                    ruleId = rule.ruleId,
                    avoidTags = rule.avoidTags,
                    preferTags = rule.preferTags,
                    severity = rule.severity,
                    reason = it
                )
            }
        }
    }

    /**
     * Returns null when none of the three checks matches. A slug match wins over a code match, and
     * both win over pain.
     */
    private fun matchReason(
        rule: RestrictionRule,
        activeSlugs: Set<String>,
        activeCodes: Set<String>,
        diagnoses: List<Diagnosis>,
        painEntries: List<PainEntry>
    ): String? {
        val c = rule.appliesIf

        c.diagnosisSlugs.intersect(activeSlugs).firstOrNull()?.let { slug ->
            val dx = diagnoses.first { it.slug == slug }
            return "Diagnose \"${dx.name}\" erkannt."
        }
        // A held "M51.16" expands to {"M51.16", "M51"}, so it matches a rule code "M51.16" or
        // "M51" but not "M51.1". The reason quotes the rule's code.
        c.diagnosisCodes.intersect(activeCodes).firstOrNull()?.let { code ->
            return "Diagnose-Code $code erkannt."
        }

        // A rule without pain regions never matches on pain, even if it sets minPainLevel.
        if (c.painRegions.isNotEmpty()) {
            val minLevel = c.minPainLevel ?: 0
            // Takes the first qualifying entry in input order. With a minimum of 5 and region
            // entries at levels 3 and 6, the reason reports 6.
            painEntries.firstOrNull { it.bodyRegion in c.painRegions && it.level >= minLevel }
                ?.let { e ->
                    return "Aktueller Schmerz ${e.level}/10 in Region ${e.bodyRegion.humanReadable()}."
                }
        }

        return null
    }
}

/** Voller Code + Präfix vor dem Punkt. "M51.16" → ["M51.16", "M51"]. */
internal fun expandCodePrefixes(code: String): List<String> {
    val out = mutableListOf(code)
    val dot = code.indexOf('.')
    // Only the first dot counts. A code without a dot, or starting with one, yields just itself.
    if (dot > 0) out += code.substring(0, dot)
    return out
}

internal fun BodyRegion.humanReadable(): String = name.lowercase().replace('_', ' ')
