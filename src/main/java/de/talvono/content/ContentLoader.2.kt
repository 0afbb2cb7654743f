package de.talvono.content

import de.talvono.domain.BodyRegion
import de.talvono.domain.Difficulty
import de.talvono.domain.Exercise
import de.talvono.domain.ExerciseTag
import de.talvono.domain.LoadLevel
import de.talvono.domain.Severity
import de.talvono.engine.RestrictionRule
import de.talvono.engine.RuleCondition

/**
 * Every enum field goes through enum_, so the first unreadable value throws a ContentException
 * naming that field and this exercise id, and no Exercise is built. Tags are trimmed and
 * uppercased before toSet, so " squat" and "SQUAT" collapse into one tag.
 */
private fun ExerciseDto.toDomain(): Exercise {
    return Exercise(
        id = id,
        name = name,
        category = category,
        equipment = equipment.toSet(),
        difficulty = enum_<Difficulty>(difficulty, "difficulty", id),
        axialLoad = enum_<LoadLevel>(axialLoad, "axial_load", id),
        kneeLoad = enum_<LoadLevel>(kneeLoad, "knee_load", id),
        lumbarLoad = enum_<LoadLevel>(lumbarLoad, "lumbar_load", id),
        hipLoad = enum_<LoadLevel>(hipLoad, "hip_load", id),
        shoulderLoad = enum_<LoadLevel>(shoulderLoad, "shoulder_load", id),
        tags = tags.map { enum_<ExerciseTag>(it, "tag", id) }.toSet(),
        progressionAlternatives = alternatives,
    )
}

/**
 * Arguments are positional, so their order must follow RestrictionRule's constructor. Parse errors
 * are reported against ruleId.
 */
private fun RuleDto.toEngine(): RestrictionRule =
    RestrictionRule(
        ruleId,
        RuleCondition(
            diagnosisSlugs = appliesIf.diagnosisSlugs.toSet(),
            diagnosisCodes = appliesIf.diagnosisCodes.toSet(),
            painRegions = appliesIf.painRegions.map { enum_<BodyRegion>(it, "pain_region", ruleId) }.toSet(),
            minPainLevel = appliesIf.minPainLevel,
        ),
        avoidTags.map { enum_<ExerciseTag>(it, "avoid_tag", ruleId) }.toSet(),
        preferTags.map { enum_<ExerciseTag>(it, "prefer_tag", ruleId) }.toSet(),
        enum_<Severity>(severity, "severity", ruleId),
    )

/**
 * Parses [value] case-insensitively into [E], failing with a [ContentException] that names the
 * offending field and content entry.
 */
private inline fun <reified E : Enum<E>> enum_(value: String, field: String, owner: String): E =
    runCatching { enumValueOf<E>(value.trim().uppercase()) }
        .getOrElse { throw ContentException("Invalid $field '$value' in content entry '$owner'.") }
