/*
 * Stores each search-bar text change, null included, as the presenter model's search query and
 * then refreshes the clients. The query has to be set before refreshClients runs so that the
 * reload uses it.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import velrato.android.common.presentation.widget.search.FixedSearchBar

class CoachHomeClientListFragmentInitSearchBarClosure(val fragment: CoachHomeClientListFragment) : FixedSearchBar.Listener {
    override fun onTextChanged(query: String?) {
        with(fragment.presenter) {
            model.searchQuery = query

            // Load the new data with applied search query.
            refreshClients()
        }
    }
}
