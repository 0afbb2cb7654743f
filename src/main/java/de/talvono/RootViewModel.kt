package de.talvono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Tracks whether the user has completed onboarding; null until the
 * repository has been queried.
 */
class RootViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Null means not loaded yet, which is distinct from false, meaning not onboarded.
     */
    private val _onboarded = MutableStateFlow<Boolean?>(null)
    val onboarded: StateFlow<Boolean?> = _onboarded

    init {
        viewModelScope.launch {
            _onboarded.value = profileRepository.isOnboarded()
        }
    }

    /** Marks onboarding as completed. */
    fun markOnboarded() {
        // Sets only the in-memory flag; the repository is not written here.
        _onboarded.value = true
    }
}
