/*
 * Outcome of an upsert: inserted, updated, or left unchanged.
 */
package de.talvono.data

enum class UpsertResult { INSERTED, UPDATED, UNCHANGED }
