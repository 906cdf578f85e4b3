package velrato.android.features.habits.domain.db.habitstreak

import java.io.Serializable

/**
 * Streak information for a habit. Carries no state of its own, so all instances are equal.
 */
class HabitStreak : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two HabitStreak instances compare equal because no field takes part in the
        // comparison.
        if (other !is HabitStreak) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "HabitStreak(habitType=null, currentStreak=0, longestStreak=0)"
    }
}
