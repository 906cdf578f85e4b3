/*
 * Forwards each page request from the pagination handler to the fragment's presenter, so the
 * presenter must already be injected when scrolling starts.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view

import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler

class ChallengeUpdatesNextPageListener(
    private val fragment: ChallengeUpdatesFragment
) : RecyclerViewPaginationHandler.NextPageListener {

    override fun onNextPage(nextPageNumber: Int) {
        fragment.presenter.loadNextPageOfStreamItems(nextPageNumber)
    }
}
