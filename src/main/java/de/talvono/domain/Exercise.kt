package de.talvono.domain

/**
 * Exercise metadata with per-region load levels and tags.
 */
data class Exercise(
    val id: String,
    val name: String,
    val category: String,
    val equipment: Set<String> = emptySet(),
    val difficulty: Difficulty = Difficulty.BEGINNER,
    val axialLoad: LoadLevel = LoadLevel.LOW,
    val kneeLoad: LoadLevel = LoadLevel.LOW,
    val lumbarLoad: LoadLevel = LoadLevel.LOW,
    val hipLoad: LoadLevel = LoadLevel.LOW,
    val shoulderLoad: LoadLevel = LoadLevel.LOW,
    val tags: Set<ExerciseTag> = emptySet(),
    /** Ids of alternative exercises. */
    val alternatives: List<String> = emptyList(),
)
