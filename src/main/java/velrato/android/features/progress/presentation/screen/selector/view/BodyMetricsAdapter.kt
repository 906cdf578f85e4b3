/*
 * Shows the body metrics list as a header, metric rows and dividers by placing one delegate per
 * view type in the SparseArray the base adapter reads. Drag moves arrive here through moveItem,
 * and a move is only carried out when it lands on a selected metric row.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem

class BodyMetricsAdapter(private val listener: Listener) :
    MultiViewTypeAdapter(), BodyMetricsDragHelper.Listener {

    interface Listener {
        fun onItemChecked(item: BodyMetricsListItem, checked: Boolean)
    }

    /**
     * Returned as is by getDelegateAdapters, so the three entries added in init are the only view
     * types the adapter can build.
     */
    val delegates = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegates

    init {
        setHasStableIds(false)

        // view types: 0 = header, 1 = metric item, 2 = divider
        delegates.put(
            0, BodyMetricsHeaderDelegateAdapter()
        )
        delegates.put(
            1,
            BodyMetricsItemDelegateAdapter(listener)
        )
        delegates.put(
            2, BodyMetricsDividerDelegateAdapter()
        )
    }

    override fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        // A header or divider fails the safe cast and gives null, so dropping onto either returns
        // false and the list stays as it is.
        val toItem = items[toPosition] as? BodyMetricsListItem
        if (toItem?.isSelected == true) {
            val fromItem: BodyMetricsListItem = items[fromPosition] as BodyMetricsListItem
            // For example, a move from 3 to 1 removes index 3 and inserts a new item built from
            // the same definition and selection at index 1, so the rows that were at 1 and 2 shift
            // to 2 and 3.
            val item = BodyMetricsListItem(fromItem.definition, fromItem.isSelected)
            items.removeAt(fromPosition)
            items.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        return false
    }
}
