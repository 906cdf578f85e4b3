/*
 * A selector row pairing a body-metric definition with a mutable selected flag. Every instance
 * reports id 0 and the metric view type, whether selected or not.
 */
package velrato.android.features.progress.presentation.screen.selector.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition

data class BodyMetricsListItem(
    val definition: BodyMetricDefinition,
    var isSelected: Boolean
) : ListItem {

    override val uniqueId: Long get() = 0L
    override val viewType: Int get() = BodyMetricsAdapterViewType.SELECTED_BODY_METRICS
}
