/*
 * Forwards the pagination handler's next-page callback, with its count of items beyond the
 * threshold, unchanged to the browser presenter's loadNextPage.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler

class ActivityBrowserActivityInitListNextPageClosure(private val activity: ActivityBrowserActivity) : RecyclerViewPaginationHandler.NextPageListener {
    override fun onNextPage(itemCountBeyondThreshold: Int) {
        activity.presenter.loadNextPage(itemCountBeyondThreshold)
    }
}
