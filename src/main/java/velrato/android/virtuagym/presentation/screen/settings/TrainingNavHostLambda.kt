package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.runtime.internal.composableLambdaInstance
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
        // The overview is registered first; its route is the one this host is expected to start
        // from, and the other two destinations only get the local controller and view model.
        builder.composable(route = TrainingRoutes.OVERVIEW.route, enterTransition = ElraLorFunction(29), exitTransition = ExtensionsLambda(8), popEnterTransition = ExtensionsLambda(0), popExitTransition = ExtensionsLambda(7), content = composableLambdaInstance(2044491800, true, FitnessSettingsNavigatorTrainingNavHostClosure1x1x1(trainingViewModel, navController, routes, onClose, parentNavController)))
        builder.composable(route = TrainingRoutes.COACH.route, enterTransition = ElraLorFunction(29), exitTransition = ExtensionsLambda(8), popEnterTransition = ExtensionsLambda(0), popExitTransition = ExtensionsLambda(7), content = composableLambdaInstance(2083197839, true, FitnessSettingsNavigatorTrainingNavHostClosure1x1x2(navController, trainingViewModel)))
        builder.composable(route = TrainingRoutes.TRAINING_VIEW.route, enterTransition = ElraLorFunction(29), exitTransition = ExtensionsLambda(8), popEnterTransition = ExtensionsLambda(0), popExitTransition = ExtensionsLambda(7), content = composableLambdaInstance(1851935120, true, FitnessSettingsNavigatorTrainingNavHostClosure1x1x3(navController, trainingViewModel)))
    }
}
