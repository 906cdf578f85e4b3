/*
 * Suspending function object that reloads the activity's habit data through four sequential view
 * model calls.
 */
package velrato.android.features.habits.presentation.screen.detail

import kotlinx.coroutines.CoroutineScope

internal class HabitDetailActivityReloadHabitDataClosure(
    private val activity: HabitDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call finishes, including any suspension, before the next one starts.
        activity.viewModel.getLatestHabitWeekByType()
        activity.viewModel.loadBodyMetricDataIfNeeded()
        activity.viewModel.loadStreakData()
        activity.viewModel.loadHabitWeeksForDate()
    }
}
