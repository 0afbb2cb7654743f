/*
 * Gives the settings screen its content bundle and a data wipe that runs in the view model's
 * scope.
 */
package de.talvono.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.content.ContentBundle
import de.talvono.data.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val maintenanceRepository: MaintenanceRepository,
    val content: ContentBundle,
) : ViewModel() {

    /** Wipes all stored data, then notifies the caller. */
    fun wipeAll(onDone: () -> Unit) {
        viewModelScope.launch {
            maintenanceRepository.wipeAll()
            // Runs only after wipeAll returns normally; if the wipe throws or the scope is
            // cancelled first, onDone is never called.
            onDone()
        }
    }
}
