package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel

/** Builds the destinations of the training settings nav host. */
class TrainingNavHostLambda(
    private val trainingViewModel: SettingsTrainingViewModel,
    private val navController: NavHostController,
    private val routes: FitnessSettingScreenRoutes,
    private val onClose: () -> Unit,
    private val parentNavController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each route reuses the same transition objects, so all training screens slide alike; the
     * overview is the only destination that receives onClose and the parent controller, letting it
     * leave the nested host entirely.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Each content closure is a @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit object.
        // The overview is registered first; its route is the one this host is expected to start
        // from, and the other two destinations only get the local controller and view model.
        builder.composable(route = TrainingRoutes.OVERVIEW.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorTrainingNavHostClosure1x1x1(trainingViewModel, navController, routes, onClose, parentNavController).invoke(this, entry) })
        builder.composable(route = TrainingRoutes.COACH.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorTrainingNavHostClosure1x1x2(navController, trainingViewModel).invoke(this, entry) })
        builder.composable(route = TrainingRoutes.TRAINING_VIEW.route, enterTransition = navTransition(ElraLorFunction(29)), exitTransition = navTransition(ExtensionsLambda(8)), popEnterTransition = navTransition(ExtensionsLambda(0)), popExitTransition = navTransition(ExtensionsLambda(7)), content = { entry -> FitnessSettingsNavigatorTrainingNavHostClosure1x1x3(navController, trainingViewModel).invoke(this, entry) })
    }
}
