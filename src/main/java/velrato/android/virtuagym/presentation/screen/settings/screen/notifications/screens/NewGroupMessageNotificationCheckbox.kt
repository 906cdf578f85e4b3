/*
 * Shows the checkbox for new group message notifications as a composable function object. Invoke
 * reads the current flag, resolves the unchecked grey, obtains a toggle callback that is rebuilt
 * only for a new view model instance, and renders TrailingCheckbox with these values.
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
 * Checkbox row bound to isNewGroupMessageEnabled, whose callback kind is 12; changing one without the
 * other sends toggles to the wrong setting.
 */
internal class NewGroupMessageNotificationCheckbox(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        val composer = currentComposer
        // Taken from the state object given at construction; a copied state from the view model
        // appears here only once a new instance is built with it.
        val checked = state.isNewGroupMessageEnabled
        val backgroundColor = colorResource(R.color.day_light_grey)
        // The checkbox callback is kept for as long as the view model stays the same
        composer.startReplaceGroup(1545309316)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        if (viewModelChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = NotificationSettingsCallback(viewModel, 12)
            composer.updateRememberedValue(onCheckedChange)
        }
        composer.endReplaceGroup()
        // The cast relies on the slot holding a NotificationSettingsCallback that accepts the new
        // checked value as its single argument.
        TrailingCheckbox(
            checked = checked,
            checkedColor = color,
            uncheckedColor = backgroundColor,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
        )
    }
}
