package de.talvono.domain

/**
 * Converts free-text diagnosis input into a [NormalizedDiagnosis].
 *
 * Well-known German/English diagnosis phrases are mapped to canonical records.
 * An ICD-10 code found in the text fills in a canonical record that has no
 * code of its own. Unrecognized text becomes a verbatim [NormalizedDiagnosis]
 * with [BodyRegion.UNKNOWN] only if it contains an ICD-10 code; otherwise
 * nothing is returned.
 */
object DiagnosisNormalizer {

    private data class Entry(
        val keywords: List<String>,
        val canonical: NormalizedDiagnosis,
    )

    /** Order matters: the first entry with a matching keyword wins. */
    private val table: List<Entry> = listOf(
        Entry(
            keywords = listOf("skoliose", "wirbelsäulenverkrümmung", "wirbelsaeulenverkruemmung", "m41"),
            canonical = NormalizedDiagnosis(
                name = "Skoliose",
                slug = "scoliosis",
                bodyRegion = BodyRegion.THORACIC_SPINE,
                standardizedCode = "M41.9",
                codeSystem = "ICD-10",
            ),
        ),
        Entry(
            keywords = listOf(
                "bandscheibenvorfall",
                "bandscheibenprotrusion",
                "bandscheiben",
                "diskusprolaps",
                "m51",
            ),
            canonical = NormalizedDiagnosis(
                name = "Bandscheibenproblem (LWS)",
                slug = "lumbar_disc_issue",
                bodyRegion = BodyRegion.LUMBAR_SPINE,
                standardizedCode = "M51.2",
                codeSystem = "ICD-10",
            ),
        ),
        Entry(
            keywords = listOf("beinlängendifferenz", "beinlaengendifferenz", "beinlängenunterschied"),
            canonical = NormalizedDiagnosis(
                name = "Beinlängendifferenz",
                slug = "leg_length_difference",
                bodyRegion = BodyRegion.HIP,
            ),
        ),
        Entry(
            keywords = listOf("gonarthrose", "kniearthrose", "knie arthrose", "kniegelenksarthrose"),
            canonical = NormalizedDiagnosis(
                name = "Kniearthrose",
                slug = "knee_osteoarthritis",
                bodyRegion = BodyRegion.KNEE,
                standardizedCode = "M17.9",
                codeSystem = "ICD-10",
            ),
        ),
        Entry(
            keywords = listOf("impingement", "schulterimpingement", "schulter-impingement"),
            canonical = NormalizedDiagnosis(
                name = "Schulter-Impingement",
                slug = "shoulder_impingement",
                bodyRegion = BodyRegion.SHOULDER,
                standardizedCode = "M75.4",
                codeSystem = "ICD-10",
            ),
        ),
        Entry(
            keywords = listOf("chronische rückenschmerzen", "chronischer rückenschmerz", "lumbago", "m54"),
            canonical = NormalizedDiagnosis(
                name = "Chronische Rückenschmerzen",
                slug = "chronic_back_pain",
                bodyRegion = BodyRegion.LUMBAR_SPINE,
                standardizedCode = "M54.5",
                codeSystem = "ICD-10",
            ),
        ),
    )

    /**
     * Matches a letter, two digits and an optional decimal part as a whole word, in any case. For
     * example, "befund m41.2" yields "M41.2" once uppercased.
     */
    private val icdRegex = Regex("""\b([A-Z]\d{2}(?:\.\d+)?)\b""", RegexOption.IGNORE_CASE)

    /**
     * Normalize free-text [rawText] into a diagnosis. Returns null when
     * [rawText] is blank, or when it matches no known phrase and contains no
     * ICD-10 code.
     */
    fun normalize(rawText: String): NormalizedDiagnosis? {
        val trimmed = rawText.trim()
        val lower = trimmed.lowercase()
        if (lower.isEmpty()) return null

        // Keywords are lowercase substrings of the lowercased text, so "bandscheiben" also matches
        // any compound that contains it. The earliest table entry wins over later ones.
        table.firstOrNull { entry -> entry.keywords.any { lower.contains(it) } }?.let { match ->
            // A code typed by the user only fills in a canonical record that has none.
            val explicitCode = icdRegex.find(rawText)?.value?.uppercase()
            val base = match.canonical
            // Only an entry without its own code takes the typed one. For example,
            // "Beinlängendifferenz M21.7" gets standardizedCode "M21.7".
            return if (explicitCode != null && base.standardizedCode == null) {
                base.copy(
                    standardizedCode = explicitCode,
                    codeSystem = "ICD-10",
                    confidence = Confidence.HIGH,
                )
            } else {
                // A canonical code always wins over a typed one, so "Skoliose M41.1" still returns
                // "M41.9".
                base.copy(confidence = Confidence.HIGH)
            }
        }

        // Unknown free text: preserved verbatim only when it carries a code.
        val explicitCode = icdRegex.find(rawText)?.value?.uppercase() ?: return null
        // name keeps the user's casing. The key is slugified, which turns non-ASCII letters
        // such as umlauts into underscores. For example, "Tendinitis M65.9" gets the key
        // "tendinitis_m65_9".
        return NormalizedDiagnosis(
            name = trimmed,
            slug = slugify(rawText),
            bodyRegion = BodyRegion.UNKNOWN,
            standardizedCode = explicitCode,
            codeSystem = "ICD-10",
            confidence = Confidence.LOW,
        )
    }

    /** Build a stable snake_case key from arbitrary user text. */
    fun slugify(text: String): String =
        text.trim().lowercase()
            .replace(Regex("""[^a-z0-9]+"""), "_")
            .trim('_')
            .ifEmpty { "unknown" }
}
