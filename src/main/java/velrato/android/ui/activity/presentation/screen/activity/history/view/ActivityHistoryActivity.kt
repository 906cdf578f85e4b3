/*
 * Shows an activity's history as two linked lists, a horizontal graph list and a vertical history
 * list, whose rows mirror each other: graph position p matches list position size - 1 - p.
 * onCreate inflates and styles the screen, gets its dependencies injected, subscribes to click
 * events from ActivityHistoryBus and only then attaches the presenter. Clicks from either list go
 * through selectPosition, which scrolls both lists and toggles the matching selection in both
 * adapters. Inner listener classes keep the two lists scrolling together and switch the graph's
 * metric when a spinner choice changes.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.PopupMenu
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.bindElevationOnScroll
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.ui.activity.databinding.ActivityActivityHistoryBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapter
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityHistoryActivity : BaseActivity(), ActivityHistoryPresenter.View {

    companion object

    @Inject
    lateinit var presenter: ActivityHistoryPresenter

    @Inject
    lateinit var activityHistoryBus: ActivityHistoryBus

    lateinit var popupMenu: PopupMenu

    lateinit var graphAdapter: ActivityHistoryGraphAdapter
    lateinit var listAdapter: ActivityHistoryListAdapter

    /**
     * Built on first access with no locking, so it must only be read from the main thread; the
     * first read is the setContentView call in onCreate.
     */
    val binding: ActivityActivityHistoryBinding by lazy(
        mode = LazyThreadSafetyMode.NONE
    ) {
        ActivityActivityHistoryBinding.inflate(layoutInflater)
    }

    /** The remote id of the activity definition whose history is shown (-1 when absent). */
    val activityId: Lazy<Long> = lazy { ActivityHistoryExtraSupplier(this, 1).invoke() as Long }

    /** The local id of the activity to highlight in both lists (-1 when absent). */
    val highlightedCustomDayActivityId: Lazy<Long> = lazy { ActivityHistoryExtraSupplier(this, 0).invoke() as Long }

    /**
     * Clicking the already selected row clears the selection in both lists, and clicking another
     * row moves it. The list highlight is applied after a delay so that it appears once the smooth
     * scroll has had time to run. The graph highlight changes at once.
     */
    fun selectPosition(graphPosition: Int, listPosition: Int) {
        val selectedListPosition = listAdapter.selectedPosition
        // The item right below the selected one only needs a short scroll
        val duration = if (listPosition - selectedListPosition == 1) 150 else 500

        when (selectedListPosition) {
            -1 -> {
                binding.activityHistoryHorizontalList.smoothScrollToPosition(graphPosition)
                binding.activityHistoryVerticalList.smoothScrollToPosition(listPosition)
                binding.activityHistoryVerticalList.postDelayed({
                    listAdapter.selectedPosition = listPosition
                    listAdapter.notifyItemChanged(listPosition)
                }, duration.toLong())
            }
            // The same row was clicked again, so the list still scrolls to it and then drops the
            // highlight. notifyDataSetChanged rebinds every visible row.
            listPosition -> {
                binding.activityHistoryHorizontalList.smoothScrollToPosition(graphPosition)
                binding.activityHistoryVerticalList.smoothScrollToPosition(listPosition)
                binding.activityHistoryVerticalList.postDelayed({
                    listAdapter.selectedPosition = -1
                    listAdapter.notifyDataSetChanged()
                }, duration.toLong())
            }
            else -> {
                // The old row loses its highlight before the scroll starts, so two rows are never
                // shown selected while the new one waits for the delay.
                listAdapter.selectedPosition = -1
                listAdapter.notifyItemChanged(selectedListPosition)
                binding.activityHistoryHorizontalList.smoothScrollToPosition(graphPosition)
                binding.activityHistoryVerticalList.smoothScrollToPosition(listPosition)
                binding.activityHistoryVerticalList.postDelayed({
                    listAdapter.selectedPosition = listPosition
                    listAdapter.notifyDataSetChanged()
                }, duration.toLong())
            }
        }

        val selectedGraphPosition = graphAdapter.selectedPosition
        // Toggles the graph selection the same way but without delay: select when empty, clear on
        // a repeat click, otherwise move.
        when (selectedGraphPosition) {
            -1 -> {
                graphAdapter.selectedPosition = graphPosition
                graphAdapter.notifyItemChanged(graphPosition)
            }
            graphPosition -> {
                graphAdapter.selectedPosition = -1
                graphAdapter.notifyItemChanged(graphPosition)
            }
            else -> {
                graphAdapter.selectedPosition = graphPosition
                // Both the old and the new rows are rebound, so the old bar drops its highlight
                // and the new one gains it.
                graphAdapter.notifyItemChanged(selectedGraphPosition)
                graphAdapter.notifyItemChanged(graphPosition)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the closing transition uses these animations instead of
        // the default.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before subscribeOnActivityStatisticsClicked and attachView, which read the
        // lateinit injected fields; reading them earlier throws
        // UninitializedPropertyAccessException.
        InjectorActivityUI.activityComponent(this).injectActivityHistoryActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.toolbar.setVisible()
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        supportActionBar?.setTitle(resources.getString(R.string.history))
        binding.toolbar.setStatusBarPadding()
        binding.activityHistoryVerticalList.bindElevationOnScroll(binding.topPart)
        // Pads the bottom by the system inset so the last rows can scroll clear of the transparent
        // navigation bar. The insets are returned unconsumed.
        binding.activityHistoryVerticalList.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
            view.updatePadding(bottom = windowInsets.systemWindowInsetBottom)
            windowInsets
        }

        subscribeOnActivityStatisticsClicked()

        // Attached last, once the views and the click subscriptions are ready.
        presenter.attachView(this)
    }

    private fun subscribeOnActivityStatisticsClicked() {
        activityHistoryBus.subscribeOnGraphItemClicked(lifecycleScope) {
            // Graph clicks are mirrored into list positions. With 10 list items, graph position 2
            // selects list position 10 - 1 - 2 = 7. Both subscriptions run in lifecycleScope, so
            // they are tied to this activity's lifecycle.
            selectPosition(it.position, listAdapter.items.size - 1 - it.position)
        }

        activityHistoryBus.subscribeOnListItemClicked(lifecycleScope) {
            selectPosition(graphAdapter.items.size - 1 - it.position, it.position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from another screen records the view again.
        presenter.analyticsInteractor.trackScreenView(
            AnalyticsScreen.ACTIVITY_HISTORY
        )
    }

    // Keeps the graph list and the history list scrolled in step
    inner class ParallelScrollListener : RecyclerView.OnScrollListener() {

        /**
         * The list the user is dragging, or null once scrolling has stopped. Only scrolls of this
         * list drive the other one.
         */
        var scrollingView: RecyclerView? = null
        var lastPosition: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrollingView = null // Touch is now completed
                }
                // Settling keeps scrollingView unchanged, so a fling that follows a drag goes on
                // driving the other list until it comes to rest.
                RecyclerView.SCROLL_STATE_SETTLING -> { }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollingView = recyclerView // The scroll was now initiated by the current view
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The smooth scrolls that this listener starts on the other list fail both checks
            // because that list is not scrollingView. This keeps the two lists from driving each
            // other in a loop.
            val isFirst = recyclerView == binding.activityHistoryHorizontalList &&
                scrollingView == binding.activityHistoryHorizontalList
            val isSecond = recyclerView == binding.activityHistoryVerticalList &&
                scrollingView == binding.activityHistoryVerticalList

            when {
                isFirst -> {
                    val firstListManager = binding.activityHistoryHorizontalList.layoutManager as LinearLayoutManager

                    // At the start of the graph, a drag further back by more than 30 px sends the
                    // history list to its last row, which mirrors graph position 0.
                    if (firstListManager.findFirstCompletelyVisibleItemPosition() == 0 && dx < -30) {
                        binding.activityHistoryVerticalList.smoothScrollToPosition(listAdapter.items.size - 1)
                    } else {
                        val index = firstListManager.findLastCompletelyVisibleItemPosition()
                        if (lastPosition != index) {
                            lastPosition = index
                            // With 12 items, when the last fully visible graph item is 4, the
                            // history list scrolls to 12 - 1 - 4 = 7. lastPosition stops the same
                            // target from being sent again on every scroll event.
                            val listPositioning = listAdapter.items.size - 1 - index
                            binding.activityHistoryVerticalList.smoothScrollToPosition(listPositioning)
                        }
                    }
                }
                isSecond -> {

                    val secondListManager = binding.activityHistoryVerticalList.layoutManager as LinearLayoutManager
                    val index = secondListManager.findLastCompletelyVisibleItemPosition()
                    // The matching edge case for the history list: at its last row, a drag of more
                    // than 30 px sends the graph to position 0.
                    if (index == listAdapter.items.size - 1 && dy > 30) {
                        binding.activityHistoryHorizontalList.smoothScrollToPosition(0)
                    } else {
                        val firstVisibleIndex = secondListManager.findFirstCompletelyVisibleItemPosition()

                        if (lastPosition != firstVisibleIndex) {
                            lastPosition = firstVisibleIndex
                            // With 12 graph items and first fully visible history row 3, the graph
                            // scrolls to 12 - 1 - 3 = 8.
                            val graphPositioning = graphAdapter.items.size - 1 - firstVisibleIndex
                            binding.activityHistoryHorizontalList.smoothScrollToPosition(graphPositioning)
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses supply only the mapping from spinner position to metric. onItemSelected wraps
     * that mapping in a loading state and a full graph refresh.
     */
    abstract inner class SpinnerOnItemSelectedListener {
        abstract fun applySelection(position: Int)

        fun onItemSelected(position: Int) {
            // Loading is switched on before the metric changes, so the rebind started by
            // notifyDataSetChanged happens while loading is shown.
            graphAdapter.setLoading(true)
            applySelection(position)
            graphAdapter.notifyDataSetChanged()
            // Posted so that loading ends after the graph list has handled the refresh.
            binding.activityHistoryHorizontalList.post { graphAdapter.setLoading(false) }
        }
    }

    // Spinner positions map to the graph adapter's metric values
    inner class SpinnerOnItemSelectedListenerStrength : SpinnerOnItemSelectedListener() {
        override fun applySelection(position: Int) {
            // Spinner position 1 selects metric 2 and position 3 selects metric 5. Any position
            // outside 0 to 3 falls back to the same metric as position 0.
            graphAdapter.setMetric(
                when (position) {
                    0 -> 0
                    1 -> 2
                    2 -> 3
                    3 -> 5
                    else -> 0
                }
            )
        }
    }

    inner class SpinnerOnItemSelectedListenerStrengthUsesWeights : SpinnerOnItemSelectedListener() {
        override fun applySelection(position: Int) {
            graphAdapter.setMetric(
                when (position) {
                    // The first spinner entry selects metric 6, and the later entries select 0 to
                    // 5 in order. Unknown positions also fall back to 6.
                    0 -> 6
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    5 -> 4
                    6 -> 5
                    else -> 6
                }
            )
        }
    }

    inner class SpinnerOnItemSelectedListenerCardio : SpinnerOnItemSelectedListener() {
        override fun applySelection(position: Int) {
            graphAdapter.setMetric(
                when (position) {
                    // Only two spinner entries are mapped here. Any other position falls back to
                    // metric 0.
                    0 -> 0
                    1 -> 2
                    else -> 0
                }
            )
        }
    }

    inner class SpinnerOnItemSelectedListenerCardioHasDistance : SpinnerOnItemSelectedListener() {
        override fun applySelection(position: Int) {
            graphAdapter.setMetric(
                when (position) {
                    // Positions 1 and 2 map to metrics 2 and 1, so the spinner order differs from
                    // the metric order. Unknown positions fall back to 0.
                    0 -> 0
                    1 -> 2
                    2 -> 1
                    3 -> 3
                    else -> 0
                }
            )
        }
    }
}
