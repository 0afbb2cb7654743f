package de.talvono.content

import de.talvono.domain.Exercise
import de.talvono.engine.RestrictionRule

/** The validated content the runtime uses: exercise library + restriction rules. */
data class ContentBundle(
    val rulesetVersion: String,
    val exercises: List<Exercise>,
    val rules: List<RestrictionRule>,
)
