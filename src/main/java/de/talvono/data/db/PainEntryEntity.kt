package de.talvono.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** Persistent log entry of a pain/discomfort event with metadata. */
@Entity(tableName = "pain_entries", indices = [Index("createdAt")])
data class PainEntryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String = UserEntity.LOCAL_USER_ID,
    val bodyRegion: String,
    val side: String = "NONE",
    val level: Int,
    val type: String = "UNKNOWN",
    val trend: String = "STABLE",
    val timing: String = "UNRELATED",
    val isNew: Boolean = false,
    val relatedSessionId: Long? = null,
    val notes: String = "",
    val createdAt: Long = 0L,
)
