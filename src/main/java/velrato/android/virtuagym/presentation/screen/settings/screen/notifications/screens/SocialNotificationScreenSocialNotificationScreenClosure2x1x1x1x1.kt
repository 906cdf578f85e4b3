package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.navigation.NavController
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal class SocialNotificationScreenSocialNotificationScreenClosure2x1x1x1x1(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val navController: NavController
) : suspend CoroutineScope.() -> Unit {
    /**
     * Runs in the caller's coroutine scope, so cancelling that scope also cancels the pending
     * settings request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The action wraps the view model and nav controller so the put request can act on them
        // afterwards; 14 is passed through unchanged.
        val notificationAction = NotificationToggleAction(14, viewModel, navController)
        viewModel.sendPutRequestForUserSettings(notificationAction)
    }
}
