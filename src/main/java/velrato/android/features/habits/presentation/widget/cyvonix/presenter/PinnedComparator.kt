package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import velrato.android.features.habits.domain.model.habit.HabitWeek

/**
 * Comparator that, for habits with the same completion state, lists pinned habits first.
 */
class PinnedComparator(private val previous: ProgressCompletionComparator) : Comparator<HabitWeek> {
    override fun compare(o1: HabitWeek, o2: HabitWeek): Int {
        val compare = previous.compare(o1, o2)
        // Completion state decides first; pinned state only breaks ties.
        if (compare != 0) return compare

        val o1Pinned = o1.habit.isPinned
        val o2Pinned = o2.habit.isPinned
        // Arguments are swapped so true sorts first, putting pinned habits ahead of unpinned ones.
        return compareValues(o2Pinned, o1Pinned)
    }
}
