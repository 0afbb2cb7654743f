package de.talvono.data

import androidx.room.withTransaction
import de.talvono.data.db.TalvonoDatabase
import javax.inject.Inject
import javax.inject.Singleton

/** Datenwartung: vollständiger lokaler Reset aller Tabellen. */
@Singleton
class MaintenanceRepository @Inject constructor(
    private val database: TalvonoDatabase,
) {
    /** Leert alle Tabellen innerhalb einer Transaktion. */
    suspend fun wipeAll() {
        // Only rows are removed; the tables remain, so the database is usable right after the
        // wipe.
        database.withTransaction { database.clearAllTables() }
    }
}
