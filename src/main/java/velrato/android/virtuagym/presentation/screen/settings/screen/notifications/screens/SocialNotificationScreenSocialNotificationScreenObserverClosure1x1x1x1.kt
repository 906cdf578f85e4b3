/*
 * Builds a suspend block that calls getSocialSettings on the viewModel when a coroutine runs it;
 * creating the block does not start a fetch by itself.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal fun SocialNotificationScreenSocialNotificationScreenObserverClosure1x1x1x1(
    viewModel: FitnessSettingsNotificationViewModel
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    viewModel.getSocialSettings()
}
