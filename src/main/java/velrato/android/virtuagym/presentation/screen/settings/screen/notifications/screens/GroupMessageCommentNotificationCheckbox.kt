/*
 * Binds the setting for comments on group messages to a trailing checkbox. The owning screen
 * constructs it with state, accent color and view model and invokes it as row content. Inside
 * invoke, the toggle callback is reused across recompositions until the view model instance
 * changes, and the colors are picked by checked state.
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
 * Checkbox row bound to isCommentOnGroupMessagesEnabled and callback kind 13.
 */
internal class GroupMessageCommentNotificationCheckbox(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        val composer = currentComposer
        val checked = state.isCommentOnGroupMessagesEnabled
        // Looked up on every composition, so the unchecked color follows the current resource
        // configuration.
        val backgroundColor = colorResource(R.color.day_light_grey)
        // The checkbox callback is kept for as long as the view model stays the same
        composer.startReplaceGroup(1545341515)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        if (viewModelChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = NotificationSettingsCallback(viewModel, 13)
            composer.updateRememberedValue(onCheckedChange)
        }
        composer.endReplaceGroup()
        // Checked rows use the accent color given to the constructor, and unchecked rows use the
        // resource grey.
        TrailingCheckbox(
            checked = checked,
            checkedColor = color,
            uncheckedColor = backgroundColor,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
        )
    }
}
