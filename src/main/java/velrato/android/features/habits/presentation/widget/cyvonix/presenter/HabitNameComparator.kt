package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import velrato.android.features.habits.domain.model.habit.HabitWeek

/**
 * If neither of the above apply, just sort alphabetically by the name of the habit's type.
 */
class HabitNameComparator(private val previous: PinnedComparator) : Comparator<HabitWeek> {
    override fun compare(o1: HabitWeek, o2: HabitWeek): Int {
        val compare = previous.compare(o1, o2)
        // Earlier comparators take priority; the type name is only the final tie-breaker.
        if (compare != 0) return compare

        // Plain string comparison, so ordering is case-sensitive.
        return compareValues(o1.habit.habitType.name, o2.habit.habitType.name)
    }
}
