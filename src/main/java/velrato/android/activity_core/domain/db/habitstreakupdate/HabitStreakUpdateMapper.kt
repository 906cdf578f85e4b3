/*
 * Converts HabitStreakUpdate objects to and from rows of the habit_streak_update table, using the
 * column names that HabitStreakUpdateTable creates. The timestamp is stored as its timeInMillis
 * value and the event type as its technical value text. Reading reverses both conversions through
 * Timestamp.Factory and fromTechnicalValue.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp

object HabitStreakUpdateMapper : Mapper(), Mapper.ContentValuesMapper<HabitStreakUpdate>, Mapper.CursorMapper<HabitStreakUpdate> {

    fun contentValuesOf(habitStreakUpdate: HabitStreakUpdate) = ContentValues().apply {
        put("timestamp", habitStreakUpdate.timestamp.timeInMillis)
        put("day_index", habitStreakUpdate.dayIndex)
        put("data_event_type", habitStreakUpdate.dataEventType.technicalValue)
    }

    /**
     * Throws if data_event_type is null or holds text that matches no enum entry, through the two
     * non-null assertions.
     */
    override fun fromCursor(cursor: Cursor): HabitStreakUpdate {
        return HabitStreakUpdate(
            timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp")),
            dayIndex = CursorHelper.getInt(cursor, "day_index"),
            dataEventType = HabitStreakDataEventType.fromTechnicalValue(
                CursorHelper.getString(cursor, "data_event_type")!!
            )!!
        )
    }

    override fun toContentValues(entity: HabitStreakUpdate): ContentValues = contentValuesOf(entity)

}
