/*
 * A row marking the start of the client-only metrics. Every instance equals every other, and
 * hashCode returns the fixed resource id to stay consistent with that. Its viewType 1 sets it
 * apart from metric rows.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.view

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.pro.huxsport.R

class ProgressMetricDividerListItem : ListItem {

    val textRestId = R.string.client_metrics

    override val uniqueId: Long
        get() = 0

    override val viewType: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        return other is ProgressMetricDividerListItem
    }

    override fun hashCode(): Int {
        return textRestId
    }

    override fun toString(): String {
        return "ProgressMetricDividerListItem(textRestId=$textRestId)"
    }


}
