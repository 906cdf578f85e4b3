/*
 * For day offset i from fromDate, adds up the values of every body metric that the effective user
 * recorded that day for the habit type's connected metric type. It then appends a HabitDay with
 * the habit's daily goal, that total, a committed value of 0 and whether the habit is active that
 * day.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay

internal class HabitBodyMetricDataInteractorMapToHabitWeeksClosure(
    private val fromDate: Timestamp,
    private val interactor: HabitBodyMetricDataInteractor,
    private val habit: Habit,
    private val days: ArrayList<HabitDay>
) : suspend (Int) -> Unit {

    override suspend fun invoke(i: Int) {
        val date = fromDate.plusDays(i)
        var total = 0f
        // The !! throws for a habit type without a connected body metric type.
        val metrics = interactor.bodyMetricRepository.findAllInDayForUser(
            habit.habitType.connectedBodyMetricType!!,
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
                habit.isActiveOn(date)
            )
        )
    }
}
