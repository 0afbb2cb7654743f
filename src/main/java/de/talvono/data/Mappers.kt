/*
 * Converts stored Room entities into domain objects. Enum fields are stored as strings and parsed
 * back by constant name through enumOrDefault, so a stored value that matches no constant yields a
 * fixed default instead of throwing.
 */
package de.talvono.data

import de.talvono.data.db.DiagnosisEntity
import de.talvono.data.db.PainEntryEntity
import de.talvono.domain.BodyRegion
import de.talvono.domain.Diagnosis
import de.talvono.domain.DiagnosisSource
import de.talvono.domain.PainEntry
import de.talvono.domain.PainTiming
import de.talvono.domain.PainTrend
import de.talvono.domain.PainType
import de.talvono.domain.Side

// ---- Entity -> Domain ----

fun DiagnosisEntity.toDomain(): Diagnosis = Diagnosis(
    name = name,
    slug = slug,
    bodyRegion = enumOrDefault(bodyRegion, BodyRegion.UNKNOWN),
    standardizedCode = standardizedCode,
    codeSystem = codeSystem,
    source = enumOrDefault(source, DiagnosisSource.MANUAL),
    confirmedByUser = confirmedByUser,
    active = active,
)

/**
 * Each enum field has its own fallback, so a side string not found in Side becomes Side.NONE. The
 * domain timestampMillis is taken from the entity's createdAt.
 */
fun PainEntryEntity.toDomain(): PainEntry = PainEntry(
    bodyRegion = enumOrDefault(bodyRegion, BodyRegion.UNKNOWN),
    level = level,
    side = enumOrDefault(side, Side.NONE),
    type = enumOrDefault(type, PainType.UNKNOWN),
    trend = enumOrDefault(trend, PainTrend.STABLE),
    timing = enumOrDefault(timing, PainTiming.UNRELATED),
    isNew = isNew,
    timestampMillis = createdAt,
)

/** Unbekannte gespeicherte Werte fallen auf [default] zurück. */
inline fun <reified E : Enum<E>> enumOrDefault(value: String, default: E): E =
    runCatching { enumValueOf<E>(value) }.getOrDefault(default)
