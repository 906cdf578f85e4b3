/*
 * Draws the trailing text for the reminder row, showing the value from
 * ReminderNotificationController.getReminderInAdvance() formatted for display in the caller's
 * color.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import android.content.Context
import androidx.compose.runtime.Composable
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import androidx.compose.ui.graphics.Color
import velrato.android.compose.trailing.TrailingText
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel

internal class ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x7(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val context: Context,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value is read from the controller each time this runs rather than from the view
        // model's state, and context is passed so it can be turned into a displayable string.
        TrailingText(
            text = ReminderNotificationController.getReminderInAdvance().toDisplayableString(context),
            color = color,
        )
    }
}
