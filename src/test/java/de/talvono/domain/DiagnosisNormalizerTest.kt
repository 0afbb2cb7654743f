/*
 * Checks DiagnosisNormalizer, which turns free text into a Diagnosis. A known phrase gives its
 * canonical record with HIGH confidence. A typed code such as M21.7 fills only a missing code.
 * Text with only a code keeps the trimmed text as its name, at LOW confidence. Anything else gives
 * null. slugify and the range check of PainEntry are tested here too.
 */
package de.talvono.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DiagnosisNormalizerTest {
    @Test
    fun knownPhraseGetsItsCanonicalRecord() {
        val dx = DiagnosisNormalizer.normalize("Bandscheibenvorfall L5/S1")!!
        assertEquals("Bandscheibenproblem (LWS)", dx.name)
        assertEquals("lumbar_disc_issue", dx.slug)
        assertEquals("M51.2", dx.standardizedCode)
        assertEquals(BodyRegion.LUMBAR_SPINE, dx.bodyRegion)
        assertEquals(Confidence.HIGH, dx.confidence)
    }

    @Test
    fun typedCodeFillsOnlyAMissingCode() {
        // The lower-case "m21.7" is stored upper-case.
        assertEquals("M21.7", DiagnosisNormalizer.normalize("Beinlängendifferenz m21.7")!!.standardizedCode)
        // Skoliose already has its own code, so the typed M41.1 is ignored.
        assertEquals("M41.9", DiagnosisNormalizer.normalize("Skoliose M41.1")!!.standardizedCode)
    }

    @Test
    fun codeOnlyTextIsKeptVerbatimWithLowConfidence() {
        val dx = DiagnosisNormalizer.normalize(" Tendinitis M65.9 ")!!
        assertEquals("Tendinitis M65.9", dx.name)
        // The slug comes from the trimmed name: lower-case, with the space and the dot turned into
        // underscores.
        assertEquals("tendinitis_m65_9", dx.slug)
        assertEquals(BodyRegion.UNKNOWN, dx.bodyRegion)
        assertEquals(Confidence.LOW, dx.confidence)
    }

    @Test
    fun textWithoutPhraseOrCodeGivesNothing() {
        assertNull(DiagnosisNormalizer.normalize("Muskelkater"))
        assertNull(DiagnosisNormalizer.normalize("   "))
    }

    @Test
    fun slugify() {
        assertEquals("kniearthrose_rechts", DiagnosisNormalizer.slugify("  Kniearthrose, rechts! "))
        // Umlauts are dropped, not transliterated, and a slug that ends up empty becomes
        // "unknown".
        assertEquals("unknown", DiagnosisNormalizer.slugify("äöü"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun painLevelAboveTenIsRejected() {
        // PainEntry checks its level when it is constructed, so 11 fails before any repository
        // sees it.
        PainEntry(BodyRegion.KNEE, 11)
    }
}
