/*
 * Turns local diagnosis and pain data into exercise-engine decisions, then stores each resulting
 * plan and its exercise rows through the DAO and logs completed sessions against a plan id. In
 * generate, state is gathered by buildInput, the engine decides, the plan row is written first,
 * and its returned id keys the exercise rows. The read methods pass straight through to the DAO,
 * and every stored timestamp comes from the injected clock.
 */
package de.talvono.data

import de.talvono.content.ContentBundle
import de.talvono.data.db.TrainingDao
import de.talvono.data.db.WorkoutExerciseEntity
import de.talvono.data.db.WorkoutPlanEntity
import de.talvono.data.db.WorkoutSessionEntity
import de.talvono.domain.RedFlag
import de.talvono.domain.TrainingMode
import de.talvono.engine.EngineInput
import de.talvono.engine.ExerciseIntelligenceEngine
import de.talvono.engine.SafetyEvaluator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrainingRepository @Inject constructor(
    private val trainingDao: TrainingDao,
    private val diagnosisRepository: DiagnosisRepository,
    private val painRepository: PainRepository,
    private val engine: ExerciseIntelligenceEngine,
    private val content: ContentBundle,
    private val clock: Clock,
) {
    /** Assemble the engine input from current local state. */
    suspend fun buildInput(redFlags: Set<RedFlag>): EngineInput = EngineInput(
        diagnoses = diagnosisRepository.getActiveDomain(),
        painEntries = painRepository.currentPain(),
        redFlags = redFlags,
        wasRecentlyInSafeMode = painRepository.wasRecentlyInSafeMode(),
        availableExercises = content.exercises,
    )

    /**
     * Unlike generate, this uses only current pain and the recent safe-mode flag, with no
     * diagnoses, red flags or exercise catalogue, so it cannot show what a full plan would
     * contain.
     */
    suspend fun currentMode(): TrainingMode {
        val currentPain = painRepository.currentPain()
        // The second evaluator parameter keeps its default value.
        return SafetyEvaluator.evaluate(
            currentPain,
            wasRecentlyInSafeMode = painRepository.wasRecentlyInSafeMode(),
        )
    }

    /** Generate and persist a plan. Plans without exercises are stored too. */
    suspend fun generate(redFlags: Set<RedFlag> = emptySet()): GeneratedPlan {
        // Each call re-reads diagnoses and pain, so two calls can see different state.
        val decision = engine.decide(buildInput(redFlags))
        // The plan must be inserted before its exercises because each exercise row needs this
        // returned planId; the reason falls back to the headline when there is no safety notice.
        val planId = trainingDao.insertPlan(
            WorkoutPlanEntity(
                title = decision.headline,
                mode = decision.mode.name,
                generatedReason = decision.safetyNotice ?: decision.headline,
                rulesetVersion = decision.rulesetVersion,
                createdAt = clock.now(),
            ),
        )
        // An empty decision skips the exercise insert but keeps the plan row already written.
        if (decision.items.isNotEmpty()) {
            trainingDao.insertExercises(
                decision.items.map { item ->
                    WorkoutExerciseEntity(
                        planId = planId,
                        exerciseId = item.exercise.id,
                        name = item.exercise.name,
                        sets = item.sets,
                        reps = item.reps,
                        explanation = item.explanation,
                        alternatives = item.exercise.alternatives,
                    )
                },
            )
        }
        return GeneratedPlan(planId, decision)
    }

    suspend fun latestPlan(): WorkoutPlanEntity? = trainingDao.latestPlan()

    suspend fun exercisesFor(planId: Long): List<WorkoutExerciseEntity> =
        trainingDao.exercisesFor(planId)

    /**
     * All ratings and notes are nullable and stored unchanged; the DAO's returned id is passed
     * back.
     */
    suspend fun logSession(
        planId: Long,
        perceivedExertion: Int?,
        painBefore: Int?,
        painAfter: Int?,
        notes: String?,
    ): Long = trainingDao.insertSession(
        WorkoutSessionEntity(
            planId = planId,
            completedAt = clock.now(),
            perceivedExertion = perceivedExertion,
            painBefore = painBefore,
            painAfter = painAfter,
            notes = notes,
        ),
    )
}
