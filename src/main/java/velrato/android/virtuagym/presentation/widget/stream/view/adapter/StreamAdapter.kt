/*
 * Supplies the stream list's delegate adapters, one for each view type key that StreamItem and
 * StreamItemMessage return.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

open class StreamAdapter : MultiViewTypeAdapter() {

    val viewDelegates: SparseArray<ViewTypeDelegateAdapter> = run {
        // The lambda reads items.size each time it is invoked, so delegates see the current count
        // rather than the count at construction.
        val onActionTriggeredDelegate = { items.size }
        SparseArray<ViewTypeDelegateAdapter>().apply {
            put(Int.MAX_VALUE, StreamItemDefaultDelegateAdapter(onActionTriggeredDelegate))
            put(2147483646, StreamItemDetailDelegateAdapter(onActionTriggeredDelegate))
            put(
                2147483645,
                StreamItemHighlightedTextDelegateAdapter(onActionTriggeredDelegate)
            )
            put(
                2147483644,
                StreamItemActivitiesDelegateAdapter(onActionTriggeredDelegate)
            )
            // The message delegate is the only one built without the callback.
            put(2147483643, StreamItemMessageDelegateAdapter())
            put(2147483642, StreamItemBlockedDelegateAdapter(onActionTriggeredDelegate))
        }
    }

    /**
     * Returns the same map, which is built once for each adapter instance.
     */
    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return viewDelegates
    }
}
