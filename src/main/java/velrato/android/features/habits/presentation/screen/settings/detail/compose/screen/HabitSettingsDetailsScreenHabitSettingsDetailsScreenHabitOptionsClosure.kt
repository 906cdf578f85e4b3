/*
 * A Compose trailing slot that shows the value and its unit as one text in the given colour,
 * joined by a single space, so "8" and "glasses" read "8 glasses".
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.trailing.TrailingText

internal class HabitSettingsDetailsScreenHabitSettingsDetailsScreenHabitOptionsClosure(
    private val textColor: Color,
    private val valueText: String,
    private val unitText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrailingText(
            text = "$valueText $unitText",
            color = textColor,
        )
    }
}
