/*
 * Formats chart axis labels as durations. Each float value is read as a number of seconds,
 * composed into a duration and rendered in the technical format down to seconds. The formatter is
 * field-injected, so it must be set before the chart asks for labels.
 */
package velrato.android.common.presentation.widget.graph

import androidx.compose.runtime.internal.StabilityInferred

import com.github.mikephil.charting.formatter.ValueFormatter

import velrato.android.common.domain.conversion.DurationComposer
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.conversion.DurationFormatter.DurationFormat

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChartYAxisDurationFormatter @Inject constructor() : ValueFormatter() {

    @Inject lateinit var durationFormatter: DurationFormatter

    override fun getFormattedValue(value: Float): String {
        val duration = DurationComposer.fromSeconds(value)
        return durationFormatter.format(duration, DurationFormat.TECHNICAL, TimeUnit.SECONDS)
    }
}
