package velrato.android.features.habits.domain

import androidx.fragment.app.FragmentActivity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.operation.UpdateHabitByLocalId
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetFragment
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetState
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HabitCompletedBottomSheetInteractor @Inject constructor() {

    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    fun showHabitCompletedBottomSheet(habitCompletedBottomSheetStateList: List<HabitCompletedBottomSheetState>, activity: FragmentActivity) {
        // An empty list returns before any fragment is created, so no blank sheet is ever shown.
        if (habitCompletedBottomSheetStateList.isEmpty()) return
        try {
            val habitCompletedBottomSheetFragment = HabitCompletedBottomSheetFragment()
            // The inner catch swallows IllegalStateException from the transaction, such as
            // committing after the activity saved its state; any other failure reaches the outer
            // catch and is logged.
            try {
                habitCompletedBottomSheetFragment.habitCompletedBottomSheetStateList = habitCompletedBottomSheetStateList
                val ft = activity.supportFragmentManager.beginTransaction()
                habitCompletedBottomSheetFragment.show(ft, "habit_completed")
            } catch (e: IllegalStateException) {
                // The sheet is then simply not shown
            }
        } catch (t: Throwable) {
            Logger.recordException(t)
        }
    }

    /**
     * Returns list of updates for the [HabitCompletedBottomSheetFragment].
     * Updates the DB entry accordingly if any of the current habit-weeks has just completed.
     */
    suspend fun loadCompletedHabitsForBottomSheet(habitWeeks: List<HabitWeek>) = withContext(Dispatchers.IO) {
        // A habit that completes both its week and its day is added here twice, so the update
        // below receives it twice.
        val updatedHabits = arrayListOf<Habit>()
        val updates = arrayListOf<HabitCompletedBottomSheetState>()
        habitWeeks.forEach { habitWeek ->
            val habitType = habitWeek.habit.habitType
            val habit = habitWeek.habit
            // Check if completed
            if (habitWeek.isCompleted() &&
                // ...check if the bottom sheet has not been shown before for this completed habit during this week
                habit.timestampLatestWeekCompleted?.isBefore(Timestamp.Factory.now()) == true
            ) {
                updates.add(
                    HabitCompletedBottomSheetState(habitType, false)
                )
                // Timestamp is set to the end of the week.
                habit.timestampLatestWeekCompleted = Timestamp.Factory.now().endOfWeek()
                updatedHabits.add(habit)
            }

            // Daily completion uses the same guard per day: the stamp moves to the end of today,
            // so one day gives at most one daily sheet per habit.
            if (habit.timestampLatestDayCompleted?.isBefore(Timestamp.Factory.now()) == true &&
                !habit.habitType.isWeeklyHabit() &&
                // ...and only if the calculated progress for the current day has reached 100 or above
                habitWeek.getLatestProgress() >= 100f
            ) {
                updates.add(
                    HabitCompletedBottomSheetState(habitType, true)
                )
                habit.timestampLatestDayCompleted = Timestamp.Factory.now().endOfDay()
                updatedHabits.add(habit)
            }
        }
        // Grouping relies on one state per habit type per flag; at most two states, one weekly and
        // one daily, can share a type.
        val groupedByHabit = updates.groupBy { it.habitType }
        val updatedHabitsState = arrayListOf<HabitCompletedBottomSheetState>()
        groupedByHabit.values.forEach { habitCompletedStateList ->
            // If both a weekly and a daily update exist for a habit, only the weekly one is shown.
            if (habitCompletedStateList.size > 1) {
                updatedHabitsState.addAll(habitCompletedStateList.filter { !it.isDayCompleted })
            } else {
                updatedHabitsState.addAll(habitCompletedStateList)
            }
        }
        // No need for updating the db
        if (updatedHabitsState.isEmpty()) return@withContext updatedHabitsState

        // The DB write is awaited before the streak update so the streak history is built from the
        // new completion stamps.
        val deferredUpdate = async {
            UpdateHabitByLocalId(updatedHabits).executeSuspend()
        }
        deferredUpdate.await()

        // Streak updates run only after the DB write, once per entry in updatedHabits.
        updatedHabits.forEachParallel { habit ->
            habitStreakInteractor.updateLocalStreakHistory(habit.habitType)
        }
        // return updates
        updatedHabitsState
    }
}
