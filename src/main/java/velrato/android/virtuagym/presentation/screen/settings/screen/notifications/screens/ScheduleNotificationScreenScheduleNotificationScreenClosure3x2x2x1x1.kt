/*
 * Toggles the class booking or cancellation push setting when launched in a coroutine, writing the
 * opposite of the value the captured state currently shows.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import kotlinx.coroutines.CoroutineScope

internal class ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x2x1x1(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val state: SettingsNotificationState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The new value is derived from the state captured when this object was built, not read
        // fresh: if hasClassBookingOrCancellationEnabled was false, true is sent.
        viewModel.setClassBookingOrCancellation(
            UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING,
            !state.hasClassBookingOrCancellationEnabled,
        )
    }
}
