/*
 * Stores string lists as newline-joined text.
 */
package de.talvono.data.db

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromStringList(value: List<String>): String = value.joinToString("\n")

    /**
     * Empty text reads back as an empty list, matching how one is written.
     */
    @TypeConverter
    fun toStringList(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split("\n")
}
