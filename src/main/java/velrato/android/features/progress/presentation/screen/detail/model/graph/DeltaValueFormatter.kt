/*
 * Builds the text for a change in a metric value. The text is a sign, a space, and the size of the
 * change, shown either as a duration or as a number with a unit.
 */
package velrato.android.features.progress.presentation.screen.detail.model.graph

import velrato.android.common.domain.conversion.DurationComposer
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

class DeltaValueFormatter @Inject constructor() {

    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    fun formatDelta(
        deltaValue: Float,
        definition: BodyMetricDefinition
    ): String {
        // Zero takes the plus branch, so only a real decrease is shown with a minus sign.
        val operator = if (deltaValue >= 0) "+" else "-"

        // Durations get the same technical, down-to-seconds text that the value formatter uses.
        val value = if (definition.unitType === BodyMetricDefinition.UnitType.DURATION) {
            durationFormatter.format(
                duration = DurationComposer.fromSeconds(abs(deltaValue)),
                format = DurationFormatter.DurationFormat.TECHNICAL,
                smallestUnit = TimeUnit.SECONDS
            )
        } else {
            // Here the converter only supplies the unit label. The number is formatted exactly as
            // it was passed in.
            String.format(
                definition.increment.format + " %s",
                abs(deltaValue),
                bodyMetricUnitSystemConverter.getDisplayUnit(definition)
            )
        }

        // The sign is added separately, because both branches format the absolute value. For
        // example, -1.5 with a "%.1f" format and "kg" gives "- 1.5 kg".
        return operator + " " + value
    }
}
