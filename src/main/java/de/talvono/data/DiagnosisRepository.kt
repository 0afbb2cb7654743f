/*
 * Reads and writes diagnosis records through the DAO, and exposes the active ones either as domain
 * objects or as UI views. Writes go through upsert, which looks for an existing record by slug and
 * then by standardized code. It then either enriches that record or inserts a new row. addFromText
 * normalizes raw text before calling upsert, and all timestamps come from the injected clock.
 */
package de.talvono.data

import de.talvono.data.db.DiagnosisDao
import de.talvono.data.db.DiagnosisEntity
import de.talvono.domain.Diagnosis
import de.talvono.domain.DiagnosisNormalizer
import de.talvono.domain.DiagnosisSource
import de.talvono.domain.NormalizedDiagnosis

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for diagnoses. New and updated diagnoses go through [upsert] so that
 * deduplication by slug and standardized code and confirmation handling are applied consistently.
 */
@Singleton
class DiagnosisRepository @Inject constructor(
    private val dao: DiagnosisDao,
    private val clock: Clock,
) {
    fun observeActive(): Flow<List<Diagnosis>> =
        dao.observeActive().map { it.map(DiagnosisEntity::toDomain) }

    /** Active diagnoses mapped to a [DiagnosisView] for the UI. */
    fun observeActiveViews(): Flow<List<DiagnosisView>> =
        dao.observeActive().map { list ->
            list.map {
                // The view's code is taken from standardizedCode and confirmed from
                // confirmedByUser, while bodyRegion stays the stored string.
                DiagnosisView(
                    id = it.id,
                    name = it.name,
                    bodyRegion = it.bodyRegion,
                    code = it.standardizedCode,
                    confirmed = it.confirmedByUser,
                )
            }
        }

    suspend fun getActiveDomain(): List<Diagnosis> =
        dao.getActive().map(DiagnosisEntity::toDomain)

    /**
     * Convenience: normalize a raw phrase and upsert in one step.
     * Returns null if no diagnosis could be identified.
     */
    suspend fun addFromText(
        rawText: String,
        source: DiagnosisSource = DiagnosisSource.MANUAL,
        confirmedByUser: Boolean = source == DiagnosisSource.MANUAL,
        sourceDocumentId: Long? = null,
    ): UpsertResult? {
        // If normalization fails, the method returns null before any DAO call. The default
        // confirmedByUser is true only when the source is MANUAL.
        val normalized = DiagnosisNormalizer.normalize(rawText) ?: return null
        return upsert(normalized, source, confirmedByUser, sourceDocumentId)
    }

    suspend fun upsert(
        normalized: NormalizedDiagnosis,
        source: DiagnosisSource,
        confirmedByUser: Boolean,
        sourceDocumentId: Long? = null,
    ): UpsertResult {
        // A single timestamp serves as both createdAt and updatedAt for a new row, or as updatedAt
        // for an enriched one.
        val now = clock.now()
        // Match an existing entry by slug first, then by standardized code.
        val existing = dao.findBySlug(normalized.slug)
            ?: normalized.standardizedCode?.let { dao.findByCode(it) }

        if (existing != null) {
            // An existing code is never replaced and is only filled when missing. Confirmation can
            // only move from false to true: an existing true combined with an incoming false stays
            // true.
            val enrichedCode = existing.standardizedCode ?: normalized.standardizedCode
            val nowConfirmed = existing.confirmedByUser || confirmedByUser
            // Reactivating an inactive record counts as a change. Name, source, confidence and
            // codeSystem are not compared, so they alone never trigger an update.
            val changed = enrichedCode != existing.standardizedCode ||
                nowConfirmed != existing.confirmedByUser ||
                !existing.active
            if (!changed) return UpsertResult.UNCHANGED
            val enriched = existing.copy(
                standardizedCode = enrichedCode,
                codeSystem = existing.codeSystem ?: normalized.codeSystem,
                confirmedByUser = nowConfirmed,
                active = true,
                updatedAt = now,
            )
            dao.update(enriched)
            return UpsertResult.UPDATED
        }

        // name and normalizedName both receive normalized.name, and the enums are stored by their
        // name.
        val entity = DiagnosisEntity(
            name = normalized.name,
            normalizedName = normalized.name,
            slug = normalized.slug,
            standardizedCode = normalized.standardizedCode,
            codeSystem = normalized.codeSystem,
            bodyRegion = normalized.bodyRegion.name,
            source = source.name,
            sourceDocumentId = sourceDocumentId,
            confidence = normalized.confidence.name,
            confirmedByUser = confirmedByUser,
            active = true,
            createdAt = now,
            updatedAt = now,
        )
        dao.insert(entity)
        return UpsertResult.INSERTED
    }

    /**
     * A later upsert that matches this record by slug or code sets active back to true.
     */
    suspend fun deactivate(id: Long) {
        dao.deactivate(id, clock.now())
    }
}
