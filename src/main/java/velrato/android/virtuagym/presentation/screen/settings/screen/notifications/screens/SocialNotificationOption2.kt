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
 * Draws the trailing checkbox for one social notification row; the checked state comes from
 * socialOption2Enabled and toggles go to the view model through callback kind 10.
 */
internal class SocialNotificationOption2(
    private val state: SettingsNotificationState,
    private val color: Long,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing this body
        // reads has changed, so the whole group is skipped instead of recomposed.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1236223981,
                    changed,
                    -1,
                    "velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.createSocialNotificationOptions.<anonymous> (SocialNotificationScreen.kt:186)",
                )
            }
            // Read on every recomposition, so the checkbox follows the latest state passed in.
            val checked = state.socialOption2Enabled
            val backgroundColor = colorResource(R.color.day_light_grey, composer, 6)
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
            // Keeps the slot table aligned with the skipped group.
            composer.skipToGroupEnd()
        }
    }
}
