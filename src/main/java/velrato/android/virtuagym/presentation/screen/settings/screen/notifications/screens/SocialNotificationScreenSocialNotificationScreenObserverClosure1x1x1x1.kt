package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that reloads the social notification settings from the view model; it ignores the
 * scope it runs in and does nothing else.
 */
internal class SocialNotificationScreenSocialNotificationScreenObserverClosure1x1x1x1(
    private val viewModel: FitnessSettingsNotificationViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchSocialSettings()
    }
}
