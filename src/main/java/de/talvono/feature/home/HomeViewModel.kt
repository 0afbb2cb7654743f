/*
 * Builds the home screen state from the profile, pain and training repositories and publishes it
 * as a read-only StateFlow. Construction triggers a first refresh. Each refresh launches a
 * coroutine in the ViewModel scope and replaces the whole state in one assignment.
 */
package de.talvono.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.PainRepository
import de.talvono.data.ProfileRepository
import de.talvono.data.TrainingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val painRepository: PainRepository,
    private val trainingRepository: TrainingRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state
    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            // The highest pain level wins, so levels 3 and 7 give 7; an empty result gives 0.
            val pain = painRepository.currentPain().maxOfOrNull { it.level } ?: 0
            _state.value = HomeUiState(
                name = profileRepository.getUser()?.name.orEmpty(),
                maxPain = pain,
                mode = trainingRepository.currentMode(),
            )
        }
    }
}
