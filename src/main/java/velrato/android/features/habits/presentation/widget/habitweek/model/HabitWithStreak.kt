/*
 * List item that pairs a HabitWeek with its current streak. Equality compares both fields, so two
 * instances with an equal week and streak are equal.
 */
package velrato.android.features.habits.presentation.widget.habitweek.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.model.habit.HabitWeek

class HabitWithStreak(val habitWeek: HabitWeek, val currentStreak: Int) : ListItem {
    /**
     * Every instance reports uniqueId 0 and viewType 0, whatever its contents.
     */
    override val uniqueId: Long get() {
        return 0
    }

    override val viewType: Int get() {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HabitWithStreak) {
            return false
        }

        val habitWeek1 = other.habitWeek
        return if (habitWeek != habitWeek1) {
            false
        } else currentStreak == other.currentStreak
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal items hash alike.
        var result = habitWeek.hashCode()
        result = 31 * result + currentStreak.hashCode()
        return result
    }

    override fun toString(): String {
        return "HabitWithStreak(habitWeek=$habitWeek, currentStreak=$currentStreak)"
    }
}
