/*
 * Coach feed adapter that behaves as a StreamAdapter but takes its view type delegates from a
 * second StreamAdapter it creates itself.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter
import javax.inject.Inject

class CoachFeedAdapter @Inject constructor() :
    StreamAdapter() {
    /**
     * Separate adapter whose view type delegates are used by this adapter.
     */
    val streamAdapter: StreamAdapter = StreamAdapter()

    /**
     * View types are resolved through the inner adapter's delegate map, not through the delegates
     * this instance holds as a StreamAdapter.
     */
    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return streamAdapter.viewDelegates
    }
}
