/*
 * Defines the built-in set of five restriction rules as one constant list. Two rules match
 * diagnoses by slug or code, and three match a painful body region with a minimum pain level of 4.
 * Each rule names tags to avoid, tags to prefer and a severity. Once a rule is active,
 * ExerciseFilter checks each exercise against its avoid tags.
 */
package de.talvono.engine

import de.talvono.domain.BodyRegion
import de.talvono.domain.ExerciseTag
import de.talvono.domain.Severity

object DefaultRules {
    /**
     * Some avoid tags do more than match tags. HIGH_AXIAL_LOAD, LOADED_SPINAL_FLEXION and
     * HIGH_KNEE_LOAD also trigger ExerciseFilter's load guards. For example, under the lumbar-pain
     * rule an exercise with no tags but axialLoad at MEDIUM_HIGH is still blocked. Likewise, the
     * knee rule blocks any exercise whose kneeLoad reaches MEDIUM_HIGH. The other avoid tags only
     * block by explicit tag. Only the first disc rule is HIGH; the other four are MEDIUM.
     */
    val rules: List<RestrictionRule> = listOf(
        RestrictionRule(
            ruleId = "lumbar_disc_high_axial_load_avoidance",
            appliesIf = RuleCondition(
                diagnosisSlugs = setOf("lumbar_disc_issue", "disc_protrusion", "disc_herniation"),
                diagnosisCodes = setOf("M51", "M51.1", "M51.2"),
            ),
            avoidTags = setOf(
                ExerciseTag.HIGH_AXIAL_LOAD,
                ExerciseTag.LOADED_SPINAL_FLEXION,
                ExerciseTag.EXPLOSIVE_ROTATION,
            ),
            preferTags = setOf(
                ExerciseTag.CORE_STABILITY,
                ExerciseTag.SUPPORTED_ROW,
                ExerciseTag.CONTROLLED_HIP_HINGE,
            ),
            severity = Severity.HIGH,
        ),
        RestrictionRule(
            ruleId = "scoliosis_asymmetric_load_caution",
            appliesIf = RuleCondition(
                diagnosisSlugs = setOf("scoliosis"),
                diagnosisCodes = setOf("M41", "M41.9"),
            ),
            avoidTags = setOf(
                ExerciseTag.HEAVY_ASYMMETRIC_LOAD,
                ExerciseTag.EXPLOSIVE_ROTATION,
            ),
            preferTags = setOf(
                ExerciseTag.CORE_STABILITY,
                ExerciseTag.UNILATERAL_CONTROLLED,
            ),
            severity = Severity.MEDIUM,
        ),
        RestrictionRule(
            ruleId = "lumbar_pain_axial_load_avoidance",
            appliesIf = RuleCondition(
                painRegions = setOf(BodyRegion.LUMBAR_SPINE),
                minPainLevel = 4,
            ),
            avoidTags = setOf(
                ExerciseTag.HIGH_AXIAL_LOAD,
                ExerciseTag.LOADED_SPINAL_FLEXION,
            ),
            preferTags = setOf(
                ExerciseTag.CORE_STABILITY,
                ExerciseTag.CONTROLLED_HIP_HINGE,
            ),
            severity = Severity.MEDIUM,
        ),
        RestrictionRule(
            ruleId = "knee_pain_knee_dominant_avoidance",
            appliesIf = RuleCondition(
                painRegions = setOf(BodyRegion.KNEE),
                minPainLevel = 4,
            ),
            avoidTags = setOf(
                ExerciseTag.HIGH_KNEE_LOAD,
                ExerciseTag.DEEP_KNEE_FLEXION,
                ExerciseTag.JUMPING_IMPACT,
            ),
            preferTags = setOf(
                ExerciseTag.CONTROLLED_RANGE_OF_MOTION,
                ExerciseTag.UNILATERAL_CONTROLLED,
            ),
            severity = Severity.MEDIUM,
        ),
        RestrictionRule(
            ruleId = "thoracic_pain_rotation_caution",
            appliesIf = RuleCondition(
                painRegions = setOf(BodyRegion.THORACIC_SPINE),
                minPainLevel = 4,
            ),
            avoidTags = setOf(
                ExerciseTag.EXPLOSIVE_ROTATION,
                ExerciseTag.HEAVY_ASYMMETRIC_LOAD,
            ),
            preferTags = setOf(ExerciseTag.CORE_STABILITY),
            severity = Severity.MEDIUM,
        ),
    )
}
