/*
 * Room row for one stored medical document per user, holding its file name, file and text hashes,
 * extracted text and analysis JSON.
 */
package de.talvono.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "medical_documents")
data class MedicalDocumentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val fileName: String,
    val fileHash: String,
    val extractedTextHash: String,
    val extractedText: String,
    val analysisJson: String,
    val storeOriginalFile: Boolean = false,
    val createdAt: Long = 0
)
