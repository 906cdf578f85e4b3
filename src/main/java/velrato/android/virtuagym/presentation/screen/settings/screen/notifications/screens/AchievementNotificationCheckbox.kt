/*
 * Draws the achievement notification toggle as a composable function object. Each invocation reads
 * the flag from the held state, resolves the grey shown when unchecked, and gives TrailingCheckbox
 * a toggle callback cached in the composition. Callers build it with state, accent color and view
 * model, then invoke it wherever a composable () -> Unit is expected.
 */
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
 * Checkbox row bound to isAchievementEnabled; the toggle callback uses kind 11.
 */
internal class AchievementNotificationCheckbox(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        val composer = currentComposer
        val checked = state.isAchievementEnabled
        val backgroundColor = colorResource(R.color.day_light_grey)
        // The checkbox callback is kept for as long as the view model stays the same
        composer.startReplaceGroup(1545568226)
        // Compares by identity against the view model seen in the previous composition, so an
        // equal but distinct instance still counts as a change and rebuilds the callback.
        val viewModelChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, as on first composition.
        if (viewModelChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = NotificationSettingsCallback(viewModel, 11)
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
