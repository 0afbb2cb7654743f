/*
 * Stores one user's training profile, keyed by userId so each user has at most one row; both lists
 * are saved through Converters as newline-joined text.
 */
package de.talvono.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "body_profiles")
data class BodyProfileEntity(
    @PrimaryKey val userId: String = UserEntity.LOCAL_USER_ID,
    val fitnessLevel: String = "BEGINNER",
    val goals: List<String> = emptyList(),
    val trainingLocation: String = "GYM",
    val equipment: List<String> = emptyList(),
    val trainingFrequency: Int = 3,
    val experience: String = "",
    val notes: String = "",
)
