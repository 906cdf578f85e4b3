/*
 * Turns body metrics into pie chart slices. For each metric it looks up the definition in the
 * repository, converts the value with the unit system converter and rounds it through the
 * definition's increment format. It then pairs the value with the colour that the inherited
 * getColor gives for the metric type. Metrics with no definition are dropped, so the result can be
 * shorter than the input. Both injected fields must be set before either suspend method runs.
 */
package velrato.android.features.progress.presentation.bodycomposition.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionMapper
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PieChartItemMapper @Inject constructor() : BodyCompositionMapper() {

    /**
     * Field injection fills both lateinit fields; reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    @Inject
    lateinit var repository: BodyMetricDefinitionRepository

    /**
     * Keeps the input order and skips metrics that map to null, so an empty input or one with no
     * known types gives an empty list.
     */
    suspend fun fromBodyMetrics(bodyMetrics: List<BodyMetric>): List<PieChartItem> {
        val pieChartItems: MutableList<PieChartItem> = mutableListOf()

        for (bodyMetric in bodyMetrics) {
            val pieChartItem = mapToPieChartItem(bodyMetric)

            if (pieChartItem != null) {
                pieChartItems.add(pieChartItem)
            }
        }

        return pieChartItems
    }

    suspend fun mapToPieChartItem(
        bodyMetric: BodyMetric
    ): PieChartItem? {
        // When getByType returns null for the type, the let block is skipped and the metric yields
        // no slice.
        return repository.getByType(bodyMetric.type)?.let { definition ->
            val convertedValue = bodyMetricUnitSystemConverter.convertValue(bodyMetric, definition)
            // The increment's format sets the precision of the slice value. For example, with a
            // format of "%.1f", 72.46 becomes the text "72.5" and then 72.5f.
            val format = definition.increment.format

            // Normalise the decimal separator before parsing the formatted value.
            val value = String.format(Locale.ENGLISH, format, convertedValue)
                .replace(",", ".")
                .toFloat()
            // The colour comes from the base mapper's getColor, keyed by metric type, not by the
            // definition.
            val colorRes = getColor(bodyMetric.type)

            PieChartItem(colorRes, definition.name, value)
        }
    }
}
