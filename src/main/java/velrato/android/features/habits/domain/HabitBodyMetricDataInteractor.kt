/*
 * Turns stored body metric entries into habit week data for the effective user. One method lists
 * the distinct week starts of entries changed within a window. The other builds one week per habit
 * by handing a fresh day list to a closure object called once per index.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import javax.inject.Inject

/**
 * Field injection keeps the constructor empty, so every lateinit field must be injected before
 * either method runs.
 */
class HabitBodyMetricDataInteractor @Inject constructor() {
    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var habitFactory: HabitFactory

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getStreakWeeksToFixByBodyMetric(
        daysAgo: Long,
        bodyMetricTypeIdentifier: String
    ): List<Timestamp> {
        // Several entries in the same week map to one week start, so distinct collapses them to a
        // single timestamp.
        return bodyMetricRepository.findModifiedAfter(
            bodyMetricTypeIdentifier,
            daysAgo,
            userDetails.effectiveUserId
        ).map { it.timestamp.startOfWeek() }.distinct()
    }

    /**
     * Builds one HabitWeek per habit with seven HabitDays from the week start of startDate, each
     * holding the sum of the metrics of the habit's connected type logged that day.
     */
    suspend fun mapToHabitWeeks(startDate: Timestamp, habits: List<Habit>): List<HabitWeek> =
        habits.map { habit ->
            val days = ArrayList<HabitDay>()
            // Each habit gets its own days list, so weeks never share days; the closure is called
            // with indices 0 through 6 in order.
            val mapDay = HabitBodyMetricDataInteractorMapToHabitWeeksClosure(startDate.startOfWeek(), this, habit, days)
            for (i in 0 until 7) {
                mapDay(i)
            }
            HabitWeek(habit, days)
        }
}
