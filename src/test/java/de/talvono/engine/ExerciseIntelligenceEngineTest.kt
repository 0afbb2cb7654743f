/*
 * Runs ExerciseIntelligenceEngine, RestrictionMapper and ExerciseFilter with the shipped rules and
 * exercises. decide picks a TrainingMode from pain levels, red flags and a recent safe mode. It
 * turns diagnoses and pain into active restrictions, splits the exercises into allowed and
 * blocked, and sets the dosage by mode. The tests fix each mode's item count, sets, reps, notice
 * and rule trace. The mapper and the filter are also tested on their own to pin code, slug and
 * activity matching and load guards.
 */
package de.talvono.engine

import de.talvono.content.ContentLoader
import de.talvono.domain.BodyRegion
import de.talvono.domain.Diagnosis
import de.talvono.domain.Exercise
import de.talvono.domain.ExerciseTag
import de.talvono.domain.LoadLevel
import de.talvono.domain.PainEntry
import de.talvono.domain.RedFlag
import de.talvono.domain.Severity
import de.talvono.domain.TrainingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExerciseIntelligenceEngineTest {
    private val content = ContentLoader().loadFromResources()
    private val engine = ExerciseIntelligenceEngine(content.rules, content.rulesetVersion)
    private val disc = Diagnosis("Bandscheibenproblem (LWS)", "lumbar_disc_issue", BodyRegion.LUMBAR_SPINE, "M51.2")

    /**
     * Every input defaults to empty, so each test sets only the inputs that drive its case.
     */
    private fun decide(
        diagnoses: List<Diagnosis> = emptyList(),
        pain: List<PainEntry> = emptyList(),
        redFlags: Set<RedFlag> = emptySet(),
        recentSafeMode: Boolean = false,
    ) = engine.decide(EngineInput(diagnoses, pain, redFlags, recentSafeMode, content.exercises))

    @Test
    fun safeModeByPainPausesWithTheLevelInTheNotice() {
        // Level 8 gives SAFE_MODE with no items, no blocked exercises and no restrictions at all.
        // The notice quotes the level as "(Schmerzstärke 8/10)".
        val d = decide(pain = listOf(PainEntry(BodyRegion.KNEE, 8)))
        assertEquals(TrainingMode.SAFE_MODE, d.mode)
        assertTrue(d.safetyNotice!!.contains("(Schmerzstärke 8/10)"))
        assertTrue(d.items.isEmpty() && d.blocked.isEmpty() && d.restrictions.isEmpty())
        assertEquals("1.0.0", d.rulesetVersion)
    }

    @Test
    fun safeModeByRedFlagWithoutPainLevel() {
        // A red flag alone forces SAFE_MODE, even beside a diagnosis. With no pain entry, the
        // notice gives no level.
        val d = decide(diagnoses = listOf(disc), redFlags = setOf(RedFlag.NUMBNESS))
        assertEquals(TrainingMode.SAFE_MODE, d.mode)
        assertFalse(d.safetyNotice!!.contains("Schmerzstärke"))
        assertTrue(d.items.isEmpty())
    }

    @Test
    fun returnToTrainingAfterRecentSafeModeGetsTheReducedDosage() {
        // Knee level 4 after a recent safe mode gives RETURN_TO_TRAINING: 5 items, each at 2 sets
        // of 8 reps.
        val d = decide(pain = listOf(PainEntry(BodyRegion.KNEE, 4)), recentSafeMode = true)
        assertEquals(TrainingMode.RETURN_TO_TRAINING, d.mode)
        assertEquals(5, d.items.size)
        assertTrue(d.items.all { it.sets == 2 && it.reps == 8 })
        assertTrue(d.safetyNotice!!.startsWith("Nach einer Schmerzphase"))
    }

    @Test
    fun adaptedBlocksExercisesWithReasonsAndRuleIds() {
        // Lumbar level 5 gives ADAPTED, with a single rule in the trace and 6 items left.
        val d = decide(pain = listOf(PainEntry(BodyRegion.LUMBAR_SPINE, 5)))
        assertEquals(TrainingMode.ADAPTED, d.mode)
        assertEquals(listOf("lumbar_pain_axial_load_avoidance"), d.ruleTrace)
        assertEquals(6, d.items.size)
        val deadlift = d.blocked.single { it.exercise.id == "deadlift" }
        // The reason is the exercise name, then " reduziert: ", then the rule's reason. The rule's
        // reason gives the level and the region name in lower case, with underscores turned into
        // spaces.
        assertEquals("Kreuzheben reduziert: Aktueller Schmerz 5/10 in Region lumbar spine.", deadlift.reason)
        assertEquals("lumbar_pain_axial_load_avoidance", deadlift.ruleId)
        assertTrue(d.items.none { it.exercise.id == "deadlift" || it.exercise.id == "back_squat" })
        // Preferred tags lead the plan and are named in its reasons.
        assertTrue(d.items.first().explanation.contains("core stability") || d.items.first().explanation.contains("controlled hip hinge"))
    }

    @Test
    fun normalFillsTheLargestDosageWhileDiagnosisRulesBlock() {
        // A diagnosis without pain keeps NORMAL: 7 items at 3 sets of 12, five exercises blocked
        // by the disc rule, and no notice.
        val d = decide(diagnoses = listOf(disc))
        assertEquals(TrainingMode.NORMAL, d.mode)
        assertEquals(7, d.items.size)
        assertTrue(d.items.all { it.sets == 3 && it.reps == 12 })
        assertEquals(listOf("lumbar_disc_high_axial_load_avoidance"), d.ruleTrace)
        assertEquals(
            setOf("back_squat", "deadlift", "overhead_press", "weighted_sit_up", "med_ball_rotational_throw"),
            d.blocked.map { it.exercise.id }.toSet(),
        )
        assertEquals(null, d.safetyNotice)
    }

    @Test
    fun diagnosisMatchingByCodePrefixSlugAndActivity() {
        val mapper = RestrictionMapper(content.rules)
        fun ids(vararg dx: Diagnosis) = mapper.map(dx.toList(), emptyList()).map { it.ruleId }
        val other = Diagnosis("Befund", "befund", BodyRegion.UNKNOWN)
        // M51.16 matches the disc rule through its code prefix, but M54.2 does not.
        assertEquals(listOf("lumbar_disc_high_axial_load_avoidance"), ids(other.copy(standardizedCode = "M51.16")))
        assertEquals(emptyList<String>(), ids(other.copy(standardizedCode = "M54.2")))
        assertEquals(listOf("scoliosis_asymmetric_load_caution"), ids(other.copy(slug = "scoliosis")))
        // An inactive diagnosis triggers no rule, even when code and slug match.
        assertEquals(emptyList<String>(), ids(disc.copy(active = false)))
        val reason = mapper.map(listOf(disc), emptyList()).single().reason
        assertEquals("Diagnose \"Bandscheibenproblem (LWS)\" erkannt.", reason)
    }

    @Test
    fun painRulesStartAtTheirMinimumLevel() {
        val mapper = RestrictionMapper(content.rules)
        // Knee level 3 triggers nothing and level 4 triggers the knee rule, so that rule's minimum
        // level is 4.
        assertTrue(mapper.map(emptyList(), listOf(PainEntry(BodyRegion.KNEE, 3))).isEmpty())
        assertEquals(
            listOf("knee_pain_knee_dominant_avoidance"),
            mapper.map(emptyList(), listOf(PainEntry(BodyRegion.KNEE, 4))).map { it.ruleId },
        )
    }

    @Test
    fun loadGuardsBlockUntaggedHighLoadsAndBlameTheMostSevereRule() {
        val axial = ActiveRestriction("axial", setOf(ExerciseTag.HIGH_AXIAL_LOAD), emptySet(), Severity.MEDIUM, "a")
        val severe = axial.copy(ruleId = "severe", severity = Severity.HIGH, reason = "s")
        val heavy = Exercise("heavy", "Heavy", "x", axialLoad = LoadLevel.MEDIUM_HIGH)
        val medium = Exercise("medium", "Medium", "x", axialLoad = LoadLevel.MEDIUM)
        val rotation = Exercise("rot", "Rot", "x", axialLoad = LoadLevel.HIGH, tags = setOf(ExerciseTag.EXPLOSIVE_ROTATION))
        // Worked case: heavy lacks the HIGH_AXIAL_LOAD tag, but its MEDIUM_HIGH axial load is
        // still blocked by the axial rules, while medium at MEDIUM passes. Both rules match heavy,
        // and the block names the HIGH-severity one, so its reason "s" ends up in "Heavy
        // reduziert: s".
        val result = ExerciseFilter.apply(listOf(heavy, medium), listOf(axial, severe))
        assertEquals(listOf("medium"), result.allowed.map { it.id })
        assertEquals("severe", result.blocked.single().ruleId)
        assertEquals("Heavy reduziert: s", result.blocked.single().reason)
        // A tag without a load guard blocks only exercises that carry it.
        val rotationRule = axial.copy(avoidTags = setOf(ExerciseTag.EXPLOSIVE_ROTATION))
        // rotation carries a HIGH axial load, yet the rule avoids only EXPLOSIVE_ROTATION. It is
        // blocked for carrying that tag, and medium stays allowed.
        assertEquals(listOf("medium"), ExerciseFilter.apply(listOf(medium, rotation), listOf(rotationRule)).allowed.map { it.id })
    }
}
