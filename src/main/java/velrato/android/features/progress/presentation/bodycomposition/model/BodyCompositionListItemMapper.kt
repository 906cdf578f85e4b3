/*
 * Turns a body metric into a display row by looking up its definition, formatting its value and
 * taking a colour from the parent mapper. Any exception gives null instead of a row. Both injected
 * fields must be set before fromBodyMetric is called.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.presentation.screen.detail.model.BodyMetricValueUnitFormatter
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyCompositionListItemMapper @Inject constructor() : BodyCompositionMapper() {

    @Inject lateinit var repository: BodyMetricDefinitionRepository
    @Inject lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter

    @Suppress("TooGenericExceptionCaught")
    suspend fun fromBodyMetric(bodyMetric: BodyMetric): BodyCompositionListItem? {
        try {
            // If no definition is found, !! throws, and the catch below handles it.
            val bodyMetricDefinition = repository.getByType(bodyMetric.type)!!

            val valueUnitPaired = bodyMetricValueUnitFormatter.formatValue(bodyMetric, bodyMetricDefinition)
            val value = valueUnitPaired
            // The label is the definition's name, not the raw type string.
            val description = bodyMetricDefinition.name

            // Every item built here is shown.
            return BodyCompositionListItem(
                bodyMetric.type,
                description,
                value,
                getColor(bodyMetric.type),
                visible = true
            )

        } catch (exception: Exception) {
            Logger.recordException(exception)
            // Returning null lets callers drop just this row.
            return null
        }
    }
}
