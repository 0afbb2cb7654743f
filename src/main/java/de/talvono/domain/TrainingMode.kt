package de.talvono.domain

/** How today's training plan is shaped. */
enum class TrainingMode {
    /** Run the full session unchanged. */
    NORMAL,
    /** Run a trimmed-down version. */
    ADAPTED,
    /** Protect the painful area. */
    SAFE_MODE,
    /** Gradual return to training. */
    RETURN_TO_TRAINING,
    /** Reduce volume/intensity without skipping entirely. */
    DELOAD,
}
