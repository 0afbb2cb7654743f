/*
 * Supplies the current time as a Long through a replaceable interface.
 */
package de.talvono.data

interface Clock {
    fun now(): Long
}
