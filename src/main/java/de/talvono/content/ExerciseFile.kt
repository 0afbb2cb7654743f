package de.talvono.content

import kotlinx.serialization.Serializable

/** Top-level wrapper for a single exercises file. */
@Serializable
internal data class ExerciseFile(val meta: ContentMeta, val exercises: List<ExerciseDto>)
