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
 * Checkbox row bound to socialOption4Enabled, whose callback kind is 12; changing one without the
 * other sends toggles to the wrong setting.
 */
internal class SocialNotificationOption4(
    private val state: SettingsNotificationState,
    private val color: Long,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changed: Int) {
        // Bits 0 and 1 of changed equal to 2 mean the inputs are unchanged; together with
        // composer.skipping that allows skipping the body.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1630627820,
                    changed,
                    -1,
                    "velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.createSocialNotificationOptions.<anonymous> (SocialNotificationScreen.kt:208)",
                )
            }
            val checked = state.socialOption4Enabled
            val backgroundColor = colorResource(R.color.day_light_grey, composer, 6)
            // The checkbox callback is kept for as long as the view model stays the same
            composer.startReplaceGroup(1545309316)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onCheckedChange = composer.rememberedValue()
            // The remembered callback is reused across recompositions and rebuilt only for an
            // empty slot or a changed view model.
            if (viewModelChanged || onCheckedChange === Composer.Empty) {
                onCheckedChange = NotificationSettingsCallback(viewModel, 12)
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
            // Advances past the group so the following slots still line up.
            composer.skipToGroupEnd()
        }
    }
}
