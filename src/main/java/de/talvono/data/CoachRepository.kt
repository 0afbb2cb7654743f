/*
 * Records a coach chat and answers questions using a context built from the training mode, active
 * diagnosis names and highest pain level. Each question is stored as a user message before the
 * coach is asked, and the reply is stored afterwards tagged with the mode name, so a failing coach
 * call leaves the question stored without a reply.
 */
package de.talvono.data

import de.talvono.ai.Coach
import de.talvono.ai.CoachContext
import de.talvono.ai.CoachReply
import de.talvono.data.db.CoachDao
import de.talvono.data.db.CoachMessageEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CoachRepository @Inject constructor(
    private val dao: CoachDao,
    private val coach: Coach,
    private val diagnosisRepository: DiagnosisRepository,
    private val painRepository: PainRepository,
    private val trainingRepository: TrainingRepository,
    private val clock: Clock,
) {
    fun observeMessages(): Flow<List<CoachMessageEntity>> = dao.observeAll()

    suspend fun ask(question: String): CoachReply {
        dao.insert(
            CoachMessageEntity(
                role = "user",
                content = question,
                createdAt = clock.now(),
            ),
        )

        // Highest current pain level, 0 when no pain entries exist
        val maxPain = painRepository.currentPain().maxOfOrNull { it.level } ?: 0
        // hasRedFlags is always false here, whatever the pain or diagnoses.
        val context = CoachContext(
            mode = trainingRepository.currentMode(),
            activeDiagnoses = diagnosisRepository.getActiveDomain().map { it.name },
            maxPain = maxPain,
            hasRedFlags = false,
        )
        val reply = coach.answer(context, question)
        // The clock is read again, so the reply gets its own timestamp.
        dao.insert(
            CoachMessageEntity(
                role = "coach",
                content = reply.text,
                contextType = context.mode.name,
                createdAt = clock.now(),
            ),
        )
        return reply
    }
}
