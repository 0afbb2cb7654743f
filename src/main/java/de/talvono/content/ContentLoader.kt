package de.talvono.content

import de.talvono.domain.BodyRegion
import de.talvono.domain.Difficulty
import de.talvono.domain.Exercise
import de.talvono.domain.ExerciseTag
import de.talvono.domain.LoadLevel
import de.talvono.domain.Severity
import de.talvono.engine.RestrictionRule
import de.talvono.engine.RuleCondition
import kotlinx.serialization.json.Json

/**
 * Loads the seed content from the classpath and converts it into a [ContentBundle].
 */
class ContentLoader(
    private val requireApproved: Boolean = false,
    private val json: Json = Json { ignoreUnknownKeys = true },
) {
    /**
     * @param exercisePath / [rulePath] — classpath resource paths of the exercise
     *  library and the restriction rules.
     */
    fun loadFromResources(
        exercisePath: String = DEFAULT_EXERCISE_RESOURCE,
        rulePath: String = DEFAULT_RULE_RESOURCE,
    ): ContentBundle {
        // Both files are decoded before any gating, so malformed JSON fails with a serialization
        // error first. Unknown keys are ignored.
        val exerciseFile = json.decodeFromString<ExerciseFile>(readResource(exercisePath))
        val ruleFile = json.decodeFromString<RuleFile>(readResource(rulePath))

        gate(exerciseFile.meta, exercisePath)
        gate(ruleFile.meta, rulePath)

        // A mismatch throws IllegalStateException, not ContentException.
        check(exerciseFile.meta.rulesetVersion == ruleFile.meta.rulesetVersion) {
            "ruleset_version mismatch: exercises=${exerciseFile.meta.rulesetVersion} rules=${ruleFile.meta.rulesetVersion}"
        }

        // Either file's version would do, since the check above made them equal.
        return ContentBundle(
            rulesetVersion = ruleFile.meta.rulesetVersion,
            exercises = exerciseFile.exercises.map { it.toDomain() },
            rules = ruleFile.rules.map { it.toEngine() },
        )
    }

    /** When [requireApproved] is set, only content with review_status "approved" is loaded. */
    private fun gate(meta: ContentMeta, path: String) {
        // requireApproved defaults to false, so any review_status loads unless the caller opts in.
        if (requireApproved && meta.reviewStatus != "approved") {
            throw ContentException(
                "Refusing to load '$path': review_status='${meta.reviewStatus}', " +
                    "but release builds require 'approved' (PRD §43.5).",
            )
        }
    }

    private fun readResource(path: String): String {
        // ClassLoader paths are relative to the classpath root and take no leading slash.
        val stream = javaClass.classLoader.getResourceAsStream(path)
            ?: throw ContentException("Content resource not found on classpath: $path")
        // use closes the stream even if reading fails. bufferedReader decodes as UTF-8 by default.
        return stream.bufferedReader().use { it.readText() }
    }

    private companion object {
        const val DEFAULT_EXERCISE_RESOURCE = "de/talvono/content/exercises.v1.json"
        const val DEFAULT_RULE_RESOURCE = "de/talvono/content/restriction_rules.v1.json"
    }
}

/**
 * Every enum field goes through parseEnum, so the first unreadable value throws a ContentException
 * naming that field and this exercise id, and no Exercise is built. Tags are trimmed and
 * uppercased before toSet, so " squat" and "SQUAT" collapse into one tag.
 */
private fun ExerciseDto.toDomain(): Exercise {
    return Exercise(
        id = id,
        name = name,
        category = category,
        equipment = equipment.toSet(),
        difficulty = parseEnum<Difficulty>(difficulty, "difficulty", id),
        axialLoad = parseEnum<LoadLevel>(axialLoad, "axial_load", id),
        kneeLoad = parseEnum<LoadLevel>(kneeLoad, "knee_load", id),
        lumbarLoad = parseEnum<LoadLevel>(lumbarLoad, "lumbar_load", id),
        hipLoad = parseEnum<LoadLevel>(hipLoad, "hip_load", id),
        shoulderLoad = parseEnum<LoadLevel>(shoulderLoad, "shoulder_load", id),
        tags = tags.map { parseEnum<ExerciseTag>(it, "tag", id) }.toSet(),
        alternatives = alternatives,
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
            painRegions = appliesIf.painRegions.map { parseEnum<BodyRegion>(it, "pain_region", ruleId) }.toSet(),
            minPainLevel = appliesIf.minPainLevel,
        ),
        avoidTags.map { parseEnum<ExerciseTag>(it, "avoid_tag", ruleId) }.toSet(),
        preferTags.map { parseEnum<ExerciseTag>(it, "prefer_tag", ruleId) }.toSet(),
        parseEnum<Severity>(severity, "severity", ruleId),
    )

/**
 * Parses [value] case-insensitively into [E], failing with a [ContentException] that names the
 * offending field and content entry.
 */
private inline fun <reified E : Enum<E>> parseEnum(value: String, field: String, owner: String): E =
    runCatching { enumValueOf<E>(value.trim().uppercase()) }
        .getOrElse { throw ContentException("Invalid $field '$value' in content entry '$owner'.") }
