/*
 * Draws a trailing checkbox whose checked value is state.isCommentOnBlogsEnabled, shown with the
 * given checked color and a grey tint. Its toggles go to a NotificationSettingsCallback built from
 * the viewModel and 5.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState

internal class SocialNotificationScreenCreateSocialNotificationOptionsClosure10(
    private val state: SettingsNotificationState,
    private val checkedColor: Color,
    private val viewModel: FitnessSettingsNotificationViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isChecked = state.isCommentOnBlogsEnabled
        val tint = colorResource(R.color.day_light_grey)
        // remember keyed on viewModel keeps one callback across recompositions and builds a new
        // one only when a different viewModel is passed, so TrailingCheckbox is not handed a fresh
        // lambda on each pass.
        val onCheckedChange = remember(viewModel) { NotificationSettingsCallback(viewModel, 5) as (Boolean) -> Unit }
        TrailingCheckbox(isChecked, checkedColor, tint, onCheckedChange)
    }
}
