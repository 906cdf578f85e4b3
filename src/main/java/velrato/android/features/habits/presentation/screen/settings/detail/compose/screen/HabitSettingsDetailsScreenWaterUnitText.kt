/*
 * Composable that shows the state's userWaterUnitMl, formatted by toFormattedMlString, as trailing
 * text in the given color. It reads only the state passed in, so showing a new value needs a new
 * instance.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.trailing.TrailingText
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState

internal class HabitSettingsDetailsScreenWaterUnitText(
    private val state: HabitSettingsDetailState,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrailingText(text = state.userWaterUnitMl.toFormattedMlString(), color = color)
    }
}
