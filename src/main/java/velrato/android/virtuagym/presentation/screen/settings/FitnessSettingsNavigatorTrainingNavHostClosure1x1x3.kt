/*
 * Supplies the composable content for the training view settings screen, rendering it with the
 * controller and view model held by this object. The host's animation scope and back-stack entry
 * are ignored.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewScreen

internal class FitnessSettingsNavigatorTrainingNavHostClosure1x1x3(
    val navController: NavHostController,
    val viewModel: SettingsTrainingViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Takes the controller first and the view model second, unlike the coach gender screen.
        SettingsTrainingViewScreen(
            navController,
            viewModel
        )
    }
}
