/*
 * Applies a batch of items to the diary activity's adapter in one of three ways chosen by mode.
 * Mode 1 replaces the list through setItems. Every other mode inserts straight into the adapter's
 * item list and then reports only the inserted range.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import velrato.android.common.presentation.adapter.ListItem

class DiaryUpdateRunnable(val activity: DiaryActivity, val items: List<ListItem>, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            // Replace the whole list
            1 -> {
                activity.adapter.setItems(items)
            }
            // Prepend items at the top
            0 -> {
                val nextStart = 0
                activity.adapter.items.addAll(nextStart, items)
                // The list is changed before the insertion is reported, so the adapter already has
                // its new size when the rows are bound.
                activity.adapter.notifyItemRangeInserted(nextStart, items.size)
            }
            // Insert items before the last entry
            else -> {
                // For example, with 4 items present, the insertion index is 3. An empty list gives
                // index -1, which addAll rejects with an exception.
                val nextStart = activity.adapter.items.size - 1
                activity.adapter.items.addAll(nextStart, items)
                activity.adapter.notifyItemRangeInserted(nextStart, items.size)
            }
        }
    }
}
