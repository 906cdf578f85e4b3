/*
 * Keeps the body metrics of one scan, turns them into list items and saves them. setMeasurement
 * stores the list. getListItems maps each metric through bodyCompositionListItemMapper, drops null
 * results and marks each item invisible. saveMeasurement keeps the values above 0.1, inserts them
 * and sends one analytics event per saved metric with source "hardware". Both read whatever
 * setMeasurement last stored.
 */
package velrato.android.features.devices.presentation.screen.measurement.model

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItemMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyScanMeasurementModel @Inject constructor() {

    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var bodyCompositionListItemMapper: BodyCompositionListItemMapper

    /**
     * Empty until setMeasurement runs; with an empty list, getListItems returns an empty list and
     * saveMeasurement inserts nothing and sends no events.
     */
    var bodyMetrics: List<BodyMetric> = emptyList()

    suspend fun getListItems(): List<BodyCompositionListItem> {
        val newList = mutableListOf<BodyCompositionListItem>()
        for (bodyMetric in bodyMetrics) {
            val newItem = bodyCompositionListItemMapper.fromBodyMetric(bodyMetric)

            // Items start hidden; a metric the mapper returns null for is left out of the list.
            newItem?.visible = false
            if (newItem != null) {
                newList.add(newItem)
            }
        }
        return newList
    }

    suspend fun saveMeasurement() {
        // The comparison is strict: values 0.0, 0.1 and 72.5 leave only 72.5, since 0.1f > 0.1f is
        // false.
        val validMetrics = bodyMetrics.filter { it.value > 0.1f }
        bodyMetricDataMapper.insert(validMetrics)
        // Events are sent only after insert returns, one per inserted metric, each named by that
        // metric's type.
        for (bodyMetrics in validMetrics) {
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT,
                AnalyticsParameterBuilder().apply {
                    addParameter(AnalyticsParameterEvent.CONTENT_NAME, bodyMetrics.type)
                    addParameter(AnalyticsParameterEvent.SOURCE, "hardware")
                })
        }
    }

    suspend fun setMeasurement(bodyMetrics: List<BodyMetric>) {
        // The assignment runs on the IO dispatcher, and the function suspends until it finishes,
        // so the new list is in place when the call returns.
        withContext(Dispatchers.IO) {
            this@BodyScanMeasurementModel.bodyMetrics = bodyMetrics
        }
    }

}
