/*
 * Supplies the composable content for the coach gender settings screen, rendering it with the view
 * model and controller held by this object. The host's animation scope and back-stack entry are
 * ignored.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsCoachGenderScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel

internal class FitnessSettingsNavigatorTrainingNavHostClosure1x1x2(
    val navController: NavHostController,
    val viewModel: SettingsTrainingViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Takes the view model first and the controller second, which is the reverse of this
        // class's constructor order.
        SettingsCoachGenderScreen(
            viewModel,
            navController
        )
    }
}
