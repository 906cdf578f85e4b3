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
 * Checkbox row bound to socialOption8Enabled with callback kind 14; the pairing is fixed by hand
 * in each class.
 */
internal class SocialNotificationOption8(
    private val state: SettingsNotificationState,
    private val color: Long,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the changed bits say nothing changed and the composer is
        // skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1875531798,
                    changed,
                    -1,
                    "velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.createSocialNotificationOptions.<anonymous> (SocialNotificationScreen.kt:253)",
                )
            }
            val checked = state.socialOption8Enabled
            val backgroundColor = colorResource(R.color.day_light_grey, composer, 6)
            // The checkbox callback is kept for as long as the view model stays the same
            composer.startReplaceGroup(1545375666)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onCheckedChange = composer.rememberedValue()
            // A callback is created on first composition, when the slot holds Composer.Empty, or
            // for a new view model instance; otherwise the stored one is reused.
            if (viewModelChanged || onCheckedChange === Composer.Empty) {
                onCheckedChange = NotificationSettingsCallback(viewModel, 14)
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
            // Required so the slot table position matches after skipping.
            composer.skipToGroupEnd()
        }
    }
}
