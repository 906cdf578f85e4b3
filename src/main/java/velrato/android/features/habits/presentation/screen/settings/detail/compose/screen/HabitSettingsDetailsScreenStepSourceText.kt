/*
 * Composable wrapper that shows the state's step source as trailing text in the secondary text
 * color; the state object is fixed when the wrapper is constructed.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import velrato.android.compose.trailing.TrailingText
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState
import velrato.android.virtuagym.pro.huxsport.R

internal class HabitSettingsDetailsScreenStepSourceText(
    private val state: HabitSettingsDetailState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The color is resolved from resources on each composition.
        TrailingText(
            text = state.stepSource,
            color = colorResource(R.color.fg_text_secondary),
        )
    }
}
