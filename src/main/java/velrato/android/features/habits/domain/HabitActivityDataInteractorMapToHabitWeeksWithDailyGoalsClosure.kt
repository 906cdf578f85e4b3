/*
 * Builds one HabitWeek of seven HabitDays for an activity-based habit type, starting at the week
 * of startDate. For each day index it takes the habit for that day from habitIndexed, or else the
 * habit set most recently, or else a default habit when includeInActive is set. It then reads that
 * day's activities and turns them into progress through the interactor. Days go into the shared
 * days list, and the week is added to weeks only when some habit was found or created.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import java.util.concurrent.atomic.AtomicReference

internal class HabitActivityDataInteractorMapToHabitWeeksWithDailyGoalsClosure(
    val habitIndexed: Map<Int, Habit>,
    val includeInActive: Boolean,
    val interactor: HabitActivityDataInteractor,
    val startDate: Timestamp,
    val days: ArrayList<HabitDay>,
    val weeks: ArrayList<HabitWeek>,
) : suspend (HabitType) -> Unit {

    override suspend fun invoke(habitType: HabitType) {
        // Shared by all day bodies; holds the habit set last, which is both the fallback for days
        // without their own entry and the habit of the resulting week.
        val habit = AtomicReference<Habit?>()
        (0 until 7).forEachParallel { index ->
            habitIndexed[index]?.let { habit.set(it) }
            // Example: with includeInActive false and only index 3 in habitIndexed, days handled
            // before index 3 find no habit and are left out of days.
            if (habit.get() == null) {
                if (includeInActive) {
                    habit.set(interactor.habitFactory.createDefaultHabit(habitType))
                } else {
                    return@forEachParallel
                }
            }
            val selectedHabit = habitIndexed[index] ?: habit.get()!!
            // The index is an offset from the first day of startDate's week; activities are then
            // read from that day's midnight to its end.
            val date = startDate.startOfWeek().plusDays(index)
            // Get activities for date
            val activities = interactor.habitActivityRepository.findAllFromTill(
                date.withTime(0, 0, 0),
                date.endOfDay()
            )
            // The returned pair gives the day's value first and its committed value second.
            val values = interactor.getProgressForType(habitType, activities)
            // Create the habit day
            val habitDay = HabitDay(
                day = date,
                goal = selectedHabit.dailyGoal,
                value = values.first,
                committedValue = values.second,
                isHabitEnabledOnDay = selectedHabit.isActiveOn(date)
            )
            days.add(habitDay)
        }
        // With no habit ever set, no day was added and no week is created.
        habit.get()?.let { habit1 -> weeks.add(HabitWeek(habit1, days)) }
    }
}
