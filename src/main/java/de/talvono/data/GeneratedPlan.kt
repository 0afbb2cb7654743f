package de.talvono.data

import de.talvono.engine.TrainingDecision

/** Ergebnis einer Planerstellung: gespeicherte PlanId + berechnete Entscheidung. */
data class GeneratedPlan(
    val planId: Long,
    val decision: TrainingDecision,
)
