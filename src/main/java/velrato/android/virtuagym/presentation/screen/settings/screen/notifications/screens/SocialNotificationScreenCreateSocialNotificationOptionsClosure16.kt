/*
 * Draws a trailing checkbox whose checked value is state.isNewFollowerEnabled, shown with the
 * given checked color and a grey tint. Toggles are forwarded to a NotificationSettingsCallback
 * built from the viewModel and 8.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState

internal class SocialNotificationScreenCreateSocialNotificationOptionsClosure16(
    private val state: SettingsNotificationState,
    private val checkedColor: Color,
    private val viewModel: FitnessSettingsNotificationViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isChecked = state.isNewFollowerEnabled
        val tint = colorResource(R.color.day_light_grey)
        // Caching the callback on viewModel keeps the lambda passed to TrailingCheckbox stable,
        // and it is rebuilt only for a different viewModel.
        val onCheckedChange = remember(viewModel) { NotificationSettingsCallback(viewModel, 8) as (Boolean) -> Unit }
        TrailingCheckbox(isChecked, checkedColor, tint, onCheckedChange)
    }
}
