/*
 * Records a new weight entry. It builds a "weight" BodyMetric stamped with the current time
 * through the factory, reports an analytics event, and then stores the metric through the data
 * mapper. Any exception from these steps is passed to Logger and swallowed, so callers never see a
 * failure.
 */
package velrato.android.features.progress.domain.model.bodymetric

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyMetricWeightInteractor @Inject constructor() {

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    suspend fun saveWeight(weight: Weight) {
        try {
            val metric = bodyMetricFactory.create(
                "weight",
                weight.value,
                Timestamp.Factory.now(),
                true
            )
            // Tracking runs before the insert, so the event is still reported when the insert
            // throws.
            trackAddBodyMetric(metric)
            bodyMetricDataMapper.insert(metric)
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    /**
     * Sends the add-measurement event with the metric's type as the content name and the source
     * always set to "intake".
     */
    fun trackAddBodyMetric(metric: BodyMetric) {
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, metric.type)
        builder.addParameter(AnalyticsParameterEvent.SOURCE, "intake")
        analyticsInteractor.trackActionWithBuilder(
            AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT,
            builder
        )

    }
}
