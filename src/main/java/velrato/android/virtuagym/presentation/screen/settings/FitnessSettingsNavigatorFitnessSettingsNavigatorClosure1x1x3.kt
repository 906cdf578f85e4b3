/*
 * Wraps the training settings navigation host as destination content of type
 * (AnimatedContentScope, NavBackStackEntry) -> Unit, with every dependency captured through the
 * constructor. On each composition it reads the current Android context and hands it, together
 * with the captured values, to TrainingNavHost; neither the scope nor the back stack entry is
 * used.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator

internal class FitnessSettingsNavigatorFitnessSettingsNavigatorClosure1x1x3(
    private val controller: NavHostController,
    private val preferences: AudioPreferences,
    private val details: UserDetails,
    private val mapper: UserSettingsPrefsDataMapper,
    private val interactor: TrainingSettingsDisplayDensityInteractor,
    private val routes: FitnessSettingScreenRoutes,
    private val onBack: () -> Unit,
    private val navigator: Navigator,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The context is read here rather than captured, because a composition local can only be
        // read while composing.
        val context = LocalContext.current
        // Finishing the activity is routed to onBack, which is wrapped in a new lambda on each
        // composition.
        TrainingNavHost(
            parentNavController = controller,
            audioPreferences = preferences,
            userDetails = details,
            context = context,
            userSettingsPrefsDataMapper = mapper,
            displayDensityInteractor = interactor,
            fitnessSettingScreenRoutes = routes,
            onFinishActivity = { onBack() },
            navigator = navigator,
        )
    }
}
