/*
 * Mirrors the repository's active diagnoses as a StateFlow and forwards add and deactivate calls
 * in viewModelScope coroutines; changes appear only once the observed flow emits.
 */
package de.talvono.feature.bodyprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.DiagnosisRepository
import de.talvono.data.DiagnosisView
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Aktive Diagnosen anzeigen, manuell hinzufügen und deaktivieren. */
class ProfileViewModel @Inject constructor(
    private val diagnosisRepository: DiagnosisRepository,
) : ViewModel() {

    /**
     * Empty until the first emission; the upstream stays collected for 5 s after the last
     * subscriber leaves, so a quick rotation does not restart it.
     */
    val diagnoses: StateFlow<List<DiagnosisView>> = diagnosisRepository.observeActiveViews()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun add(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch { diagnosisRepository.addFromText(text) }
    }

    fun remove(id: Long) {
        viewModelScope.launch { diagnosisRepository.deactivate(id) }
    }
}
