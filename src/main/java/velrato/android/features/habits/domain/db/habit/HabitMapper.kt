/*
 * Converts habits between database rows read through a Cursor, ContentValues used to write rows,
 * and JSON models from sync. Reading a row parses the comma-joined preferred days and rejects any
 * row whose type string is not a known HabitType. Writing stores booleans as 1 or 0 and missing
 * completion timestamps as 0. The object holds no state, so its methods can be called in any
 * order.
 */
package velrato.android.features.habits.domain.db.habit

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper.Companion.getBoolean
import velrato.android.common.data.db.CursorHelper.Companion.getFloat
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getLongOrNull
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp.Factory.toTimestamp
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectMapper
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType

/**
 * Mapping class from a [Habit] object to a database record and vice versa.
 * The preferred days are stored joined as a comma separated [String].
 */
internal object HabitMapper : Mapper(), Mapper.ContentValuesMapper<Habit>, Mapper.CursorMapper<Habit>,
        SyncableObjectMapper<Habit> {

    @Throws(InvalidCursorException::class)
    override fun fromCursor(cursor: Cursor): Habit {
        // A null preferred_days or type column makes the !! throw a NullPointerException rather
        // than an InvalidCursorException.
        val joinedPreferredDays = getString(cursor, "preferred_days")!!
        val preferredDays = parsePreferredDays(joinedPreferredDays)
        val habitTechnicalValue = getString(cursor, "type")!!
        // The type is only checked here, and the raw string is still what is passed to Habit, so
        // an unknown type never reaches the constructor.
        if (HabitType.fromTechnicalValue(habitTechnicalValue) == null) {
            throw InvalidCursorException(Exception("Unsupported habit type : $habitTechnicalValue"))
        }
        // The arguments are positional, so their order must match the Habit constructor.
        // timestamp_end is the only nullable column; the two completion columns are always read as
        // longs.
        return Habit(
            getLong(cursor, "_id"),
            getString(cursor, "remote_id"),
            getLong(cursor, "user_id"),
            habitTechnicalValue,
            getBoolean(cursor, "enabled"),
            getFloat(cursor, "daily_goal"),
            preferredDays,
            getLong(cursor, "last_day_completed").toTimestamp(),
            getLong(cursor, "last_week_completed").toTimestamp(),
            getLong(cursor, "created").toTimestamp(),
            getLongOrNull(cursor, "timestamp_end")?.toTimestamp(),
            getLong(cursor, "modified").toTimestamp(),
            getBoolean(cursor, "dirty")
        )
    }

    override fun toContentValues(domainObject: Habit): ContentValues =
        habitToContentValues(domainObject)

    /**
     * A synced habit has a null local id and null completion timestamps, and it is not dirty. Its
     * guid becomes the remote id, timestamp_start becomes created and timestamp_edit becomes
     * modified.
     */
    fun fromJsonModels(jsonModels: List<HabitJsonModel>): List<Habit> {
        val habits = mutableListOf<Habit>()
        jsonModels.forEach { jsonModel ->
            habits.add(
                Habit(
                    null,
                    jsonModel.guid,
                    jsonModel.user_id,
                    jsonModel.habit_type,
                    jsonModel.enabled,
                    jsonModel.daily_goal,
                    parsePreferredDays(jsonModel.preferred_days),
                    null,
                    null,
                    jsonModel.timestamp_start.toTimestamp(),
                    jsonModel.timestamp_end?.toTimestamp(),
                    jsonModel.timestamp_edit.toTimestamp(),
                    false
                )
            )
        }
        return habits
    }

    /**
     * A piece that equals no Habit.Day value is dropped, and repeated days collapse in the Set.
     * The pieces are not trimmed, so a piece with a stray space is also dropped.
     */
    fun parsePreferredDays(joinedPreferredDays: String) =
        joinedPreferredDays.split(",").mapNotNull { preferredDay -> Habit.Day.values().find { enumType -> preferredDay == enumType.value }  }.toSet()

    /**
     * Parses a [Habit] into a [ContentValues] object that can be inserted into the database.
     */
    fun habitToContentValues(habit: Habit): ContentValues {
        val values = ContentValues()
        values.put("_id", habit.localId)
        values.put("remote_id", habit.remoteId)
        values.put("user_id", habit.userId)
        values.put("type", habit.typeTechnicalValue)
        // getBoolean in fromCursor reads these 1 and 0 values back.
        values.put("enabled", if (habit.enabled) 1 else 0)
        values.put("daily_goal", habit.dailyGoal)
        // Rows read back through parsePreferredDays, which splits on commas, so this value must be
        // the comma-joined Day values.
        values.put("preferred_days", habit.joinPreferredDays())
        // A missing completion is stored as 0 instead of null, unlike timestamp_end below, which
        // stays null and is read back with getLongOrNull.
        values.put("last_day_completed", habit.timestampLatestDayCompleted?.timeInMillis ?: 0L)
        values.put("last_week_completed", habit.timestampLatestWeekCompleted?.timeInMillis ?: 0L)
        values.put("created", habit.created.timeInMillis)
        values.put("timestamp_end", habit.timestampEnd?.timeInMillis)
        values.put("modified", habit.modified.timeInMillis)
        values.put("dirty", if (habit.dirty) 1 else 0)
        return values
    }
}
