/*
 * Turns screen actions into new HabitSettingsDetailState copies through setState, so fields a
 * handler does not name keep their values. The click handlers open a bottom sheet, and
 * dismissBottomSheet closes it. onHabitEnabled and the pending goal and day edits collect in state
 * until saveChanges runs. saveChanges logs analytics and compares the state with the stored habit.
 * It then either rewrites the stored habit or inserts a new one, and finally refreshes streak
 * data.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.parseRoundedFloat
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.operation.InsertHabits
import velrato.android.features.habits.domain.db.habit.operation.ReplaceHabits
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import kotlinx.coroutines.flow.MutableStateFlow

@StabilityInferred(parameters = 0)
class HabitSettingsDetailViewModel(
    state: HabitSettingsDetailState,
    private val habitDataMapper: HabitDataMapper,
    private val habitFactory: HabitFactory,
    private val habitStreakInteractor: HabitStreakInteractor,
    val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel<HabitSettingsDetailState>(MutableStateFlow(state)) {
    /**
     * Stamps both timestamps with the current time, exposes the copy as newHabit and writes it
     * with ReplaceHabits. saveChanges uses it when disabling and when resetting an open-ended
     * habit whose period has passed.
     */
    private suspend fun replaceHabit(habit: Habit) {
        val updatedHabit =
            habit.copy(
                timestampLatestDayCompleted = Timestamp.Factory.now(),
                created = Timestamp.Factory.now(),
            )
        setState(state.value.copy(newHabit = updatedHabit))

        ReplaceHabits(listOf(updatedHabit)).executeSuspend()
    }

    fun dismissBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetType = BottomSheetType.NONE,
                isBottomSheetVisible = false,
            ),
        )
    }

    suspend fun saveChanges() {
        val isEnabled = if (state.value.isHabitEnabled) "enabled" else "disabled"
        val habitType = AnalyticsParameterBuilder()
        // The event is sent only when the item, its habit and typeTechnicalValue are all non-null.
        // It runs before the no-change check, so a save with no edits is still logged.
        state.value.habitSettingsDetailItem?.habit?.typeTechnicalValue?.let { typeTechnicalValue ->
            habitType.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, typeTechnicalValue)
            habitType.addParameter(AnalyticsParameterEvent.METHOD, isEnabled)
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HABIT_STATE_CHANGED, habitType)
        }

        // With no item there is nothing to save, and isSaving stays unchanged.
        val habitSettingsDetailItem = state.value.habitSettingsDetailItem ?: return
        setState(state.value.copy(isSaving = true))

        val habit = habitSettingsDetailItem.habit
        // A daily habit counts as current when it was created today; any other habit counts as
        // current when it was created this week.
        val isHabitDateCurrent =
            if (habit.isDailyHabit) {
                habit.created.isToday()
            } else {
                habit.created.isSameWeek(Timestamp.Factory.now())
            }

        // Example: an open-ended habit with the toggle still on and no goal or day edits gives
        // true, and the method returns here.
        val isNoChange =
            state.value.newPreferredDays == null &&
                state.value.newGoal == null &&
                state.value.isHabitEnabled == habit.isOpenEnded()

        if (isNoChange) {
            return
        }

        // Handle enable/disable
        if (!state.value.isHabitEnabled) {
            replaceHabit(habit)
            return
        }

        // Replace the habit when its period is no longer current
        if (!isHabitDateCurrent && habit.isOpenEnded()) {
            replaceHabit(habit)
        }

        val goal =
            state.value.newGoal ?: habitSettingsDetailItem.habit.dailyGoal

        // Pending days apply only when the item is enabled; otherwise the stored days are kept.
        val preferredDays =
            (if (habitSettingsDetailItem.isEnabled) state.value.newPreferredDays ?: habitSettingsDetailItem.habit.preferredDays else habitSettingsDetailItem.habit.preferredDays)

        // Round the goal to two decimals
        val finalGoal = goal.parseRoundedFloat(2)

        // In the current period the stored habit is overwritten, with its latest-completed
        // timestamp cleared. Otherwise HabitFactory builds a new habit that keeps the old
        // latest-completed timestamp, and that habit is inserted.
        if (isHabitDateCurrent) {
            val updatedHabit =
                habitSettingsDetailItem.habit.copy(
                    dailyGoal = finalGoal,
                    preferredDays = preferredDays,
                    timestampLatestDayCompleted = null,
                    created = Timestamp.Factory.now(),
                )
            setState(state.value.copy(newHabit = updatedHabit))

            ReplaceHabits(listOf(updatedHabit)).executeSuspend()
        } else {
            val habit = habitSettingsDetailItem.habit
            val newHabit =
                habitFactory.createHabitFull(
                    habitType = habit.habitType,
                    dailyGoal = finalGoal,
                    preferredDays = preferredDays,
                    timestampLatestDayCompleted = habit.timestampLatestDayCompleted,
                )
            InsertHabits(listOf(newHabit)).executeSuspend()
        }
        // Fetch the streak data for the current habit, so we can update the timestampUpdated field
        HabitStreakInteractor.loadStreakData(habit.habitType)?.also { data ->
            data.timestampUpdated = Timestamp.Factory.now().startOfWeek().minusWeek().timeInMillis
            HabitStreakInteractor.saveStreakData(habit.habitType, data)
        }
        // Runs on every save that gets past the early returns, whether or not streak data was
        // found above.
        habitStreakInteractor.updateLocalStreakHistory(habit.habitType)
    }

    /**
     * Type and visibility are always set together; dismissBottomSheet resets them to NONE and
     * false.
     */
    fun showBottomSheet(bottomSheetType: BottomSheetType) {
        setState(
            state.value.copy(
                bottomSheetType = bottomSheetType,
                isBottomSheetVisible = true,
            ),
        )
    }

    /** Closing without saving drops the edits that were not saved. */
    fun onCloseClickedButton() {
        // The bottom sheet and the enable toggle are left as they are.
        setState(state.value.copy(newGoal = null, newPreferredDays = null))
    }

    fun onHabitEnabled(isEnabled: Boolean) {
        // This only changes state; nothing is stored until saveChanges runs.
        setState(state.value.copy(isHabitEnabled = isEnabled))
    }

    fun onGoalClicked() = showBottomSheet(BottomSheetType.GOAL_PICKER)

    fun onPreferredDaysClicked() = showBottomSheet(BottomSheetType.PREFERRED_DAYS)

    fun onWaterUnitClicked() = showBottomSheet(BottomSheetType.WATER_UNIT_PICKER)

    /**
     * NONE is paired with a hidden sheet by dismissBottomSheet and EMPTY.
     */
    enum class BottomSheetType {
        NONE,
        GOAL_PICKER,
        PREFERRED_DAYS,
        WATER_UNIT_PICKER,
    }
}
