/*
 * Fills the activity history screen once a view attaches. A coroutine on the view's scope fetches
 * the Result and builds a horizontal graph and a vertical list, each with an adapter chosen by
 * activity type. It highlights the entry whose activityId matches the highlighted custom day
 * activity, sets up a filter popup and applies the popup's first entry at once. The presenter
 * writes graphAdapter, listAdapter and popupMenu back onto the activity, so those activity fields
 * hold values only after the coroutine has run. attachView must be called before anything reads
 * view.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter

import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.PopupMenuItemListener
import velrato.android.ui.activity.presentation.screen.activity.history.view.ParallelLinearLayoutManager
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterStrength
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapterCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapterStrength
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class ActivityHistoryPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var retrieveInteractor: ActivityHistoryRetrieveInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * This is lateinit and is set only in attachView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ActivityHistoryActivity

    fun attachView(view: ActivityHistoryActivity) {
        this.view = view

        with (view) {
            coroutineScope.launch {
                // This suspends while the interactor does its lookups on the IO dispatcher, then
                // the rest of the block continues in the view's coroutine scope.
                val result = retrieveInteractor.getListItems(activityId.value)
                val activityDefinition = result.definition
                val graphItems = result.graphItems
                // Graph
                // Create the graph adapter.
                graphAdapter = when (activityDefinition.type) {
                    Type.STRENGTH -> ActivityHistoryGraphAdapterStrength()
                    Type.CARDIO -> ActivityHistoryGraphAdapterCardio()
                }

                // Configure the graph.
                binding.activityHistoryHorizontalList.addOnScrollListener(ParallelScrollListener())
                binding.activityHistoryHorizontalList.layoutManager =
                    ParallelLinearLayoutManager(
                        this@with,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                binding.activityHistoryHorizontalList.adapter = graphAdapter

                // Get the index of the item that the user selected.
                val selectedPosition = graphItems.indexOfFirst {
                    it.item.activityId == highlightedCustomDayActivityId.value
                }
                graphAdapter.selectedPosition = selectedPosition
                graphAdapter.items = graphItems
                graphAdapter.notifyDataSetChanged()

                // With no match, the graph opens at its last index. For example, 8 items scroll to
                // index 7, which is the first item in repository order because the graph is
                // reversed.
                val initialScrollPosition = if (selectedPosition == -1) {
                    graphItems.size - 1
                } else {
                    selectedPosition
                }
                binding.activityHistoryHorizontalList.scrollToPosition(initialScrollPosition)

                // List
                val listItems = result.listItems
                val type = activityDefinition.type

                // Create the list adapter.
                listAdapter = when (type) {
                    Type.STRENGTH -> ActivityHistoryListAdapterStrength()
                    Type.CARDIO -> ActivityHistoryListAdapterCardio()
                }

                // Configure the list.
                binding.activityHistoryVerticalList.addOnScrollListener(ParallelScrollListener())
                binding.activityHistoryVerticalList.layoutManager =
                    ParallelLinearLayoutManager(this@with)
                binding.activityHistoryVerticalList.adapter = listAdapter

                // Get the index of the item that the user selected.
                val selectedListPosition = listItems.indexOfFirst {
                    it.historyItem.activityId == highlightedCustomDayActivityId.value
                }
                listAdapter.selectedPosition = selectedListPosition
                listAdapter.items = listItems
                listAdapter.notifyDataSetChanged()

                // Scroll to the item that the user selected.
                binding.activityHistoryVerticalList.scrollToPosition(selectedListPosition)

                // Pop-up menu.
                // Load the filter items based on activity type.
                val filterItems: Array<String>
                val listener: ActivityHistoryActivity.SpinnerOnItemSelectedListener
                when (type) {
                    Type.STRENGTH -> {
                        if (activityDefinition.usesWeights) {
                            filterItems = resources.getStringArray(R.array.activity_statistics_strength_uses_weights_filters)
                            listener = SpinnerOnItemSelectedListenerStrengthUsesWeights()
                        } else {
                            filterItems = resources.getStringArray(R.array.activity_statistics_strength_filters)
                            listener = SpinnerOnItemSelectedListenerStrength()
                        }
                    }
                    Type.CARDIO -> {
                        if (activityDefinition.hasDistance) {
                            filterItems = resources.getStringArray(R.array.activity_statistics_cardio_has_distance_filters)
                            listener = SpinnerOnItemSelectedListenerCardioHasDistance()
                        } else {
                            filterItems = resources.getStringArray(R.array.activity_statistics_cardio_filters)
                            listener = SpinnerOnItemSelectedListenerCardio()
                        }
                    } else -> return@launch
                }

                // The popup is anchored to the filter button; a picked entry is applied through
                // the spinner listener of the activity's type.
                popupMenu = PopupMenu(this@with, binding.filterButton)
                // A picked menu entry is handed to PopupMenuItemListener together with the
                // activity and the type-specific spinner listener.
                popupMenu.setOnMenuItemClickListener(PopupMenuItemListener(this@with, listener))
                val menu = popupMenu.menu

                // The menu option's titles.
                filterItems.forEach { item -> menu.add(item) }

                // The first filter is applied before any click, and the label below is set to that
                // same first title, so the shown text matches the active filter.
                listener.onItemSelected(0)
                binding.selectedText.text = popupMenu.menu.getItem(0).title
                // The button gets its click handler and becomes visible only after popupMenu is
                // assigned and filled.
                binding.filterButton.onClick { popupMenu.show() }
                binding.filterButton.visible()
            }
        }
    }

    interface View
}
