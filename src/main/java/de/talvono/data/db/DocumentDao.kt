/*
 * Room queries over medical_documents, each scoped to one userId that defaults to the local user.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentDao {
    @Query("SELECT * FROM medical_documents WHERE userId = :userId ORDER BY createdAt DESC")
    fun observeAll(userId: String = UserEntity.LOCAL_USER_ID): Flow<List<MedicalDocumentEntity>>

    /**
     * Looks up an earlier document with the same extracted-text hash for this user; returns null
     * when none exists.
     */
    @Query("SELECT * FROM medical_documents WHERE extractedTextHash = :hash AND userId = :userId LIMIT 1")
    suspend fun findByTextHash(hash: String, userId: String = UserEntity.LOCAL_USER_ID): MedicalDocumentEntity?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(doc: MedicalDocumentEntity): Long

    /**
     * Deletes by id alone, without the userId filter the reads use.
     */
    @Query("DELETE FROM medical_documents WHERE id = :id")
    suspend fun delete(id: Long)
}
