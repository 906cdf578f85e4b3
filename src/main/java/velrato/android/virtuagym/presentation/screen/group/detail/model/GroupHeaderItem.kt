/*
 * Adapter list item for the group's members header. It holds the group id, its name and its
 * members, with a fixed id and view type.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.adapter.ListItem

class GroupHeaderItem(
    val groupId: Int,
    val groupName: String?,
    val members: List<UserCompact>
) : ListItem {

    /**
     * Every header has the id Int.MIN_VALUE as a Long (-2147483648), so a list holding two headers
     * would give them the same id.
     */
    override val uniqueId: Long
        get() = Int.MIN_VALUE.toLong()

    override val viewType: Int
        get() = GroupDetailAdapterViewType.VIEW_TYPE_MEMBERS_HEADER

}
