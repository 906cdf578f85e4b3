/*
 * Suspending function object that reloads habit weeks for the held view model by calling its
 * loadHabitWeeksForDate.
 */
package velrato.android.features.habits.presentation.screen.detail

import kotlinx.coroutines.CoroutineScope

internal class HabitDetailScreenReloadWeeksOnMonthClosure(
    private val viewModel: HabitDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadHabitWeeksForDate()
    }
}
