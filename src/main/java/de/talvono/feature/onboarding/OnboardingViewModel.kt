/*
 * Saves onboarding answers in order: the user, then the body profile, then each diagnosis parsed
 * from the free text. All of this runs in one coroutine, and onDone is called last.
 */
package de.talvono.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvono.data.DiagnosisRepository
import de.talvono.data.ProfileRepository
import de.talvono.data.db.BodyProfileEntity
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val diagnosisRepository: DiagnosisRepository,
) : ViewModel() {
    fun complete(name: String, age: Int?, goal: String, location: String, diagnosesText: String, onDone: () -> Unit) {
        viewModelScope.launch {
            profileRepository.saveUser(name, age, null, null, null)
            // A blank goal yields an empty goals list rather than a list holding a blank entry.
            profileRepository.saveProfile(
                BodyProfileEntity(
                    goals = listOf(goal).filter { it.isNotBlank() },
                    trainingLocation = location,
                )
            )
            // Splits on newlines and commas, trims each part and drops empty ones, so "Knee,
            // \nBack" gives "Knee" and "Back".
            diagnosesText.split('\n', ',').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                diagnosisRepository.addFromText(it)
            }
            // Runs only after every save and addFromText call above has returned.
            onDone()
        }
    }
}
