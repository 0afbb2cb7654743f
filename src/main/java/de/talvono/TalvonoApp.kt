/*
 * Picks the app's first screen from the root view model's onboarded flag and maps every route to
 * its screen in one navigation graph. While the flag is null nothing is drawn. Once it is known,
 * HOME or ONBOARDING becomes the start destination. The sub-screens return through one shared
 * pop-back callback. Finishing onboarding or wiping all data goes through replaceAllWith, which
 * clears the whole back stack so Back cannot reach the screen left behind.
 */
package de.talvono

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.talvono.designsystem.TalvonoTheme
import de.talvono.feature.bodyprofile.ProfileScreen
import de.talvono.feature.coachchat.CoachScreen
import de.talvono.feature.documentupload.DocumentScreen
import de.talvono.feature.home.HomeScreen
import de.talvono.feature.home.HomeViewModel
import de.talvono.feature.onboarding.OnboardingScreen
import de.talvono.feature.painttracking.PainScreen
import de.talvono.feature.settings.SettingsScreen
import de.talvono.feature.trainingplan.PlanScreen
import de.talvono.ui.Routes

/** The app's root: onboarding until a person and body profile exist, then home and its screens. */
@Composable
fun TalvonoApp(rootViewModel: RootViewModel = hiltViewModel()) {
    val onboarded by rootViewModel.onboarded.collectAsStateWithLifecycle()
    TalvonoTheme {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // Nothing shows until the repository has answered.
            val start = when (onboarded) {
                // return@Surface leaves the Surface body empty for now; when the flow later emits
                // true or false, recomposition runs this block again and builds the graph.
                null -> return@Surface
                true -> Routes.HOME
                false -> Routes.ONBOARDING
            }
            val nav = rememberNavController()
            // One popBackStack callback serves every sub-screen, so Back on any of them shows
            // whatever entry lies below it, normally home.
            val back: () -> Unit = { nav.popBackStack() }
            NavHost(nav, startDestination = start) {
                composable(Routes.ONBOARDING) {
                    OnboardingScreen(onDone = {
                        rootViewModel.markOnboarded()
                        nav.replaceAllWith(Routes.HOME)
                    })
                }
                composable(Routes.HOME) {
                    val viewModel: HomeViewModel = hiltViewModel()
                    // Each time home is shown it reads the current pain and mode again.
                    LaunchedEffect(Unit) { viewModel.refresh() }
                    HomeScreen(onNavigate = { nav.navigate(it) }, viewModel = viewModel)
                }
                composable(Routes.PAIN) { PainScreen(onBack = back) }
                composable(Routes.PLAN) { PlanScreen(onBack = back) }
                composable(Routes.COACH) { CoachScreen(onBack = back) }
                composable(Routes.PROFILE) { ProfileScreen(onBack = back) }
                composable(Routes.DOCUMENTS) { DocumentScreen(onBack = back) }
                // The person and profile are gone after a wipe, so onboarding starts again.
                composable(Routes.SETTINGS) { SettingsScreen(onBack = back, onWiped = { nav.replaceAllWith(Routes.ONBOARDING) }) }
            }
        }
    }
}

/**
 * Navigates to route and pops everything up to and including the graph's root, so route is left as
 * the only entry; after a wipe, for example, the stack [HOME, SETTINGS] becomes [ONBOARDING].
 */
private fun NavHostController.replaceAllWith(route: String) =
    navigate(route) { popUpTo(graph.id) { inclusive = true } }
