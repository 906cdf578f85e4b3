/*
 * Turns one cursor row into a HabitActivity: the injected ActivityMapper reads the activity
 * columns, then the joined definition's type id, MET, category and a "day" column are read from
 * the same row. The injected activityMapper must be set before fromCursor runs.
 */
package velrato.android.features.habits.domain.model.habitactivity

import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import javax.inject.Inject

class HabitActivityMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<HabitActivity> {

    @Inject
    lateinit var activityMapper: ActivityMapper

    override fun fromCursor(cursor: Cursor): HabitActivity {
        val activity = activityMapper.fromCursor(cursor)
        val activityTypeId: Int = CursorHelper.getInt(cursor, ActivityDefinitionTable.ACTIVITY_TYPE)
        val activityType = Type.fromId(activityTypeId)
        val met: Float = CursorHelper.getFloat(cursor, ActivityDefinitionTable.MET)
        val category: String? = CursorHelper.getString(cursor, ActivityDefinitionTable.CATEGORY)
        // A null category, or any id other than ADL's, gives false.
        val isADL = category == ActivityCategory.ADL.id
        // "day" is the alias that HabitActivityRepository's query gives its DATE(...) column; a
        // null value throws here.
        val timestamp: String = CursorHelper.getString(cursor, "day")!!

        return HabitActivity(
            activity,
            activityType,
            met,
            timestamp,
            isADL
        )
    }
}
