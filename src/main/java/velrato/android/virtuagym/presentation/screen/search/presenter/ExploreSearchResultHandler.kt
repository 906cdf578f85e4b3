/*
 * Acts as the callback for search interactor results, choosing between three display paths based
 * on the presenter's current query rather than on the result alone.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.common.extensions.gone
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import kotlinx.coroutines.launch

/**
 * Shows the search results for the current query, or the recent searches when no query is entered.
 */
class ExploreSearchResultHandler(private val presenter: ExploreSearchPresenter) : (ExploreSearchInteractor.Result) -> Unit {
    override fun invoke(result: ExploreSearchInteractor.Result) {
        val searchQuery = presenter.query
        when {
            // A blank or null query ignores the result's items and loads recent searches on the
            // presenter's coroutine scope, so the view updates asynchronously after invoke
            // returns.
            searchQuery.isNullOrBlank() -> presenter.coroutineScope.launch {
                val recentSearches = presenter.recentSearchInteractor.getListItems()
                if (recentSearches.isNotEmpty()) {
                    presenter.view.binding.noContent.gone()
                    presenter.view.setItems(recentSearches)
                } else {
                    presenter.view.showEmptyState(presenter.query)
                }
            }
            // A non-blank query with no matches shows the empty state.
            result.items.isEmpty() -> presenter.view.showEmptyState(presenter.query)
            else -> {
                presenter.view.binding.noContent.gone()
                presenter.view.setItems(result.items)
            }
        }
    }
}
