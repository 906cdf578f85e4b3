package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Checkbox row bound to socialOption20Enabled; the toggle callback uses kind 11, so the option
 * number and callback kind differ and must be kept paired by hand.
 */
internal class SocialNotificationOption20(
    private val state: SettingsNotificationState,
    private val color: Long,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the changed bits report no change and the composer allows
        // skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -490891236,
                    changed,
                    -1,
                    "velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.createSocialNotificationOptions.<anonymous> (SocialNotificationScreen.kt:386)",
                )
            }
            val checked = state.socialOption20Enabled
            val backgroundColor = colorResource(R.color.day_light_grey, composer, 6)
            // The checkbox callback is kept for as long as the view model stays the same
            composer.startReplaceGroup(1545568226)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onCheckedChange = composer.rememberedValue()
            // A new callback is built on first composition, when the slot holds Composer.Empty, or
            // when the view model instance differs from the one remembered.
            if (viewModelChanged || onCheckedChange === Composer.Empty) {
                onCheckedChange = NotificationSettingsCallback(viewModel, 11)
                composer.updateRememberedValue(onCheckedChange)
            }
            composer.endReplaceGroup()
            TrailingCheckbox(
                checked = checked,
                color = color,
                backgroundColor = backgroundColor,
                onCheckedChange = onCheckedChange as (Boolean) -> Unit,
                composer = composer,
                changed = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Needed so the composer stays positioned correctly after skipping this group.
            composer.skipToGroupEnd()
        }
    }
}
