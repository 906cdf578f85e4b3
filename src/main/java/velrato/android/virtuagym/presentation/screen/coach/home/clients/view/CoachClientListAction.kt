/*
 * Callback object that dispatches on the actionId fixed at construction. Three of its branches
 * hand a CoachHomeClientListActions to checkMembershipAndRun: 0 runs action 1, 2 runs action 0,
 * and any other value runs action 3. Branches 2 and the last also start the swipe refresh spinner
 * at once. Branch 1 reacts to paging load states by switching between the client list and an empty
 * state, then passes the current sort option to the adapter.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListActions
import velrato.android.virtuagym.pro.huxsport.R
import android.view.View

/**
 * Implementing the function type (Any?) -> Unit lets an instance be passed wherever a lambda
 * callback is expected. The argument is read only in branch 1.
 */
class CoachClientListAction(val fragment: CoachHomeClientListFragment, val actionId: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (actionId) {
            0 -> {
                val presenter = fragment.presenter
                presenter.checkMembershipAndRun(CoachHomeClientListActions(presenter, 1))
            }
            1 -> {
                // Branch 1 must receive a CombinedLoadStates, because any other argument makes
                // this cast throw.
                val combinedLoadStates = argument as CombinedLoadStates
                // Changes happen only after the source refresh has finished. While it is Loading
                // or in Error, nothing here runs.
                if (combinedLoadStates.source.refresh is LoadState.NotLoading) {
                    // The empty state needs both conditions. For example, a finished load with 0
                    // items and no further pages shows it, while 0 items with more pages still
                    // possible keeps the list visible.
                    if (combinedLoadStates.append.endOfPaginationReached
                        && fragment.coachClientAdapter.itemCount < 1
                    ) {
                        val presenter = fragment.presenter
                        val searchQuery = presenter.model.searchQuery
                        // An active search query means the empty list is caused by the search
                        if (!searchQuery.isNullOrEmpty()) {
                            presenter.view.showNoContent(
                                R.drawable.ic_no_search_results,
                                presenter.view.resources.getString(R.string.no_content_coach_clients)
                            )
                            presenter.view.hideRefreshing()
                        } else {
                            presenter.view.showNoContent(
                                R.drawable.ic_person_toned,
                                presenter.view.resources.getString(R.string.coach_no_clients)
                            )
                            presenter.view.hideRefreshing()
                            // The FAB is hidden only when there are no clients at all, not when a
                            // search returns nothing.
                            presenter.view.binding.fabMenu.visibility = View.GONE
                        }
                        presenter.view.binding.coachClientList.setGone()
                    } else {
                        fragment.presenter.view.hideRefreshing()
                        fragment.presenter.view.binding.coachClientList.setVisible()
                        fragment.presenter.view.binding.fabMenu.visibility = View.VISIBLE
                    }
                    // This step runs whether or not the list is empty. notifyDataSetChanged
                    // redraws every row, so the sorting change applies to rows already bound.
                    val presenter = fragment.presenter
                    val view = presenter.view
                    val currentSortQuery = presenter.model.currentSortQuery
                    val adapter = view.coachClientAdapter
                    adapter.sortingOptions = currentSortQuery
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val presenter = fragment.presenter
                presenter.checkMembershipAndRun(CoachHomeClientListActions(presenter, 0))
                // The spinner is set right away, before checkMembershipAndRun's action produces
                // any result.
                fragment.binding.swipeRefresh.isRefreshing = true
            }
            else -> {
                val presenter = fragment.presenter
                presenter.checkMembershipAndRun(CoachHomeClientListActions(presenter, 3))
                fragment.binding.swipeRefresh.isRefreshing = true
            }
        }
    }
}
