/*
 * The fragment drives this presenter. It must set view and headerItem first, then call start().
 * Every first-page load rebuilds the whole list behind the header item, and later pages are
 * appended. Choosing another ranking type in the header dialog resets paging and starts again from
 * page 1.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter

import androidx.appcompat.app.AlertDialog
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the challenge's ranking page by page: the first three go on the podium of the header, the
 * rest below it; the logged-in member's own entry is shown in the header too.
 */
class ChallengeLeaderboardPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var challengeLeaderboardInteractor: ChallengeLeaderboardInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Neither field is injected. Using the presenter before they are assigned throws an
     * uninitialized lateinit error.
     */
    lateinit var view: ChallengeLeaderboardFragment

    lateinit var headerItem: ChallengeLeaderboardHeaderItem

    interface View

    /** Shows the preloaded first page, when the detail screen handed one over, else loads it. */
    fun start() {
        val preload = view.leaderboardPreload
        // The preload is used only while the first option is selected, so any other ranking type
        // is always fetched from the server.
        if (preload != null && headerItem.selectedOption == headerItem.options.first()) {
            showFirstPage(preload.toList())
        } else {
            loadNextPage(1)
        }
    }

    fun loadNextPage(page: Int) {
        // Offline, only a first-page request shows the error. A later page is skipped silently,
        // and the rows already shown stay.
        if (!networkDetector.isConnected) {
            if (page == 1) view.showNoNetworkError()
            return
        }
        coroutineScope.launch {
            try {
                val users = challengeLeaderboardInteractor.getRankedUsers(
                    view.challenge.remoteId,
                    headerItem.selectedOption,
                    page
                )
                if (page == 1) showFirstPage(users) else view.addItems(users)
            } catch (throwable: Throwable) {
                // A cancellation of the scope is rethrown, so it is neither logged nor shown as a
                // network error.
                if (throwable is CancellationException) throw throwable
                Logger.recordException(throwable)
                // A failure on a later page is only logged, and the list stays as it was.
                if (page == 1) view.showNoNetworkError()
            }
        }
    }

    private fun showFirstPage(users: List<ChallengeLeaderboardUserItem>) {
        // Example: a page of 35 gives 3 podium entries, and the header is followed by the other 32
        // rows.
        headerItem.topRankers = users.take(PODIUM_SIZE)
        // Only the first page is searched. A member ranked further down keeps a null entry, and a
        // member on the podium appears both there and as their own entry.
        headerItem.currentUser = users.firstOrNull { it.userId == userDetails.getUserId().toLong() }
        val items = mutableListOf<ListItem>(headerItem)
        items.addAll(users.drop(PODIUM_SIZE))
        view.showItems(items)
    }

    /** Lets the member pick another ranking type; the list then reloads from the first page. */
    fun createHeaderItemListener() = object : ChallengeLeaderboardHeaderItemViewHolder.OnLeaderboardRankTypeChangedListener {
        override fun onRankTypeChanged() {
            val context = view.requireContext()
            val options = headerItem.options
            val labels = options.map { context.getString(it.textResId) }.toTypedArray()
            AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, options.indexOf(headerItem.selectedOption)) { dialog, which ->
                    dialog.dismiss()
                    // Tapping the option that is already selected only closes the dialog.
                    // Otherwise paging is reset before page 1 is loaded again.
                    if (options[which] != headerItem.selectedOption) {
                        headerItem.selectedOption = options[which]
                        view.resetPagination()
                        loadNextPage(1)
                    }
                }
                .show()
        }
    }

    companion object {
        private const val PODIUM_SIZE = 3
    }
}
