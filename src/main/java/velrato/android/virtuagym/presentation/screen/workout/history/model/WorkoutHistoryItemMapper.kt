/*
 * Turns one row of a plan instance query, joined with the plan definition table, into a
 * WorkoutHistoryItem. The dates come from millisecond columns. A blank plan name is replaced by a
 * localized string from the injected ResourceRetriever, which must be set before fromCursor runs.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class WorkoutHistoryItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<WorkoutHistoryItem> {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun fromCursor(cursor: Cursor): WorkoutHistoryItem {
        val rowId = CursorHelper.getLong(cursor, "_id")
        val planInstanceId = CursorHelper.getLong(cursor, "plan_inst_id")

        val startDate = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "start_date"))
        val endDate: Timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "end_date"))
        var planName = CursorHelper.getString(cursor, ElraLorTable.nameColumn)
        val planDescription = CursorHelper.getString(cursor, ElraLorTable.thumbnailColumn)

        // The name is null or empty when the LEFT JOIN found no matching plan definition or the
        // definition has no name, so the row then shows the generic workout label.
        if (planName.isNullOrEmpty()) {
            planName = resourceRetriever.getString(R.string.workout)
        }

        return WorkoutHistoryItem(rowId, planInstanceId, startDate, endDate, planName, planDescription)
    }

}
