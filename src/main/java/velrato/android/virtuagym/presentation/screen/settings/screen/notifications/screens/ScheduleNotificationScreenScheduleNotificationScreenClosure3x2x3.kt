/*
 * Draws the trailing checkbox for the class booking or cancellation row; each change launches a
 * coroutine in the captured scope that stores the checkbox's new value through the view model.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x3(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val scope: CoroutineScope,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caller supplies the checked color, while the unchecked color always comes from the
        // day_light_grey resource.
        TrailingCheckbox(
            checked = state.hasClassBookingOrCancellationEnabled,
            checkedColor = color,
            uncheckedColor = colorResource(R.color.day_light_grey),
            onCheckedChange = { enabled ->
                scope.launch(
                    block = ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x3x1x1x1(viewModel, enabled),
                )
            },
        )
    }
}
