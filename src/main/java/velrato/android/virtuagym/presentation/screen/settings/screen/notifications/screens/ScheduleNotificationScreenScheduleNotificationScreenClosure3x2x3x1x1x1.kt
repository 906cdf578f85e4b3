/*
 * Stores an explicit enabled value for the class booking push setting, as launched by the booking
 * checkbox.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

internal class ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x3x1x1x1(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is the one handed to the checkbox callback, not an inversion of captured
        // state, so the write matches what the checkbox reports.
        viewModel.setClassBookingOrCancellation(
            UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING,
            enabled,
        )
    }
}
