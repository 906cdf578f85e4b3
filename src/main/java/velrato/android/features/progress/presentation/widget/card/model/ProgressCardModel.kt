/*
 * Loads what a progress card needs for one body metric type. It resolves the metric's definition,
 * picks the currently selected time frame, reads the effective user's metrics within that frame,
 * and turns them into graph entries. fetchData runs all of this on the IO dispatcher in a fixed
 * order, because each step feeds the next: the definition drives the time frame, and both drive
 * the repository query and the mapping. The outcome is bundled into Result, together with the
 * change between the first and last metric.
 */
package velrato.android.features.progress.presentation.widget.card.model

import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ProgressCardModel @Inject constructor() {

    /**
     * Every dependency is field-injected as lateinit, so the injector must fill them before
     * fetchData is called; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bodyMetricMapper: BodyMetricMapper

    @Inject
    lateinit var definitionRepository: BodyMetricDefinitionRepository

    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    suspend fun fetchData(bodyMetricType: String): Result {
        return withContext(Dispatchers.IO) {
            val bodyMetricDefinition = fetchBodyMetricDefinition(bodyMetricType)
            val timeFrame = generateTimeframesForType(bodyMetricDefinition)
            val metrics = bodyMetricRepository.getByTypeWithinTimeFrame(bodyMetricDefinition.type, timeFrame, userDetails.effectiveUserId)
            val entries = bodyMetricMapper.toGraphDayEntries(metrics, bodyMetricDefinition)

            // Needs at least two metrics. Both ends are converted to the definition's unit system
            // before subtracting, so a first value of 80 and a last of 78.5 give -1.5. Zero or one
            // metric gives null.
            val difference: Float? = if (metrics.size >= 2) {
                val firstMetric = bodyMetricUnitSystemConverter.convertValue(metrics.first(), bodyMetricDefinition)
                val lastMetric = bodyMetricUnitSystemConverter.convertValue(metrics.last(), bodyMetricDefinition)
                lastMetric - firstMetric
            } else {
                null
            }

            return@withContext Result(bodyMetricDefinition, metrics, entries, difference, timeFrame)
        }
    }

    /**
     * Never returns null, so fetchData can continue even for an unknown type, using the locally
     * built weight definition for the query and the mapping.
     */
    private suspend fun fetchBodyMetricDefinition(bodyMetricType: String): BodyMetricDefinition {
        return definitionRepository.getByType(bodyMetricType) ?: run {
            // Unknown type: log it and fall back to a default weight definition.
            Logger.recordException(Exception("Invalid selected bodymetric type : $bodyMetricType"))
            BodyMetricDefinition(
                type = "weight",
                name = resourceRetriever.getString(R.string.weight),
                unitType = BodyMetricDefinition.UnitType.WEIGHT,
                unitMetric = WeightUnit.KG.initial,
                unitImperial = WeightUnit.LBS.initial,
                order = 0,
                defaultValue = 100f,
                min = 100f,
                max = 300f,
                increment = Increment.fromValue(0.1f),
                proOnly = false,
                readOnly = false
            )
        }
    }

    /**
     * The selector first rebuilds its time frame list for this definition, and only then is the
     * frame at selectedPeriodIndex read; an index past the end of the rebuilt list would throw.
     */
    private suspend fun generateTimeframesForType(definition: BodyMetricDefinition): TimeFrame {
        timeFrameSelector.generateTimeframesForType(definition)
        return timeFrameSelector.timeFrames[timeFrameSelector.selectedPeriodIndex]
    }

    /**
     * selectedTimeFrame is the same frame that was used for the repository query, so the metrics
     * and entries all fall within it.
     */
    data class Result(
        val definition: BodyMetricDefinition,
        val metrics: List<BodyMetric>,
        val entries: GraphDayEntries,
        val difference: Float?,
        val selectedTimeFrame: TimeFrame
    )

}
