/*
 * Suspend action that updates the local streak history for the current habit and then refreshes
 * the streak data. The !! throws if no habit is in state yet.
 */
package velrato.android.features.habits.presentation.screen.detail

import kotlinx.coroutines.CoroutineScope

internal class HabitDetailViewModelLoadStreakDataClosure(
    private val viewModel: HabitDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentHabitType = viewModel.state.value.habit?.habitType!!
        viewModel.habitStreakInteractor.updateLocalStreakHistory(currentHabitType)
        viewModel.updateStreakData()
    }
}
