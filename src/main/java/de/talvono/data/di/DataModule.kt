/*
 * Supplies app-wide dependencies to Hilt: an encrypted Room database opened through SQLCipher, the
 * DAOs taken from it, the content bundle loaded from resources, the rules engine built from that
 * bundle, and the implementations of the clock, document analyzer, coach and text recognizer. The
 * providers marked Singleton give one instance for the application component. The DAO providers
 * are unscoped, but each one reads from the single database instance.
 */
package de.talvono.data.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.talvono.ai.Coach
import de.talvono.ai.DocumentAnalyzer
import de.talvono.ai.KeywordDocumentAnalyzer
import de.talvono.ai.RuleBasedCoach
import de.talvono.content.ContentBundle
import de.talvono.content.ContentLoader
import de.talvono.data.Clock
import de.talvono.data.SystemClock
import de.talvono.data.db.TalvonoDatabase
import de.talvono.data.db.BodyProfileDao
import de.talvono.data.db.CoachDao
import de.talvono.data.db.DiagnosisDao
import de.talvono.data.db.DocumentDao
import de.talvono.data.db.PainDao
import de.talvono.data.db.TrainingDao
import de.talvono.data.db.UserDao
import de.talvono.data.security.DatabaseKeyManager
import de.talvono.engine.ExerciseIntelligenceEngine
import de.talvono.ocr.MlKitTextRecognizer
import de.talvono.ocr.TextRecognizer

import javax.inject.Singleton

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    @Provides @Singleton
    fun provideDatabase(@ApplicationContext ctx: Context): TalvonoDatabase {
        // Initialise the SQLCipher native libs, then open with the
        // passphrase from DatabaseKeyManager. Data at rest is encrypted.
        SQLiteDatabase.loadLibs(ctx)
        // This must return the same passphrase on every launch, or the existing talvono.db cannot
        // be opened.
        val passphrase = DatabaseKeyManager(ctx).databasePassphrase()
        // Room builds the database file under TalvonoDatabase.NAME, and SupportFactory wraps the
        // open helper so that the file is opened with the SQLCipher passphrase.
        return Room.databaseBuilder(ctx, TalvonoDatabase::class.java, TalvonoDatabase.NAME)
            .openHelperFactory(SupportFactory(passphrase))
            // Wipes data when the schema version changes.
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * These DAO providers are unscoped, so each injection calls the accessor again, and all of
     * them share the singleton database.
     */
    @Provides fun trainingDao(db: TalvonoDatabase): TrainingDao = db.trainingDao()
    @Provides fun painDao(db: TalvonoDatabase): PainDao = db.painDao()

    @Provides fun diagnosisDao(db: TalvonoDatabase): DiagnosisDao = db.diagnosisDao()
    @Provides fun bodyProfileDao(db: TalvonoDatabase): BodyProfileDao = db.bodyProfileDao()
    @Provides fun documentDao(db: TalvonoDatabase): DocumentDao = db.documentDao()
    @Provides fun coachDao(db: TalvonoDatabase): CoachDao = db.coachDao()
    @Provides fun userDao(db: TalvonoDatabase): UserDao = db.userDao()

    /**
     * The bundle is loaded once from resources, and provideEngine depends on it, so the engine's
     * rules and rulesetVersion come from the same bundle.
     */
    @Provides @Singleton
    fun provideContent(): ContentBundle = ContentLoader().loadFromResources()

    @Provides @Singleton
    fun provideEngine(content: ContentBundle) =
        ExerciseIntelligenceEngine(content.rules, content.rulesetVersion)

    /**
     * These providers bind each interface to one concrete class, so swapping an implementation
     * only means changing its return expression.
     */
    @Provides @Singleton
    fun provideClock(): Clock = SystemClock()

    @Provides @Singleton
    fun provideDocumentAnalyzer(): DocumentAnalyzer = KeywordDocumentAnalyzer()

    @Provides @Singleton
    fun provideCoach(): Coach = RuleBasedCoach()

    /**
     * The recognizer receives the application context rather than an Activity, so this singleton
     * does not hold a context with a shorter life.
     */
    @Provides @Singleton
    fun provideTextRecognizer(@ApplicationContext ctx: Context): TextRecognizer =
        MlKitTextRecognizer(ctx)
}
