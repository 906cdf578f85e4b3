/*
 * Turns a fixed index into one step on navController: indexes 2 to 5 each push a notification
 * subroute, while 0, 1 and any other value pop the top entry.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.navigation.NavHostController

/** Pops back or opens a notification settings route, depending on [index]. */
class RouteNavigationAction(
    private val navController: NavHostController,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // For example, 4 opens GOALS, while 9 falls to else and pops once.
        when(index) {
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.navigate(NotificationRoutes.ACTIVITY.route)
            3 -> navController.navigate(NotificationRoutes.SCHEDULE.route)
            4 -> navController.navigate(NotificationRoutes.GOALS.route)
            5 -> navController.navigate(NotificationRoutes.SOCIAL.route)
            else -> navController.popBackStack()
        }
    }
}
