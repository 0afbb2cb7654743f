package de.talvono.data

import de.talvono.data.db.BodyProfileDao
import de.talvono.data.db.BodyProfileEntity
import de.talvono.data.db.UserDao
import de.talvono.data.db.UserEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Persistiert die lokale Person (User) und ihr Körperprofil.
 */
@Singleton
class ProfileRepository @Inject constructor(
    private val userDao: UserDao,
    private val bodyProfileDao: BodyProfileDao,
    private val clock: Clock,
) {
    /**
     * Emits null while no user is stored.
     */
    fun observeUser(): Flow<UserEntity?> = userDao.observe()

    fun observeProfile(): Flow<BodyProfileEntity?> = bodyProfileDao.observe()

    suspend fun getUser(): UserEntity? = userDao.get()

    /** True, sobald Person UND Körperprofil angelegt wurden – das Onboarding gilt dann als abgeschlossen. */
    suspend fun isOnboarded(): Boolean = userDao.get() != null && bodyProfileDao.get() != null

    suspend fun saveUser(name: String, age: Int?, gender: String?, heightCm: Int?, weightKg: Int?) {
        // createdAt takes the time of this call on every save, not only the first one.
        // Optional fields stay null when not given.
        userDao.upsert(
            UserEntity(
                name = name,
                age = age,
                gender = gender,
                heightCm = heightCm,
                weightKg = weightKg,
                createdAt = clock.now(),
            ),
        )
    }

    suspend fun saveProfile(profile: BodyProfileEntity) {
        bodyProfileDao.upsert(profile)
    }
}
