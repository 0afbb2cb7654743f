/*
 * Gives access to a user's diagnoses, which are soft-deleted: deactivate clears isActive and
 * records a time instead of removing the row, so observeActive and getActive hide it while
 * findByCode and findBySlug still return it.
 */
package de.talvono.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DiagnosisDao {
    @Query("SELECT * FROM diagnoses WHERE userId = :userId AND isActive = 1 ORDER BY createdAt DESC")
    fun observeActive(userId: String = UserEntity.LOCAL_USER_ID): Flow<List<DiagnosisEntity>>

    @Query("SELECT * FROM diagnoses WHERE userId = :userId AND isActive = 1 ORDER BY createdAt DESC")
    suspend fun getActive(userId: String = UserEntity.LOCAL_USER_ID): List<DiagnosisEntity>

    /**
     * LIMIT 1 returns any one match if several rows share the code.
     */
    @Query("SELECT * FROM diagnoses WHERE userId = :userId AND code = :code LIMIT 1")
    suspend fun findByCode(code: String, userId: String = UserEntity.LOCAL_USER_ID): DiagnosisEntity?

    @Query("SELECT * FROM diagnoses WHERE userId = :userId AND slug = :slug LIMIT 1")
    suspend fun findBySlug(slug: String, userId: String = UserEntity.LOCAL_USER_ID): DiagnosisEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(diagnosis: DiagnosisEntity): Long

    @Update
    suspend fun update(diagnosis: DiagnosisEntity)

    /**
     * Changes no row when the id matches nothing; the caller supplies the timestamp.
     */
    @Query("UPDATE diagnoses SET isActive = 0, deactivatedAt = :now WHERE id = :id")
    suspend fun deactivate(id: Long, now: Long)
}
