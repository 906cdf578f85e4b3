package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Draws the trailing checkbox for one social notification row; the checked state comes from
 * isLikesEnabled and toggles go to the view model through callback kind 10.
 */
internal class LikesNotificationCheckbox(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        val composer = currentComposer
        // Read on every recomposition, so the checkbox follows the latest state passed in.
        val checked = state.isLikesEnabled
        val backgroundColor = colorResource(R.color.day_light_grey)
        // The checkbox callback is kept for as long as the view model stays the same
        composer.startReplaceGroup(1545278396)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        // Composer.Empty marks the first composition; a new view model instance also forces a
        // fresh callback so toggles never reach a stale one.
        if (viewModelChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = NotificationSettingsCallback(viewModel, 10)
            composer.updateRememberedValue(onCheckedChange)
        }
        composer.endReplaceGroup()
        TrailingCheckbox(
            checked = checked,
            checkedColor = color,
            uncheckedColor = backgroundColor,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
        )
    }
}
