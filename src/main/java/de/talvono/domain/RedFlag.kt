package de.talvono.domain

/**
 * Signals that warrant seeing a doctor rather than a training adjustment.
 */
enum class RedFlag {
    NUMBNESS,
    STRENGTH_LOSS,
    RADIATING_LIMB_PAIN,
    BLADDER_OR_BOWEL_CONTROL_LOSS,
    DIZZINESS_CHEST_PAIN_OR_BREATHLESSNESS,
    ACUTE_INJURY,
    /** Pain is markedly worse after training. */
    MARKED_WORSENING_AFTER_TRAINING,
    FEVER_WITH_SEVERE_PAIN,
    SUDDEN_SEVERE_NEW_PAIN,
}
