package velrato.android.features.habits.presentation.screen.library

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import velrato.android.features.ai_workout_generator.screen.chat.view.DispatchingCallback
import velrato.android.features.habits.domain.model.habit.Habit

// Grid content of the habit library: one habit card per habit.
internal fun HabitLibraryGridItemContent(
    viewModel: HabitLibraryViewModel,
    habits: List<Habit>,
    activity: HabitLibraryActivity,
): LazyGridScope.() -> Unit = {
    items(habits.size) { index ->
        HabitCard(
            modifier = null,
            habit = habits[index],
            activity = activity,
            onCardClicked = remember(viewModel) { DispatchingCallback(viewModel, 6) as (Habit) -> Unit },
        )
    }
}
