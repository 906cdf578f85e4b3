/*
 * Composable that shows the given days as one trailing text in the given color, each day turned
 * into text by WidgetLambdaDispatcher(1) and joined with a comma and a space.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.trailing.TrailingText
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher

internal class HabitSettingsDetailsScreenPreferredDaysText(
    private val days: Set<Habit.Day>,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty set gives an empty string.
        TrailingText(
            text = days.joinToString(", ", transform = { WidgetLambdaDispatcher(1).invoke(it) as CharSequence }),
            color = color,
        )
    }
}
