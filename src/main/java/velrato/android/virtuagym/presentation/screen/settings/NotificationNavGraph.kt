/*
 * Registers the notification settings destinations on a navigation graph. When invoke is called
 * with a builder, it adds five composable routes taken from NotificationRoutes, each with the same
 * enter, exit, pop-enter and pop-exit transition arguments. All five receive the one view model
 * and inner nav controller passed to the constructor. Only the overview destination is also given
 * the parent controller, through a closure object that is invoked with the composable scope as its
 * receiver.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
import velrato.android.compose.extensions.ExtensionsLambda
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ActivityNotificationScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.GoalsNotificationScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.ScheduleNotificationScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.SocialNotificationScreen

/**
 * As a Function1 over NavGraphBuilder, an instance can be handed on as a graph-building function
 * and later invoked with the builder.
 */
class NotificationNavGraph(
    val viewModel: FitnessSettingsNotificationViewModel,
    val navController: NavHostController,
    val parentNavController: NavHostController
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each call adds all five routes again, so it should run once per builder; a repeated route
     * string would register a second destination under the same route.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The start destination is chosen where the NavHost is created, not by this order. The
        // content lambda constructs a new closure object each time it composes and calls it with
        // this AnimatedContentScope and the back-stack entry.
        builder.composable(
            route = NotificationRoutes.OVERVIEW.route,
            enterTransition = navTransition(ElraLorFunction(29)),
            exitTransition = navTransition(ExtensionsLambda(8)),
            popEnterTransition = navTransition(ExtensionsLambda(0)),
            popExitTransition = navTransition(ExtensionsLambda(7)),
            content = { entry -> FitnessSettingsNavigatorNotificationNavHostClosure1x1x1(viewModel, navController, parentNavController).invoke(this, entry) }
        )
        // This screen and the schedule, social and goals screens get only the view model and the
        // inner controller, never the parent controller.
        builder.composable(
            route = NotificationRoutes.ACTIVITY.route,
            enterTransition = navTransition(ElraLorFunction(29)),
            exitTransition = navTransition(ExtensionsLambda(8)),
            popEnterTransition = navTransition(ExtensionsLambda(0)),
            popExitTransition = navTransition(ExtensionsLambda(7)),
            content = {
                ActivityNotificationScreen(viewModel, navController)
            }
        )
        // Uses the same four transition arguments as every other route here, so changing one
        // destination's animation means editing its own block.
        builder.composable(
            route = NotificationRoutes.SCHEDULE.route,
            enterTransition = navTransition(ElraLorFunction(29)),
            exitTransition = navTransition(ExtensionsLambda(8)),
            popEnterTransition = navTransition(ExtensionsLambda(0)),
            popExitTransition = navTransition(ExtensionsLambda(7)),
            content = {
                ScheduleNotificationScreen(viewModel, navController)
            }
        )
        // Each content lambda ignores its back-stack entry, so these screens read no navigation
        // arguments.
        builder.composable(
            route = NotificationRoutes.SOCIAL.route,
            enterTransition = navTransition(ElraLorFunction(29)),
            exitTransition = navTransition(ExtensionsLambda(8)),
            popEnterTransition = navTransition(ExtensionsLambda(0)),
            popExitTransition = navTransition(ExtensionsLambda(7)),
            content = {
                SocialNotificationScreen(viewModel, navController)
            }
        )
        // Registered under the plain "goals" string held in NotificationRoutes.GOALS; navigate
        // using that enum's route property.
        builder.composable(
            route = NotificationRoutes.GOALS.route,
            enterTransition = navTransition(ElraLorFunction(29)),
            exitTransition = navTransition(ExtensionsLambda(8)),
            popEnterTransition = navTransition(ExtensionsLambda(0)),
            popExitTransition = navTransition(ExtensionsLambda(7)),
            content = {
                GoalsNotificationScreen(viewModel, navController)
            }
        )
    }
}
