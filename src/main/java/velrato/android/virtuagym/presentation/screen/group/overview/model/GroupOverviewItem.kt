package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.presentation.adapter.ListItem

class GroupOverviewItem(val groupId: Int, val name: String, val avatar: String?) : ListItem {

    var position: Int? = null

    /**
     * The group id doubles as the adapter's stable id, so each group should appear only once per
     * list.
     */
    override fun getUniqueId(): Long = groupId.toLong()

    override fun getViewType(): Int = 2
}
