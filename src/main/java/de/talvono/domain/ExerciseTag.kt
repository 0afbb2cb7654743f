package de.talvono.domain

/** Tags describing characteristics of an exercise. */
enum class ExerciseTag {
    /** Substantial loading directly on the spine. */
    HIGH_AXIAL_LOAD,
    /** Loaded spinal flexion. */
    LOADED_SPINAL_FLEXION,
    /** Explosive rotation. */
    EXPLOSIVE_ROTATION,
    /** Places high load through the knee. */
    HIGH_KNEE_LOAD,
    /** Deep knee flexion. */
    DEEP_KNEE_FLEXION,
    /** Jumping or landing impact. */
    JUMPING_IMPACT,
    /** Load held or moved overhead. */
    OVERHEAD_LOAD,
    /** Heavy load on one side only. */
    HEAVY_ASYMMETRIC_LOAD,
    /** Loading at end-range lumbar extension/flexion. */
    END_RANGE_LUMBAR,
    /** Primarily trains torso stability. */
    CORE_STABILITY,
    /** Supported horizontal pulling. */
    SUPPORTED_ROW,
    /** Controlled hip hinge. */
    CONTROLLED_HIP_HINGE,
    /** Controlled range of motion. */
    CONTROLLED_RANGE_OF_MOTION,
    /** Joint mobility work. */
    MOBILITY,
    /** Unilateral work performed in a controlled manner. */
    UNILATERAL_CONTROLLED,
    /** Low mechanical impact. */
    LOW_IMPACT,
}
