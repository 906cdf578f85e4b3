/*
 * Supplies the composable content for the training overview destination. The navigation host calls
 * invoke with its animation scope and back-stack entry, and neither is used. It builds a
 * ScreenActionFunction from the routes, back callback and both nav controllers, then passes the
 * overview screen a lambda that calls it.
 */
package velrato.android.virtuagym.presentation.screen.settings

import app.screen.actions.ScreenActionFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingOverviewScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel

internal class FitnessSettingsNavigatorTrainingNavHostClosure1x1x1(
    val viewModel: SettingsTrainingViewModel,
    val navController: NavHostController,
    val routes: FitnessSettingScreenRoutes,
    val onBack: () -> Unit,
    val parentNavController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on four values, so the same ScreenActionFunction is reused across recompositions
        // and is rebuilt only when any of them changes identity or equality.
        val screenActionFunction = remember(
            routes, onBack, navController, parentNavController,
            calculation = { ScreenActionFunction(routes, onBack, navController, parentNavController) }
        )
        // Passes a wrapping lambda instead of the function object itself; it calls the remembered
        // instance each time the screen triggers it.
        SettingsTrainingOverviewScreen(
            viewModel,
            navController,
            { screenActionFunction() }
        )
    }
}
