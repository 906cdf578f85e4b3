/*
 * Asks for further pages as a LinearLayoutManager list scrolls toward its end. On each scroll it
 * compares item, child and first-visible counts with the threshold. The loading flag makes sure
 * only one request is outstanding until the item count grows.
 */
package velrato.android.common.presentation.widget.recyclerview.pagination

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Deprecated("This class is deprecated")
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
class RecyclerViewPaginationHandler(
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int
) {

    private var nextPageListener: NextPageListener? = null

    private var childCount: Int = 0
    private var itemCount: Int = 0
    private var previousTotal: Int = 0
    /**
     * Starting as loading makes the handler wait for the first batch. The first scroll with more
     * than 0 items clears the flag.
     */
    private var loading = true
    /**
     * This counter is incremented when a batch arrives. With the first page loaded, the first
     * request is therefore for page 2.
     */
    private var pageIndex = 1

    fun attachNextPageListener(listener: NextPageListener?) {
        nextPageListener = listener
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                childCount = this@RecyclerViewPaginationHandler.recyclerView.childCount
                itemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // A growing item count marks the pending page as loaded. For example, 20 items
                // against a previous total of 0 gives previousTotal 20 and pageIndex 2.
                if (loading && itemCount > previousTotal) {
                    loading = false
                    previousTotal = itemCount
                    pageIndex++
                }

                // Example: 20 items, 10 children and a threshold of 5. Then 20 - 10 = 10, which is
                // at most first + 5 once the first visible position reaches 5, so page 2 is
                // requested. Lists smaller than the threshold never request a page.
                if (!loading && itemCount - childCount <= firstVisibleItem + visibleThreshold && itemCount >= visibleThreshold) {
                    nextPageListener?.onNextPage(pageIndex)

                    loading = true
                }
            }
        }
        // Each call creates a new listener and sets it through setOnScrollListener, replacing the
        // one set before.
        recyclerView.setOnScrollListener(onScrollListener)
    }

    interface NextPageListener {
        fun onNextPage(page: Int)
    }

    /**
     * Clears the counters so that the next batch counts as a new first page. The listener is left
     * attached.
     */
    fun reset() {
        childCount = 0
        itemCount = 0
        pageIndex = 1
        previousTotal = 0
        loading = true
    }
}
