/*
 * Shows the notification overview inside a nested notification host. Its back action first tries
 * the nested controller and falls back to the root one.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.NotificationOverviewScreen

internal class FitnessSettingsNavigatorNotificationNavHostClosure1x1x1(
    private val model: FitnessSettingsNotificationViewModel,
    private val controller: NavHostController,
    private val rootController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The same view model instance, fixed at construction, is passed in on every composition.
        NotificationOverviewScreen(
            viewModel = model,
            navController = controller,
            onBackPressed = {
                // Leave the nested host through the root one once it has nothing left to pop
                if (!controller.popBackStack()) {
                    // Runs only when the nested controller's popBackStack returns false, meaning
                    // it popped nothing, so a single press never pops both stacks.
                    rootController.popBackStack()
                }
            },
        )
    }
}
