/*
 * Collects the points for one graph in a set ordered by timestamp, where the comparator treats two
 * entries on the same calendar day as equal.
 */
package velrato.android.common.presentation.widget.graph

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.widget.picker.Increment

import java.util.TreeSet

@StabilityInferred(parameters = 0)
class GraphDayEntries {
    // Keeps at most one entry per day, ordered by time.
    val sortedEntries: TreeSet<GraphEntry> = TreeSet(Comparator { firstEntry, secondEntry ->
        val firstTimestamp = firstEntry!!.timestamp
        val secondTimestamp = secondEntry!!.timestamp
        when {
            // Because 0 marks a duplicate, TreeSet.add ignores a later entry for a day already
            // held, so the first one added is kept rather than replaced.
            firstTimestamp.isSameDay(secondTimestamp) -> 0
            firstTimestamp.timeInMillis > secondTimestamp.timeInMillis -> 1
            else -> -1
        }
    })
    var increment: Increment = Increment.fromValue(1F)

    val isEmpty: Boolean
        get() = sortedEntries.size == 0
}
