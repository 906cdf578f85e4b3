/*
 * Builds the rows for the progress metrics list and hands them to the fragment. reloadData
 * launches a coroutine that picks the source. With a coaching client selected, it merges the
 * stored selected metrics with the metrics the repository says the client tracks. Otherwise it
 * uses only the stored selection. The view and injected fields must be set before reloadData runs.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricDividerListItem
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricListItem
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ProgressMetricsPresenter @Inject constructor() : Presenter() {

    lateinit var view: ProgressMetricsFragment

    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    val subscriptions = CompositeSubscription()

    interface View {
        fun setItems(items: List<ListItem>)
    }

    /**
     * Coach metrics come first, in stored order; a divider and the client-only metrics follow only
     * if the client tracks metrics outside that list. Example: selected [weight, fat] with client
     * tracking {fat, waist} gives weight, fat, divider, waist.
     */
    private suspend fun getCoachAndClientMetrics(): List<ListItem> {
        val clientMetricsSet = bodyMetricRepository.findTrackedMetricTypesForUser(userId = userDetails.effectiveUserId)
        val coachMetricList = VelratoAppBase.prefs.selectedMetrics

        // Metrics tracked by the client that are not in the coach's metric list
        val clientOnlyMetricsSet = clientMetricsSet - coachMetricList
        val coachMetricsUIItems: List<ListItem> = coachMetricList.map { ProgressMetricListItem(metricType = it) }

        // With no client-only metrics, the divider is left out, so it never ends the list.
        val completeMetricList = if (clientOnlyMetricsSet.isNotEmpty()) {
            val coachMetricListWithDivider = coachMetricsUIItems + ProgressMetricDividerListItem()

            coachMetricListWithDivider + clientOnlyMetricsSet.map {
                ProgressMetricListItem(metricType = it)
            }
        } else {
            coachMetricsUIItems
        }
        return completeMetricList
    }

    fun reloadData() {
        coroutineScope.launch {
            // The view is read once into a local, and the built items go to that same reference.
            val metricsView = view
            val items = if (userDetails.isCoachingClientSelected) {
                getCoachAndClientMetrics()
            } else {
                // Without a selected client, the repository is not queried and only the stored
                // selection is shown.
                VelratoAppBase.prefs.selectedMetrics.map {
                    ProgressMetricListItem(metricType = it)
                }
            }
            metricsView.setItems(items)
        }
    }
}
