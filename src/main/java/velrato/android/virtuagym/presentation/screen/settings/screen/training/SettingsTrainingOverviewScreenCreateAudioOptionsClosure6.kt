/*
 * Draws the sound-effects checkbox. Its ticked state comes from settingsState, and a tap goes to
 * viewModel.setSoundEffectsEnabled, which stores the preference and then updates the state. The
 * ticked colour is the caller's tint, and the unticked colour is a fixed light grey.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.virtuagym.pro.huxsport.R

internal class SettingsTrainingOverviewScreenCreateAudioOptionsClosure6(
    private val settingsState: SettingsTrainingState,
    private val tintColor: Color,
    private val viewModel: SettingsTrainingViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // settingsState is fixed when the closure is built, so the box only shows a new value once
        // the caller builds a new closure.
        TrailingCheckbox(
            checked = settingsState.isSoundEffectsEnabled,
            checkedColor = tintColor,
            uncheckedColor = colorResource(id = R.color.day_light_grey),
            onCheckedChange = viewModel::setSoundEffectsEnabled,
        )
    }
}
