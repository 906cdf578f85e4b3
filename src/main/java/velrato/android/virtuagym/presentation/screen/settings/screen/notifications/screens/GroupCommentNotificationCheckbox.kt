/*
 * Renders the toggle for notifications about comments on group comments, packaged as a callable
 * object that stands in for a composable lambda. The checked value flows in from the held settings
 * state, and toggles flow out through a callback created once per view model instance.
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
 * Checkbox row bound to isCommentOnGroupCommentEnabled with callback kind 14; the pairing is fixed by hand
 * in each class.
 */
internal class GroupCommentNotificationCheckbox(
    private val state: SettingsNotificationState,
    private val color: Color,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : @Composable () -> Unit {
    @Composable
    public override operator fun invoke() {
        val composer = currentComposer
        val checked = state.isCommentOnGroupCommentEnabled
        val backgroundColor = colorResource(R.color.day_light_grey)
        // The checkbox callback is kept for as long as the view model stays the same
        composer.startReplaceGroup(1545375666)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onCheckedChange = composer.rememberedValue()
        if (viewModelChanged || onCheckedChange === Composer.Empty) {
            onCheckedChange = NotificationSettingsCallback(viewModel, 14)
            // Once stored, later recompositions with the same view model take the callback from
            // rememberedValue, so TrailingCheckbox keeps receiving the same lambda instance.
            composer.updateRememberedValue(onCheckedChange)
        }
        // Closes the group opened above; start and end must stay paired on every path through
        // invoke, or the composer's group structure breaks.
        composer.endReplaceGroup()
        TrailingCheckbox(
            checked = checked,
            checkedColor = color,
            uncheckedColor = backgroundColor,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
        )
    }
}
