/*
 * Wraps a header-click callback as a suspend function object that, when run, requests the habit
 * settings action.
 */
package velrato.android.features.habits.presentation.screen.detail

import kotlinx.coroutines.CoroutineScope

internal class HabitCollapsibleToolbarOpenSettingsClosure(
    private val onHeaderClick: (HabitDetailViewModel.HeaderClickAction) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback runs directly on the invoking coroutine; nothing here suspends or launches work
     * in scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onHeaderClick.invoke(HabitDetailViewModel.HeaderClickAction.HABIT_SETTINGS)
    }
}
