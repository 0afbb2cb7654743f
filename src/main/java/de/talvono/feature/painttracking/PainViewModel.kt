/*
 * Exposes the stored pain history as a StateFlow and adds new pain entries through the same
 * repository. save never touches history directly, so any change in history has to come from the
 * repository's observed stream.
 */
package de.talvono.feature.painttracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.PainRepository
import de.talvono.domain.BodyRegion
import de.talvono.domain.PainEntry
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PainViewModel @Inject constructor(
    private val painRepository: PainRepository,
) : ViewModel() {

    /**
     * Starts as an empty list and keeps collecting for five seconds after the last subscriber
     * leaves, so a brief screen rotation does not restart the upstream flow.
     */
    val history: StateFlow<List<PainEntry>> = painRepository.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun save(region: BodyRegion, level: Int, isNew: Boolean) {
        viewModelScope.launch {
            painRepository.add(
                PainEntry(bodyRegion = region, level = level, isNew = isNew),
            )
        }
    }
}
