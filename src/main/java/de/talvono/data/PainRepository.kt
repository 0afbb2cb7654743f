package de.talvono.data

import de.talvono.data.db.PainDao
import de.talvono.data.db.PainEntryEntity
import de.talvono.domain.PainEntry
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Speichert Schmerz-Einträge.
 */
@Singleton
class PainRepository @Inject constructor(
    private val dao: PainDao,
    private val clock: Clock,
) {
    fun observeAll(): Flow<List<PainEntry>> =
        dao.observeAll().map { it.map(PainEntryEntity::toDomain) }

    /**
     * Notes come only from this parameter, not from the entry. If it is left out, the empty
     * default is stored.
     */
    suspend fun add(entry: PainEntry, notes: String = ""): Long = dao.insert(
        PainEntryEntity(
            bodyRegion = entry.bodyRegion.name,
            side = entry.side.name,
            level = entry.level,
            type = entry.type.name,
            trend = entry.trend.name,
            timing = entry.timing.name,
            isNew = entry.isNew,
            notes = notes,
            createdAt = clock.now(),
        ),
    )

    /** Was aktuell (letzte 24 Stunden) drückt. */
    suspend fun currentPain(windowMillis: Long = 24 * ONE_HOUR): List<PainEntry> {
        val since = clock.now() - windowMillis
        return dao.since(since).map(PainEntryEntity::toDomain)
    }

    /** Gab es in den letzten 72 h einen sehr starken Schmerz (> NRS 6)? */
    suspend fun wasRecentlyInSafeMode(windowMillis: Long = 72 * ONE_HOUR): Boolean {
        val since = clock.now() - windowMillis
        // A level of 7 or more counts. One such entry within the last 72 hours is enough for true,
        // and no rows give false.
        return dao.since(since).any { it.level >= 7 }
    }

    private companion object {
        /**
         * 3,600,000 ms, so the 24-hour default window is 86,400,000 ms.
         */
        const val ONE_HOUR = 60L * 60L * 1000L
    }
}
