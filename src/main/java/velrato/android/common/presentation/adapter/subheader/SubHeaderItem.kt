/*
 * List model for a section header, with a string resource id as its title and an id taken from the
 * top of the Long range.
 */
package velrato.android.common.presentation.adapter.subheader

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewType

class SubHeaderItem(private val headerId: Int, val title: Int) : ListItem {
    override val viewType = ViewType.SUB_HEADER
    override val uniqueId: Long
        get() = Long.Companion.MAX_VALUE - this.headerId
}
