package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem

/**
 * A list item representing multiple activities that have been linked together.
 */
@StabilityInferred(parameters = 0)
open class LinkedActivitiesListItem<Item : LinkableActivityListItem>(linkedActivities: List<Item>) : ListItem {

    /**
     * The activities that are linked together.
     */
    val items = linkedActivities

    /**
     * The id is the sum of all link ids, e.g. 3 + 4 = 7. An empty group gives 0, and different
     * groups with equal sums share an id.
     */
    override val uniqueId: Long
        get() {
            var id: Long = 0
            items.forEach { id += it.getLinkId() }
            return id
        }

    /**
     * Fixed view type 2 marks linked groups for the adapter.
     */
    override val viewType: Int
        get() = 2
}
