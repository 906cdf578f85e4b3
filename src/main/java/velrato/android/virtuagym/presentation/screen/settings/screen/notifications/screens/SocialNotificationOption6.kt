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
 * Checkbox row bound to socialOption6Enabled and callback kind 13; option number and kind are not
 * derived from each other.
 */
internal class SocialNotificationOption6(
    private val state: SettingsNotificationState,
    private val color: Long,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed reports stable inputs and the composer is
        // skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2025031659,
                    changed,
                    -1,
                    "velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.createSocialNotificationOptions.<anonymous> (SocialNotificationScreen.kt:230)",
                )
            }
            val checked = state.socialOption6Enabled
            val backgroundColor = colorResource(R.color.day_light_grey, composer, 6)
            // The checkbox callback is kept for as long as the view model stays the same
            composer.startReplaceGroup(1545341515)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onCheckedChange = composer.rememberedValue()
            // Rebuild only on first use, when the slot is Composer.Empty, or when the view model
            // instance changes.
            if (viewModelChanged || onCheckedChange === Composer.Empty) {
                onCheckedChange = NotificationSettingsCallback(viewModel, 13)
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
            // Keeps the composer's group structure consistent when the body is skipped.
            composer.skipToGroupEnd()
        }
    }
}
