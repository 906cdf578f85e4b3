/*
 * Loads a user's body metrics for a detail screen and maps them into graph day entries. Every
 * query uses userDetails.effectiveUserId, never a user passed in by the caller. The most recently
 * loaded list is kept in bodyMetrics, and the checked items in selectedBodyMetrics. Both live on
 * this instance, so callers holding the same interactor see the same state.
 */
package velrato.android.features.progress.presentation.screen.detail.model

import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import javax.inject.Inject

class ProgressTrackerDetailInteractor @Inject constructor() {

    @Inject lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var bodyMetricMapper: BodyMetricMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * This is empty until getGraphEnteries runs, and each call replaces it with that call's
     * metrics.
     */
    var bodyMetrics: List<BodyMetric> = emptyList()
    val graphEntries: ArrayList<Any> = arrayListOf()

    /** The metrics checked in the list's edit mode, in the order they were checked. */
    val selectedBodyMetrics: ArrayList<BodyMetric> = arrayListOf()

    /** The newest metric of the type that the current user logged, or null. */
    suspend fun getLatestMetricByType(type: String): BodyMetric? =
        bodyMetricRepository.findLatestByTypeForUser(type, userDetails.effectiveUserId)

    /**
     * This fetches the metrics of the definition's type that fall within the time frame. It stores
     * them, then maps them into graph entries for the same definition.
     */
    suspend fun getGraphEnteries(
        definition: BodyMetricDefinition,
        timeFrame: TimeFrame
    ): GraphDayEntries {
        val metrics = bodyMetricRepository.findByTypeWithinTimeFrameForUser(
            definition.type,
            timeFrame,
            userDetails.effectiveUserId
        )
        // The list is stored before mapping, so bodyMetrics already holds the new metrics even if
        // the mapping call fails.
        bodyMetrics = metrics
        return bodyMetricMapper.toGraphDayEntries(metrics, definition)
    }
}
