/*
 * Declares the Room database over nine entity tables and hands out seven DAOs; the version number
 * must rise whenever these tables change, and the schema is exported for each version.
 */
package de.talvono.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Attunas Haupt-DB (`talvono.db`).
 */
@Database(
    entities = [
        UserEntity::class,
        DiagnosisEntity::class,
        PainEntryEntity::class,
        MedicalDocumentEntity::class,
        CoachMessageEntity::class,
        BodyProfileEntity::class,
        WorkoutPlanEntity::class,
        WorkoutExerciseEntity::class,
        WorkoutSessionEntity::class,
    ],
    version = 4,
    exportSchema = true,
)
/**
 * Makes the list converters available to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class TalvonoDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun diagnosisDao(): DiagnosisDao
    abstract fun painDao(): PainDao
    abstract fun documentDao(): DocumentDao
    abstract fun coachDao(): CoachDao
    abstract fun bodyProfileDao(): BodyProfileDao
    abstract fun trainingDao(): TrainingDao

    companion object {
        const val NAME = "talvono.db"
    }
}
