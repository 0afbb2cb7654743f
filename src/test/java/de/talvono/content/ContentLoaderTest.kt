/*
 * Loads the bundled exercise and rule JSON through ContentLoader and checks it against
 * DefaultRules and its own cross-references. It also pins the exact failure raised for draft
 * entries when approval is required, for mismatched ruleset versions and for an unknown enum
 * value.
 */
package de.talvono.content

import de.talvono.domain.LoadLevel
import de.talvono.engine.DefaultRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentLoaderTest {
    @Test
    fun shippedContentLoadsWithTheDefaultRules() {
        val bundle = ContentLoader().loadFromResources()
        assertEquals("1.0.0", bundle.rulesetVersion)
        assertEquals(DefaultRules.rules, bundle.rules)
        val ids = bundle.exercises.map { it.id }.toSet()
        // Every alternative must name an exercise id from the same bundle.
        assertTrue(bundle.exercises.flatMap { it.alternatives }.all { it in ids })
        assertEquals(LoadLevel.HIGH, bundle.exercises.single { it.id == "deadlift" }.lumbarLoad)
    }

    @Test
    fun unreviewedContentIsRefusedWhenApprovalIsRequired() {
        // The shipped content contains at least one entry with review_status 'draft', so requiring
        // approval makes loading fail.
        val e = assertThrows(ContentException::class.java) { ContentLoader(requireApproved = true).loadFromResources() }
        assertTrue(e.message!!.contains("review_status='draft'"))
    }

    @Test
    fun mismatchedVersionsFail() {
        // A version mismatch comes out as IllegalStateException, not ContentException, so code
        // that catches only ContentException lets it through.
        val e = assertThrows(IllegalStateException::class.java) {
            ContentLoader().loadFromResources(rulePath = "content/rules-other-version.json")
        }
        assertEquals("ruleset_version mismatch: exercises=1.0.0 rules=2.0.0", e.message)
    }

    @Test
    fun invalidEnumValueNamesFieldAndEntry() {
        val e = assertThrows(ContentException::class.java) {
            ContentLoader().loadFromResources(exercisePath = "content/exercises-invalid-load.json")
        }
        assertEquals("Invalid knee_load 'EXTREME' in content entry 'plank'.", e.message)
    }
}
