/*
 * Loads a challenge's social updates page by page and shows them in the fragment's list. init must
 * run first, because loading reads the challenge, adapter and pagination handler from the view.
 * Each load runs in the presenter's coroutine scope. Page 1 replaces the whole list and resets
 * pagination, while later pages are appended to it. refreshBlockedUserList reloads from page 1
 * when the blocked-user count has changed.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model.ChallengeUpdatesRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ChallengeUpdatesPresenter @Inject constructor() : Presenter() {

    /**
     * Empty, so the presenter calls ChallengeUpdatesFragment directly.
     */
    interface View

    // Services
    @Inject
    lateinit var retrieveInteractor: ChallengeUpdatesRetrieveInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    // Views
    lateinit var view: ChallengeUpdatesFragment

    val subscriptions = CompositeSubscription()

    /**
     * Holds every page loaded so far and is passed to the adapter after each load.
     */
    var streamItems: MutableList<StreamItem> = mutableListOf()

    fun init(view: ChallengeUpdatesFragment) {
        this.view = view
    }

    fun hasNetworkConnection(): Boolean = networkDetector.isConnected()

    fun clearSubscriptions() {
        subscriptions.clear()
    }

    /**
     * Loads the updates again from page 1 when the number of blocked users changed since the last
     * check, so posts of a user blocked elsewhere disappear.
     */
    fun refreshBlockedUserList() {
        val blockedUserIds = BlockUserInteractor.blockedUserIds
        // Only counts are compared, so blocking one user and unblocking another leaves the size
        // unchanged and causes no reload. For example, a stored count of 3 and 4 blocked ids means
        // a refresh; storing 4 stops the next call from reloading.
        val shouldRefresh = blockUserInteractor.blockedUserCount != blockedUserIds.size
        blockUserInteractor.blockedUserCount = blockedUserIds.size
        if (shouldRefresh) {
            loadNextPageOfStreamItems(1)
        }
    }

    fun loadNextPageOfStreamItems(page: Int) {
        // Read before launching, so the view must already be set by init.
        val challenge = view.challenge

        coroutineScope.launch {
            val newItems = retrieveInteractor.retrieveUpdates(challenge.remoteId, page)
            // Page 0 or a negative page is also treated as the first page.
            if (page <= 1) {
                streamItems = newItems
                view.paginationHandler.reset()
                if (streamItems.isNotEmpty()) {
                    view.binding.list.setVisible()
                    view.binding.noContent.setGone()
                } else {
                    val emptyMessage = R.string.challenge_activity_no_content
                    view.showEmptyState(R.drawable.ic_world_toned, emptyMessage)
                }
            } else {
                // A failed later page returns an empty list from the interactor, so nothing is
                // appended and the items already shown stay.
                streamItems.addAll(newItems)
            }

            // The cast copies nothing, so the adapter gets the same list that later pages append
            // to.
            @Suppress("UNCHECKED_CAST")
            view.adapter.setItems(streamItems as MutableList<ListItem>)
        }
    }
}
