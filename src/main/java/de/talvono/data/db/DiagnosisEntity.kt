/*
 * Room row for the diagnoses table; standardizedCode and active are stored under the columns code
 * and isActive.
 */
package de.talvono.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert; new rows default to the local user, MEDIUM
 * confidence, unconfirmed and active.
 */
@Entity(tableName = "diagnoses")
data class DiagnosisEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val name: String,
    val normalizedName: String,
    val slug: String,
    @ColumnInfo(name = "code") val standardizedCode: String? = null,
    val codeSystem: String? = null,
    val bodyRegion: String,
    val source: String,
    val sourceDocumentId: Long? = null,
    val confidence: String = "MEDIUM",
    val confirmedByUser: Boolean = false,
    @ColumnInfo(name = "isActive") val active: Boolean = true,
    val deactivatedAt: Long? = null,
    val createdAt: Long = 0,
    val updatedAt: Long = 0
)
