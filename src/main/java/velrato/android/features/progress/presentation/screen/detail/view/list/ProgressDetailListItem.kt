/*
 * One row per body metric entry in the detail list, carrying its definition, whether it may be
 * deleted, and a mutable selected flag.
 */
package velrato.android.features.progress.presentation.screen.detail.view.list

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition

@StabilityInferred(parameters = 0)
class ProgressDetailListItem(
    val definition: BodyMetricDefinition,
    val bodyMetric: BodyMetric,
    val isDeletable: Boolean,
) : ListItem {

    override val viewType: Int
        get() = 1

    /**
     * Requires a non-null localId; reading the id otherwise throws a NullPointerException.
     */
    override val uniqueId: Long
        get() = bodyMetric.localId!!

    var selected = false
}
