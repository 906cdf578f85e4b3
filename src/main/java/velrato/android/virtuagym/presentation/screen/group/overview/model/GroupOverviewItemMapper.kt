/*
 * Builds a GroupOverviewItem from the cursor's current row, reading each column by name.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

import javax.inject.Inject

class GroupOverviewItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<GroupOverviewItem> {

    override fun fromCursor(cursor: Cursor): GroupOverviewItem {
        val groupId = CursorHelper.getInt(cursor, "group_id")
        // The `!!` throws on a null name, so every mapped row needs a name, while a null avatar
        // passes through.
        val groupName = CursorHelper.getString(cursor, "name")!!
        val avatar = CursorHelper.getString(cursor, "avatar")

        CursorHelper.getBoolean(cursor, "joined")

        return GroupOverviewItem(groupId, groupName, avatar)
    }
}
