package velrato.android.common.data

import velrato.android.common.data.unit.Timestamp
import kotlin.math.ceil

/**
 * Squashes a list of items of type [T] if it has more than [getMaxItems] items.
 */
abstract class ListSquasher<T> {
    abstract fun getMaxItems(): Int
    abstract fun getTimestamp(item: T): Timestamp
    abstract fun createSquashed(items: ArrayList<T>, avgTimestamp: Timestamp): T

    /**
     * Example: max 10, items spanning 0..95 s gives 10-second groups (ceil(95/10)); each group
     * becomes one item stamped with its group start.
     */
    open fun squash(items: List<T>): ArrayList<T> {
        // Early out in the less likely case of <[MAX_ITEMS] elements.
        if (items.size <= getMaxItems()) {
            // Also remove extra elements assigned to the same timestamp.
            val timestampSet = mutableSetOf<Long>()
            val outItems = arrayListOf<T>()
            items.forEach { item ->
                if (timestampSet.add(getTimestamp(item).toSeconds())) {
                    outItems.add(item)
                }
            }
            return outItems
        }

        val lastIndex = items.size - 1
        var currentGroupStartUtc = getTimestamp(items.first()).toSeconds()
        // The span is at least 1 s when items are sorted and the first and last differ by a second
        // or more; a shorter span is raised to 1 s so the group division below stays defined.
        val numSecondsPerGroup = (ceil((getTimestamp(items.last()).toSeconds() - currentGroupStartUtc) / getMaxItems().toFloat())).toLong().coerceAtLeast(1L)
        var currentGroup = arrayListOf<T>()
        val outItems = arrayListOf<T>()
        items.forEachIndexed { index, item ->
            val isFirst = index == 0
            val isLast = index == lastIndex
            val distanceFromGroupStart = getTimestamp(item).toSeconds() - currentGroupStartUtc

            // The first item always emits a group; an empty group reaches createSquashed only if
            // the first item's own group is emitted before any other item is added.
            if (distanceFromGroupStart >= 0 || isFirst || isLast) {
                // The first and last item are part of the group they close.
                if (isFirst || isLast) {
                    currentGroup += item
                }
                outItems += createSquashed(currentGroup, Timestamp.fromSeconds(currentGroupStartUtc)) // Merge the current group into a single item.
                // Jumps over empty intervals: at 25 s from a start with 10-second groups, the
                // start moves ahead 3 groups.
                val groupsSinceGroupStart = (distanceFromGroupStart / numSecondsPerGroup + 1.0f).toLong()
                currentGroupStartUtc += groupsSinceGroupStart * numSecondsPerGroup
                currentGroup = arrayListOf(item) // Start a new group with the current item as its first item.
            } else {
                currentGroup += item // Merge into the current group
            }
        }

        return outItems
    }
}
