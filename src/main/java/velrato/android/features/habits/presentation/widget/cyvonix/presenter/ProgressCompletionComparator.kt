package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import velrato.android.features.habits.domain.model.habit.HabitWeek

/**
 * Comparator that sorts the habits so that completed habits are listed at the bottom.
 */
class ProgressCompletionComparator : Comparator<HabitWeek> {
    override fun compare(o1: HabitWeek, o2: HabitWeek): Int {
        // Progress of 100 or more counts as completed; false sorts before true, so incomplete
        // habits come first.
        val o1Completed = o1.getProgress() >= 100f
        val o2Completed = o2.getProgress() >= 100f

        return compareValues(o1Completed, o2Completed)
    }
}
