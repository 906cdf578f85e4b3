/*
 * Draws the trailing checkbox for the joined events reminder row, bound to
 * isScheduleReminderEnabled and writing each change straight back through the view model.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.pro.huxsport.R

internal class ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x5(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Colors follow the booking checkbox: the caller's color when checked and day_light_grey
        // when unchecked.
        TrailingCheckbox(
            checked = state.isScheduleReminderEnabled,
            checkedColor = color,
            uncheckedColor = colorResource(R.color.day_light_grey),
            onCheckedChange = { viewModel.setJoinedEventsReminderEnabled(it) },
        )
    }
}
