/*
 * A metric row, equal to another when metricType matches. Every row has viewType 0 and uniqueId 0.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.view

import velrato.android.common.presentation.adapter.ListItem

data class ProgressMetricListItem(val metricType: String) : ListItem {
    override val uniqueId: Long
        get() = 0

    override val viewType: Int
        get() = 0
}
