/*
 * Fetches the class booking or cancellation setting through the view model when launched in a
 * coroutine.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal class ScheduleNotificationScreenScheduleNotificationScreenObserverClosure1x1x1x1(
    private val viewModel: FitnessSettingsNotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is returned here; the view model alone handles the result.
        viewModel.getClassBookingOrCancellation()
    }
}
