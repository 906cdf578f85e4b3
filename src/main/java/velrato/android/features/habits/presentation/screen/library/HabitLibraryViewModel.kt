/*
 * Loads habits for the current timestamp, narrows them to the selected filter type if one is set,
 * and publishes them sorted into the screen state together with the filter options. A click on a
 * habit navigates to its detail, upgrade or settings screen. Picking a filter stores it, closes
 * the sheet and reloads. Every update copies state.value and passes the result to setState.
 */
package velrato.android.features.habits.presentation.screen.library

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HabitLibraryViewModel(
    initialState: HabitLibraryState,
    val habitInteractor: HabitInteractor,
    val navigator: NavigatorHabits,
    val activity: HabitLibraryActivity,
    val userDetails: UserDetails,
) : BaseViewModel<HabitLibraryState>(MutableStateFlow(initialState)) {

    suspend fun loadHabits() {
        val timestamp = Timestamp.now()
        val habits = habitInteractor.getAllHabitsForDate(timestamp)
        // Here filterType is the habit list: only habits whose type maps to the selected filter
        // type, or every habit when no filter is set.
        val filterType = state.value.habitFilterType?.let { filterType ->
            habits.filter { it.habitType.habitFilterType == filterType }
        } ?: habits

        // Options already in state are reused, so they stay listed after a filter shrinks the
        // list. Example: filter types B, A, B, C give distinct [B, A, C], which has three entries
        // and sorts by ordinal to [A, B, C] if the ordinals run in that order. With only A and B
        // the result is null.
        val filterOptions = state.value.filterOptions ?: if (state.value.habitFilterType == null) {
            // Filters are only offered when at least three filter types are present
            val options = filterType.map { habit -> habit.habitType.habitFilterType }
                .distinct()
                .takeIf { it.count() >= 3 }
                ?.sortedBy { filterType -> filterType.ordinal }

            options
        } else {
            state.value.filterOptions
        }

        // Open-ended habits come first because true sorts above false in a descending order. Ties
        // are then ordered by the name string resolved through the activity.
        setState(
            state.value.copy(
                habits = filterType.sortedWith(
                    compareByDescending<Habit> { habit -> habit.isOpenEnded() }.thenBy { activity.getString(it.habitType.nameResId) }
                ),
                filterOptions = filterOptions,
            )
        )
    }

    fun onUserInteraction(interaction: HabitLibraryUserInteraction) {
        when (interaction) {
            is HabitLibraryUserInteraction.OnHabitClicked -> {
                // A key that matches no habit in the current list ignores the click.
                val habit = state.value.habits.firstOrNull { it.typeTechnicalValue == interaction.key } ?: return
                // Habits already running open their detail; the others are set up first, and pro
                // habits send users who are not pro to the upgrade screen.
                if (habit.isOpenEnded()) {
                    navigator.openHabitDetail(habit)
                } else if (habit.isProHabit && !userDetails.isPro()) {
                    navigator.navigator.openBecomePro(BecomeProController.BecomeProMessageType.PRO_HABITS.translation)
                } else {
                    navigator.openHabitSettings(habit)
                }
            }
            is HabitLibraryUserInteraction.OnHabitFilterOptionSelected -> {
                // The new filter is stored before reloading because loadHabits reads
                // habitFilterType from state.
                setState(
                    state.value.copy(
                        habitFilterType = interaction.filterType,
                        bottomSheetState = HabitLibraryState.BottomSheetState.NONE,
                        isBottomSheetVisible = false,
                    )
                )
                // The reload runs asynchronously, so habits update after this method returns.
                viewModelScope.launch { loadHabits() }
            }
        }
    }

    /**
     * Resets the sheet kind and visibility together in one state update.
     */
    fun closeHabitFilterBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetState = HabitLibraryState.BottomSheetState.NONE,
                isBottomSheetVisible = false,
            )
        )
    }

    companion object
}
