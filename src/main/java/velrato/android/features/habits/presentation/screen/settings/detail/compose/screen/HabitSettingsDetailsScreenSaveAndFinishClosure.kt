/*
 * Suspend callback that saves the view model's changes and then finishes the activity with the
 * habit.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsDetailsScreenSaveAndFinishClosure(
    private val viewModel: HabitSettingsDetailViewModel,
    private val activity: HabitSettingsDetailActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.saveChanges()
        // Runs only after saveChanges returns; if saveChanges throws, the activity is not
        // finished.
        activity.finishWithHabit()
    }
}
