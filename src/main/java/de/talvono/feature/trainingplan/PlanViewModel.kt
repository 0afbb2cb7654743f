/*
 * Keeps the training plan screen's state in one flow. Construction generates a plan at once, and
 * completing a session logs it, may record pain, and then generates the next plan. Both paths
 * launch separately, so feedbackSaved decides which result is kept.
 */
package de.talvono.feature.trainingplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.PainRepository
import de.talvono.data.TrainingRepository
import de.talvono.domain.BodyRegion
import de.talvono.domain.PainEntry
import de.talvono.domain.PainTiming
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlanViewModel @Inject constructor(
    private val trainingRepository: TrainingRepository,
    private val painRepository: PainRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(PlanUiState())
    val state: StateFlow<PlanUiState> = _state

    init {
        generate()
    }

    fun generate() {
        viewModelScope.launch {
            val generated = trainingRepository.generate()
            // Replaces the whole state, unless a finished session has already shown a newer plan.
            _state.update { if (it.feedbackSaved) it else PlanUiState(decision = generated.decision, planId = generated.planId) }
        }
    }

    /** Logs the finished session, records any pain felt afterwards, then regenerates the plan. */
    fun completeSession(exertion: Int, painAfter: Int, region: BodyRegion, notes: String) {
        // planId is read before launching, so the session is logged against the plan shown when
        // the call was made.
        val planId = _state.value.planId
        viewModelScope.launch {
            trainingRepository.logSession(planId, exertion, null, painAfter, notes)
            // A level of zero or below counts as no pain, and no entry is stored.
            if (painAfter > 0) {
                painRepository.add(
                    PainEntry(bodyRegion = region, level = painAfter, timing = PainTiming.AFTER_TRAINING),
                )
            }
            val generated = trainingRepository.generate()
            // Once feedbackSaved is set it is never cleared, so every later generate() result is
            // dropped for the life of this view model.
            _state.update { PlanUiState(decision = generated.decision, planId = generated.planId, feedbackSaved = true) }
        }
    }
}
