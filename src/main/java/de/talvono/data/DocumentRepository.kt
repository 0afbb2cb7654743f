/*
 * Turns already extracted document text into stored documents and records the diagnoses the user
 * confirms. importText analyzes the text first, then uses the resulting text hash to find an
 * earlier document. The DocumentImport it returns is what confirmDiagnoses later takes to write
 * each diagnosis through DiagnosisRepository, linked to that document id.
 */
package de.talvono.data

import de.talvono.ai.DocumentAnalyzer
import de.talvono.data.db.DocumentDao
import de.talvono.data.db.MedicalDocumentEntity
import de.talvono.domain.DiagnosisSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class DocumentRepository @Inject constructor(
    private val dao: DocumentDao,
    private val analyzer: DocumentAnalyzer,
    private val diagnosisRepository: DiagnosisRepository,
    private val clock: Clock,
) {
    fun observeAll(): Flow<List<MedicalDocumentEntity>> = dao.observeAll()

    /**
     * Verarbeitet bereits extrahierten Text: Analyse, Dubletten-Check über den Text-Hash,
     * Speichern als neues Dokument.
     */
    suspend fun importText(fileName: String, fileHash: String, rawText: String): DocumentImport {
        val analysis = analyzer.analyze(rawText)
        // Only the extracted-text hash is checked, so the same text arriving in a file with
        // another fileHash still counts as a duplicate.
        val existing = dao.findByTextHash(analysis.extractedTextHash)
        if (existing != null) {
            // Nothing is inserted here; the earlier document's id is returned, so confirmed
            // diagnoses link to that document.
            return DocumentImport(existing.id, analysis, isDuplicate = true)
        }
        // analysisJson holds only the diagnosis slugs: slugs a and b give ["a", "b"], and no
        // diagnoses give [].
        val id = dao.insert(
            MedicalDocumentEntity(
                fileName = fileName,
                fileHash = fileHash,
                extractedTextHash = analysis.extractedTextHash,
                extractedText = rawText,
                analysisJson = analysis.diagnoses.joinToString(prefix = "[", postfix = "]") { "\"${it.slug}\"" },
                createdAt = clock.now(),
            ),
        )
        return DocumentImport(id, analysis, isDuplicate = false)
    }

    /** Nutzer bestätigt die erkannten Diagnosen → als UPLOADED_REPORT + confirmed speichern. */
    suspend fun confirmDiagnoses(import: DocumentImport) {
        import.analysis.diagnoses.forEach { diagnosis ->
            diagnosisRepository.upsert(
                normalized = diagnosis,
                source = DiagnosisSource.UPLOADED_REPORT,
                confirmedByUser = true,
                sourceDocumentId = import.documentId,
            )
        }
    }

    suspend fun delete(id: Long) {
        dao.delete(id)
    }
}
