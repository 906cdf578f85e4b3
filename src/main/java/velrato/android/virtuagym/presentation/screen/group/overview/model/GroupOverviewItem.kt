/*
 * Holds one group row for the overview list, with an optional avatar.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.presentation.adapter.ListItem

class GroupOverviewItem(val groupId: Int, val name: String, val avatar: String?) : ListItem {

    var position: Int? = null

    /**
     * Group ids double as list ids, so rows must not repeat a group.
     */
    override val uniqueId: Long get() = groupId.toLong()

    override val viewType: Int get() = 2
}
