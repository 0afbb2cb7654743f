/*
 * Holds one diagnosis; unless set, it is manual, unconfirmed, active and has no standardized code.
 */
package de.talvono.domain

data class Diagnosis(
    val name: String,
    val slug: String,
    val bodyRegion: BodyRegion,
    val standardizedCode: String? = null,
    val codeSystem: String? = null,
    val source: DiagnosisSource = DiagnosisSource.MANUAL,
    val confirmedByUser: Boolean = false,
    val active: Boolean = true,
)
