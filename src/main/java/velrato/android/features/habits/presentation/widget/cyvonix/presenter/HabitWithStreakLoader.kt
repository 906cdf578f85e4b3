/*
 * Builds a HabitWithStreak that pairs a habit week with its current streak count, after a 200 ms
 * suspension.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import kotlinx.coroutines.delay

suspend fun loadHabitWithStreak(
    presenter: CyvoNixWidgetPresenter,
    week: HabitWeek
): HabitWithStreak {
    delay(200)
    val userData = HabitStreakInteractor.loadStreakData(week.habit.habitType)
    // A missing streak record or missing JSON model yields a streak of 0.
    val currentStreak = userData?.streakDataJsonModel?.currentStreak ?: 0
    return HabitWithStreak(week, currentStreak)
}
