/*
 * Holds the data for the graph row of the detail list: the metric definition, the latest metric or
 * null, the metrics plotted, the prepared day entries, the time frame, and whether the call-out's
 * action buttons show.
 */
package velrato.android.features.progress.presentation.screen.detail.view.list

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition

@StabilityInferred(parameters = 0)
class ProgressDetailGraphItem(
    val definition: BodyMetricDefinition,
    val currentMetric: BodyMetric?,
    val bodyMetrics: List<BodyMetric>,
    val graphDayEntries: GraphDayEntries,
    val showCallOut: Boolean,
    val timeFrame: TimeFrame,
) : ListItem {
    /**
     * View type 0 marks the graph row; the list row uses 1.
     */
    override val viewType: Int
        get() = 0
    /**
     * Every graph item reports the same fixed id of -1.
     */
    override val uniqueId: Long
        get() = -1L
}
