/*
 * Builds one HabitWeek for a body-metric habit type, starting at the week of fromDate. Each of the
 * seven day offsets takes the habit listed for that day, or else the last habit seen, or else a
 * default habit when createDefaultHabits is set. It then sums that day's values of the type's
 * connected body metric for the effective user and appends a HabitDay with a committed value of 0.
 * The week is added only when some habit was found or created.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek

internal class HabitBodyMetricDataInteractorMapToHabitWeeksWithDailyGoalsClosure(
    private val habitsWithDailyGoals: Map<Int, Habit>,
    private val createDefaultHabits: Boolean,
    private val interactor: HabitBodyMetricDataInteractor,
    private val fromDate: Timestamp,
    private val days: ArrayList<HabitDay>,
    private val weeks: ArrayList<HabitWeek>
) : suspend (HabitType) -> Unit {

    override suspend fun invoke(habitType: HabitType) {
        // Captured by every day body; it carries the latest habit forward to later days and
        // becomes the week's habit at the end.
        var lastDefaultHabit: Habit? = null
        (0 until 7).forEachParallel { day ->
            val habitForDay = habitsWithDailyGoals[day]
            if (habitForDay != null) {
                // specific habit for this day found
                lastDefaultHabit = habitForDay
            }
            if (lastDefaultHabit == null) {
                // no specific habit + no recent fallback habit, we might not have any habits to map here
                if (!createDefaultHabits) {
                    return@forEachParallel
                }
                lastDefaultHabit = interactor.habitFactory.createDefaultHabit(habitType)
            }
            var total = 0f
            // The day's own entry wins over the carried-forward habit, so a day-specific goal is
            // never replaced by the fallback.
            val habit = habitsWithDailyGoals[day] ?: lastDefaultHabit
            val date = fromDate.startOfWeek().plusDays(day)
            val isActive = habit!!.isActiveOn(date)
            // The !! throws for a habit type without a connected body metric type; the values of
            // all metrics found for the day are added into total.
            val metrics = interactor.bodyMetricRepository.findAllInDayForUser(
                habitType.connectedBodyMetricType!!,
                date,
                interactor.userDetails.effectiveUserId
            )
            for (metric in metrics) {
                total += metric.value
            }
            days.add(
                HabitDay(
                    date,
                    habit.dailyGoal,
                    total,
                    0f,
                    isActive
                )
            )
        }
        // The week takes the habit held last; when no habit was seen or created, nothing is added.
        lastDefaultHabit?.let { weeks.add(HabitWeek(it, days)) }
    }
}
