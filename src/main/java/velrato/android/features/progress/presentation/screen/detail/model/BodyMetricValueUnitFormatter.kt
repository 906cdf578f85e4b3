/*
 * Turns a stored body metric into display text. The value is first converted by the unit system
 * converter. Duration metrics become technical time text down to seconds. Every other unit type
 * becomes a number followed by the display unit.
 */
package velrato.android.features.progress.presentation.screen.detail.model

import velrato.android.common.domain.conversion.DurationComposer
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BodyMetricValueUnitFormatter @Inject constructor() {

    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    fun formatValue(bodyMetric: BodyMetric, definition: BodyMetricDefinition): String {
        // Both branches below use this converted value, never the raw stored one.
        val value = bodyMetricUnitSystemConverter.convertValue(bodyMetric, definition)

        return when (definition.unitType) {
            // For durations the converted value is read as a number of seconds.
            BodyMetricDefinition.UnitType.DURATION ->
                durationFormatter.format(
                    duration = DurationComposer.fromSeconds(value),
                    format = DurationFormatter.DurationFormat.TECHNICAL,
                    smallestUnit = TimeUnit.SECONDS
                )
            else ->
                String.format(
                    definition.increment.format + " %s",
                    value,
                    bodyMetricUnitSystemConverter.getDisplayUnit(definition)
                )
        }
    }
}
