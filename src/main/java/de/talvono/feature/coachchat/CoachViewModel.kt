/*
 * Mirrors the stored coach messages as a StateFlow and sends non-blank questions to the repository
 * in a viewModelScope coroutine; new messages appear only through the observed flow.
 */
package de.talvono.feature.coachchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.CoachRepository
import de.talvono.data.db.CoachMessageEntity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Coach-Chat: Nachrichten beobachten und Fragen an den Coach stellen. */
class CoachViewModel @Inject constructor(
    private val coachRepository: CoachRepository,
) : ViewModel() {

    val messages: StateFlow<List<CoachMessageEntity>> = coachRepository.observeMessages()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun ask(question: String) {
        // Blank or whitespace-only questions are dropped with no repository call and no feedback.
        if (question.isBlank()) return
        viewModelScope.launch { coachRepository.ask(question) }
    }
}
