/*
 * Looks up the stored habit of one type for the week of timestamp through the repository and
 * writes it into the caller's habitsByDay map, keyed by day number. Types that are not weekly are
 * queried day by day; weekly types are queried once for the whole week.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType

internal class HabitRepositoryFindWithDayNumberInWeekClosure(
    repository: HabitRepository,
    timestamp: Timestamp,
    habitsByDay: LinkedHashMap<Int, Habit>,
) : suspend (HabitType) -> Unit {
    private val repository: HabitRepository
    private val timestamp: Timestamp
    private val habitsByDay: LinkedHashMap<Int, Habit>
    init {
        this.repository = repository
        this.timestamp = timestamp
        this.habitsByDay = habitsByDay
    }

    // Fills the map with the habit for each day number (0..6) of the week
    override suspend fun invoke(habitType: HabitType) {
        // Not weekly: one findByTypeInDay per day, at the week start plus the day number. Days
        // without a habit get no key, so callers must read a missing key as no habit.
        if (!habitType.isWeeklyHabit()) {
            (0..6).forEachParallel {
                val startOfWeek: Timestamp = timestamp.startOfWeek().plusDays(it)
                val findByTypeInDay: Habit? = repository.findByTypeInDay(startOfWeek, habitType)
                if (findByTypeInDay != null) {
                    habitsByDay[Integer.valueOf(it)] = findByTypeInDay
                }
            }
        } else {
            // Weekly: a single findByTypeInWeek with the raw timestamp, whose result is copied
            // under all seven keys; a null result leaves the map unchanged.
            val findByTypeInWeek: Habit? = repository.findByTypeInWeek(this.timestamp, habitType)
            for (i in 0..6) {
                if (findByTypeInWeek != null) {
                    habitsByDay[i] = findByTypeInWeek
                }
            }
        }
    }
}
