package velrato.android.features.habits.domain.model.habit

import java.io.Serializable
import kotlin.math.min

/**
 * Represents a particular week of a [Habit] by storing all the corresponding [HabitDay]s of a
 * week that are connected to this [habit].
 *
 * @property[habit] The [Habit] for which this week has been retrieved for.
 * @property days A list of [HabitDay]s, containing a progress week for a particular [habit].
 */
data class HabitWeek(
    val habit: Habit,
    val days: List<HabitDay>
) : Serializable {

    /**
     * @return Returns the overall progress for this week and its contained [days].
     */
    fun getProgress(): Float {
        // Daily habits report only today's percentage, while other habits report the share of
        // completed days across the week.
        return if (habit.isDailyHabit) {
            getLatestProgress()
        } else {
            getCompletionPercentage()
        }
    }

    /** The week's overall progress as a percentage, as [getProgress] gives it. */
    val progressPercentage: Float
        get() = getProgress()

    /**
     * @return Returns the progress percentage of today's [HabitDay], or 0 if it is not part of
     * this week. Capped at 100.
     */
    fun getLatestProgress(): Float {
        val habitDayToWorkWith = days.firstOrNull { it.day.isToday() }
        return min(100F, habitDayToWorkWith?.valuePercent ?: 0F)
    }

    /**
     * @return Returns the percentage of how many days have been completed within this week.
     */
    fun getCompletionPercentage(): Float {
        // With no preferred days this divides by zero; a float division then yields NaN or
        // infinity instead of throwing.
        val totalDays = habit.preferredDays.size

        val totalCompleted = days.count {
            it.isGoalMet
        }

        // For example 2 met days out of 3 preferred days gives 66.7; extra met days beyond the
        // preferred count are capped at 100.
        return min(100F, (totalCompleted.toFloat() / totalDays) * 100F)
    }

    /**
     * @return Returns the value of today's [HabitDay], or 0 if it is not part of this week.
     * Capped at 100.
     */
    fun getLatestGoalProgress(): Float {
        val habitDayToWorkWith = days.firstOrNull { it.day.isToday() }
        return min(100F, habitDayToWorkWith?.value ?: 0F)
    }

    /**
     * @return Returns whether this [HabitWeek] has been completed.
     */
    fun isCompleted(): Boolean {
        val totalCompleted = days.count {
            it.isGoalMet
        }

        // Met days on days outside the preferred set still count toward completion here.
        return totalCompleted >= habit.preferredDays.size
    }
}
