/*
 * Draws the habit's progress indicator for the collapsible toolbar at a size the caller picks, as
 * a composable function object that takes a completion flag. A completed habit shows its type's
 * completed icon, and an open one shows PercentageCircle with the type's regular icon and the
 * current progress. The habit and progress are fixed at construction, so a new instance is needed
 * when either changes.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import velrato.android.compose.components.PercentageCircle
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.virtuagym.pro.huxsport.R

internal class HabitCollapsibleToolbarProgressIcon(
    private val size: Dp,
    private val habit: Habit,
    private val progress: Int
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(isCompleted: Boolean) {
        // The branch depends only on the flag passed at call time, not on progress, so a caller
        // can show the completed icon at any progress value.
        if (isCompleted) {
            Image(
                painter = painterResource(habit.habitType.completedIconResId),
                contentDescription = null,
                modifier = Modifier.size(size)
            )
        } else {
            // Not completed yet: show the habit icon inside a progress circle.
            PercentageCircle(
                Modifier.size(size),
                progress,
                null,
                habit.habitType.iconResId,
                true,
                colorResource(R.color.progress_background),
                mutableStateOf(true),
                false,
                null
            )
        }
    }
}
