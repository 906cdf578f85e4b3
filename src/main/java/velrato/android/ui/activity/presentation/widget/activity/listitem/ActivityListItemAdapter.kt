/*
 * Registers a single delegate adapter under view type 1, the value every ActivityListItem reports,
 * so all items are rendered by an ActivityListItemDelegateAdapter built from the given builder.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

open class ActivityListItemAdapter<Item : ActivityListItem>(builder: ActivityListItemViewHolderBuilder<out Item>) : MultiViewTypeAdapter() {

    private val delegateAdapters: SparseArray<ViewTypeDelegateAdapter> =
        SparseArray<ViewTypeDelegateAdapter>().apply {
            put(1, ActivityListItemDelegateAdapter(builder))
        }

    final override fun getDelegateAdapters() = delegateAdapters
}
