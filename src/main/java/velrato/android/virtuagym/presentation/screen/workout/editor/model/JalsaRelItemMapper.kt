/*
 * Turns one row of the joined activity and activity-definition query into a JalsaRelActivityItem.
 * Most fields come from helpers inherited from ActivityItemMapper, the planned order is read
 * straight from the ORDER column, and the injected activityMapper builds a full activity from the
 * same row. activityMapper is lateinit, so fromCursor throws if it runs before injection.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

class JalsaRelItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<JalsaRelActivityItem> {

    @Inject
    lateinit var activityMapper: ActivityMapper

    override fun fromCursor(cursor: Cursor): JalsaRelActivityItem {
        // Read by the bare ORDER name. The query selects that column only through the activity
        // table's star.
        val plannedActivityOrder = CursorHelper.getInt(cursor, ActivityTable.ORDER)
        // The argument order must match the JalsaRelActivityItem constructor. Swapping two
        // values of the same type still compiles but fills the wrong fields.
        return JalsaRelActivityItem(
            getActivityId(cursor),
            getDefinitionId(cursor),
            getDisplayName(cursor),
            getDefinitionName(cursor),
            describeSets(cursor),
            getDefinitionLabel(cursor),
            isDefinitionFlagged(cursor),
            plannedActivityOrder,
            getDefinitionKind(cursor),
            activityMapper.fromCursor(cursor)
        )
    }
}
