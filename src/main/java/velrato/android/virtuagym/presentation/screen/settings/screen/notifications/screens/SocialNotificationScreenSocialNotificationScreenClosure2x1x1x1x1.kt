/*
 * Builds a suspend block that wraps the viewModel and navController in a NotificationToggleAction
 * created with 14 and passes it to sendPutRequestForUserSettings. Nothing is sent until a
 * coroutine runs the block.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.navigation.NavController
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal fun SocialNotificationScreenSocialNotificationScreenClosure2x1x1x1x1(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavController
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    val notificationAction = NotificationToggleAction(14, viewModel, navController)
    viewModel.sendPutRequestForUserSettings(notificationAction)
}
