/*
 * Backs a body-metric detail screen by building its graph-plus-rows list, gating actions for
 * pro-only metrics (locked for non-pro users) and read-only definitions, and handling deletion and
 * the end of edit mode. Most methods read bodyMetricDefinition without checking it, so it must be
 * assigned first; only onLogValueButtonClicked checks it. Loading runs as a closure launched on
 * coroutineScope. getGraphEntries produces the entries that updateList puts into the header item.
 * Deletion marks metrics deleted, may refresh the stored weight, ends edit mode and reloads.
 */
package velrato.android.features.progress.presentation.screen.detail.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.screen.detail.model.ProgressTrackerDetailInteractor
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItem
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItem
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProgressTrackerDetailPresenter @Inject constructor() : ScreenPresenter() {

    interface View {
        fun onBodyMetricDefinitionChanged(bodyMetricDefinition: BodyMetricDefinition)
    }

    /**
     * Must be assigned before any method that touches the screen, as the lateinit read throws
     * otherwise.
     */
    lateinit var view: ProgressTrackerDetailActivity

    @Inject
    lateinit var detailInteractor: ProgressTrackerDetailInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Both this and navigator are injected as Navigator, but only this one is used to open the
     * metric-logging screen.
     */
    @Inject
    lateinit var progressNavigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bodyMetricDefinition: BodyMetricDefinition

    /**
     * Copies the latest logged weight value into userDetails, paired with the user's current
     * weight unit; if no weight metric exists, nothing changes.
     */
    internal suspend fun updateUserPrefsWithLatestLoggedWeight() {
        val weightMetric = detailInteractor.getLatestMetricByType("weight")
        if (weightMetric != null) {
            val unit = userDetails.weightUnit
            val userWeight = UserWeight(weightMetric.userId.toLong(), weightMetric.value, unit)
            userDetails.setWeight(userWeight)
        }
    }

    suspend fun updateList(entries: GraphDayEntries) {
        val bodyMetrics = detailInteractor.bodyMetrics

        // With no metrics the whole list is hidden, so the graph header is not shown either.
        if (bodyMetrics.isEmpty()) {
            view.binding.list.setGone()
            return
        }

        val bodyMetricDefinition = bodyMetricDefinition
        val latestForUser = detailInteractor.getLatestMetricByType(bodyMetricDefinition.type)
        // Rows are built in the reverse of the interactor's order, and are editable only when the
        // definition is writable and not locked.
        val adapterItemList: List<ListItem> = bodyMetrics.reversed().map {
            ProgressDetailListItem(
                bodyMetricDefinition,
                it,
                !bodyMetricDefinition.readOnly && !isLocked()
            )
        }
        // A locked metric keeps only the graph; for example, three unlocked metrics give four
        // items: the graph plus three rows.
        val listItems = when {
            isLocked() -> ArrayList<ListItem>()
            else -> ArrayList(adapterItemList)
        }
        // The graph always sits at index 0, ahead of any rows; selectedPeriodIndex must be a valid
        // index into timeFrames.
        listItems.add(
            0,
            ProgressDetailGraphItem(
                definition = bodyMetricDefinition,
                currentMetric = latestForUser,
                bodyMetrics = bodyMetrics,
                graphDayEntries = entries,
                showCallOut = !bodyMetricDefinition.readOnly && !isLocked(),
                timeFrame = timeFrameSelector.timeFrames[timeFrameSelector.selectedPeriodIndex]
            )
        )

        view.binding.list.setVisible()
        view.listAdapter?.items = listItems
    }

    /**
     * A locked metric shows the pro prompt, and a read-only one ignores the click; otherwise the
     * clicked metric's timestamp is passed on for editing.
     */
    fun onBodyMetricClicked(metric: BodyMetric) {
        if (isLocked()) {
            view.showBecomeProMessage()
            return
        }

        if (bodyMetricDefinition.readOnly) {
            return
        }

        progressNavigator.navigateToHabit(bodyMetricDefinition.type, metric.timestamp)
    }

    /**
     * Has an effect only while an action mode is open, and then clears the cached graph entries
     * before reloading.
     */
    fun finishActionMode() {
        if (view.actionMode != null) {
            view.actionMode!!.finish()
            view.actionMode = null
            detailInteractor.graphEntries.clear()
            loadData()
        }
    }

    // Pro-only metrics are locked for users without a pro membership.
    fun isLocked(): Boolean {
        return if (bodyMetricDefinition.proOnly) {
            !userDetails.isPro
        } else {
            false
        }
    }

    fun loadData() {
        coroutineScope.launch(block = ProgressTrackerDetailPresenterLoadDataClosure(this))
    }

    /**
     * The list must be non-empty, since first() throws on an empty list; only the first item's
     * type and owner decide the weight refresh.
     */
    fun deleteBodyMetrics(bodyMetrics: ArrayList<BodyMetric>) {
        coroutineScope.launch {
            detailInteractor.bodyMetricDataMapper.markDeleted(bodyMetrics)
            var deletedWeight = false

            val bodyMetric = bodyMetrics.first()
            val userId = userDetails.userId
            // Compares the metric's user id as an Int against the current user's id.
            val isDeletingFromCurrentUser = bodyMetric.userId.toInt() == userId
            if (bodyMetric.type == "weight" && isDeletingFromCurrentUser) {
                deletedWeight = true
            }
            if (deletedWeight) {
                coroutineScope.launch(
                    block = ProgressTrackerDetailPresenterUpdateWeightIfNeededClosure(this@ProgressTrackerDetailPresenter)
                )
            }

            // This also reloads if an action mode was open, before the explicit reload below.
            finishActionMode()

            loadData()
        }
    }

    fun onLogValueButtonClicked() {
        // The only entry point here that checks the definition is set; otherwise it only logs the
        // metric type.
        if (this::bodyMetricDefinition.isInitialized) {
            if (isLocked()) {
                view.showBecomeProMessage()
                return
            }

            if (bodyMetricDefinition.readOnly) {
                return
            }

            // The date extra is optional; when it is absent, a null timestamp is passed.
            val timestamp: Timestamp? =
                view.intent.getSerializableExtra("extra_selected_date") as Timestamp?
            progressNavigator.navigateToHabit(bodyMetricDefinition.type, timestamp)
        } else {
            Logger.log("onLogValueButtonClicked : bodyMetricDefinition not initialized for type : " + view.metricType)
        }
    }

    /**
     * A null definition yields empty entries without touching the time-frame selector.
     */
    internal suspend fun getGraphEntries(bodyMetricDefinition: BodyMetricDefinition?): GraphDayEntries {
        if (bodyMetricDefinition == null) {
            return GraphDayEntries()
        }
        // Time frames are regenerated for this definition before one is picked by the selected
        // index.
        timeFrameSelector.generateTimeframesForType(bodyMetricDefinition)

        val timeFrame = timeFrameSelector.timeFrames[timeFrameSelector.selectedPeriodIndex]
        val graphDayEntries = detailInteractor.getGraphEnteries(bodyMetricDefinition, timeFrame)

        // A null result from the interactor becomes an empty entry set.
        return graphDayEntries ?: GraphDayEntries()
    }

    /** Coming back to the screen (or a new timeframe) reloads the metrics and the graph. */
    fun onResume() {
        loadData()
    }

    /** The screen goes to the background: an open edit mode ends with it. */
    fun onPause() {
        view.actionMode?.finish()
    }

    /**
     * The add button is hidden whenever logging would be refused: read-only or locked.
     */
    internal fun updateFabVisibility() {
        if (bodyMetricDefinition.readOnly || isLocked()) {
            view.hideFabContainer()
        } else {
            view.binding.fabContainer.setVisible()
        }
    }
}
