package de.talvono.domain

/** Where a structured diagnosis came from. */
enum class DiagnosisSource {
    /** The user added it by hand. */
    MANUAL,
    /** Taken from an uploaded report. */
    UPLOADED_REPORT,
    CONFIRMED,
}
