/*
 * Checks KeywordDocumentAnalyzer on German report text: diagnoses found in each fragment and then
 * in the whole text, red flags from symptom words, and the hash of the extracted text.
 */
package de.talvono.ai

import de.talvono.domain.RedFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class KeywordDocumentAnalyzerTest {
    private val analyzer = KeywordDocumentAnalyzer()

    @Test
    fun fragmentsGiveEachDiagnosisOnceAndRedFlags() {
        // Two disc phrases still give lumbar_disc_issue once, and the expected order follows the
        // order of the text.
        val text = "Befund: Bandscheibenvorfall L4/5; Gonarthrose rechts\nBandscheibenprotrusion. Taubheit und Kraftverlust im Bein"
        val analysis = analyzer.analyze(text)
        assertEquals(listOf("lumbar_disc_issue", "knee_osteoarthritis"), analysis.diagnoses.map { it.slug })
        assertEquals(setOf(RedFlag.NUMBNESS, RedFlag.STRENGTH_LOSS), analysis.redFlags)
    }

    @Test
    fun wholeTextIsTriedAfterTheFragments() {
        // The dot splits "M65.9" into fragments; only the whole text keeps the full code.
        val analysis = analyzer.analyze("Diagnose M65.9")
        assertEquals(listOf("M65", "M65.9"), analysis.diagnoses.map { it.standardizedCode })
    }

    @Test
    fun hashIgnoresWhitespaceVariants() {
        // Leading, trailing and repeated whitespace, newlines included, must not change the hash.
        val hash = analyzer.analyze(" Skoliose \n  Grad 2 ").extractedTextHash
        assertEquals(analyzer.analyze("Skoliose Grad 2").extractedTextHash, hash)
        // 64 characters is the length of a hex-encoded 256-bit digest.
        assertEquals(64, hash.length)
        assertNotEquals(analyzer.analyze("Skoliose Grad 3").extractedTextHash, hash)
    }
}
