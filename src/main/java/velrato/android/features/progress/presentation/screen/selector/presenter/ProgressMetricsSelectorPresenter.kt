/*
 * Runs a screen for picking body metrics. It loads every metric into the activity's list, moves a
 * checked row above the section header, returns an unchecked row to its place by definition order,
 * and filters rows for search. loadList must run first, because it sets the view that every other
 * method uses. isSelectMode is set when search opens, and it decides whether a check acts on the
 * search row or on its twin in the main list.
 */
package velrato.android.features.progress.presentation.screen.selector.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsInteractor
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class ProgressMetricsSelectorPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var bodyMetricsInteractor: BodyMetricsInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: ProgressMetricsSelectorActivity

    val subscriptions = CompositeSubscription()
    /**
     * True from onSearchClicked until a search check is handled or onFinish runs.
     */
    var isSelectMode = false

    interface View {
        fun setItems(items: List<ListItem>)
    }

    fun loadList(view: ProgressMetricsSelectorActivity) {
        // Assigned before the coroutine starts, so the other handlers can reach the view even
        // while loading is still pending.
        this.view = view

        coroutineScope.launch {
            this@ProgressMetricsSelectorPresenter.view.setItems(bodyMetricsInteractor.getAll())
        }
    }

    fun moveToSelectList(item: BodyMetricsListItem) {
        view.removeItem(item)

        item.isSelected = true

        // the item is inserted right before the header of the non-selected metrics
        var positionInSelectList = 0
        // For example, with the header at index 3 the item goes to index 3, just above it. If no
        // viewType 2 row exists, the position stays 0, the top of the list.
        for ((index, listItem) in view.items.withIndex()) {
            if (listItem.viewType == 2) {
                positionInSelectList = index
                break
            }
        }

        // we add to the new list
        view.addItem(item, positionInSelectList)
    }

    fun setItemSelected(item: BodyMetricsListItem, selected: Boolean) {
        val definition = item.definition
        if (!selected) {
            view.removeItem(item)

            item.isSelected = false

            // The row is removed first, so the index found below is counted in the list without
            // it.
            var i = 0
            var foundOrderableItem = false
            val items = view.items

            // we search for Metric position in "All Metrics" list
            for (listItem in items) {
                // The loop stops at the first unselected metric row whose order is above the
                // removed one. With order 5 and unselected orders 2, 4 and 7, it stops before 7.
                // The cast assumes every viewType 1 row is a BodyMetricsListItem.
                if (listItem.viewType == 1 && !(listItem as BodyMetricsListItem).isSelected && listItem.definition.order > definition.order) {
                    foundOrderableItem = true
                    break
                }
                i++
            }

            val positionInAllList = if (foundOrderableItem) {
                i
            } else {
                // No later-ordered unselected row exists, so the item is appended at the end.
                items.size
            }

            view.addItem(item, positionInAllList)
            return
        }

        // In search mode the checked item comes from the search list. The main-list row with the
        // same definition type is moved instead, after the search view is collapsed.
        if (isSelectMode) {
            view.binding.searchBar.setExpanded(false)
            isSelectMode = false
            view.hideSearchList()
            view.showSelectList()

            val itemInSelectableList = view.items.firstOrNull {
                it.viewType == 1 && (it as BodyMetricsListItem).definition.type == definition.type
            } as? BodyMetricsListItem

            // If no matching row is found, the search still closes but nothing moves.
            itemInSelectableList?.let { moveToSelectList(it) }
            return
        }

        moveToSelectList(item)
    }

    /** Opens the search bar; a metric checked in the search list then moves to the selection. */
    fun onSearchClicked() {
        isSelectMode = true
        view.binding.searchBar.setExpanded(true)
    }

    /** The screen closes: a running search ends before the selection is stored. */
    fun onFinish() {
        isSelectMode = false
    }

    fun onSearchQueryChanged(query: String?) {
        coroutineScope.launch {
            val items = bodyMetricsInteractor.getAllBodyMetricsForSearchQuery(view.items, query)
            val searchHasResults = !items.isEmpty()
            if (searchHasResults) {
                // A blank query that has results restores the normal selection list.
                if (query == null || query.isEmpty()) {
                    view.hideNoContent()
                    view.showSelectList()
                    view.hideSearchList()
                } else {
                    view.hideNoContent()
                    view.hideSelectList()
                    view.binding.searchList.setVisible()
                    view.searchAdapter.setItems(items)
                }
            } else {
                // Whether the query is blank or not, no results hides both lists and shows the
                // empty state.
                view.binding.noContent.setIconAndText(R.drawable.ic_no_search_results, R.string.no_metrics_for_display)
                view.binding.noContent.refresh()
                view.binding.noContent.visibility = android.view.View.VISIBLE
                view.hideSelectList()
                view.hideSearchList()
            }
        }
    }
}
