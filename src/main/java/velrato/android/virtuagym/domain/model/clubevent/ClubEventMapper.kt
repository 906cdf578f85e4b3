/*
 * Converts club events between API JSON models, database cursor rows and ContentValues for writing
 * rows, and also builds events from flexible schedule bookings. All four times are stored in the
 * database as milliseconds and the deleted flag as 1 or 0, so rows written by
 * clubEventToContentValues read back through fromCursor in the same units. The companion functions
 * do the JSON and ContentValues conversions, and the instance overrides delegate to them, so
 * injected and static callers share one path.
 */
package velrato.android.virtuagym.domain.model.clubevent

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleBookedEventJsonModel
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import javax.inject.Inject

class ClubEventMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubEventJsonModel, ClubEvent>,
    Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<ClubEvent> {

    override fun fromCursor(cursor: Cursor): ClubEvent {
        // The !! makes a row with a null event id throw instead of yielding an event; the other
        // columns are read without such a check.
        val eventId = CursorHelper.getString(cursor, ClubEventTable.eventId)!!
        val clubId = CursorHelper.getLong(cursor, ClubEventTable.clubId)
        val userId = CursorHelper.getLong(cursor, ClubEventTable.userId)
        val activityDefinitionId = CursorHelper.getLong(cursor, ClubEventTable.activityDefinitionId)
        val start = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ClubEventTable.start))
        val end = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ClubEventTable.end))
        val deleted = CursorHelper.getBoolean(cursor, ClubEventTable.deleted)
        val modified = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ClubEventTable.modified))

        return ClubEvent(eventId, clubId, userId, activityDefinitionId, start, end, deleted, modified)
    }

    override fun fromJsonModel(`object`: ClubEventJsonModel): ClubEvent {
        return toClubEvent(`object`)
    }

    /**
     * Each element goes through toClubEvent in the input order, and an empty input list gives an
     * empty result.
     */
    override fun fromJsonModels(objects: List<ClubEventJsonModel>): List<ClubEvent> {
        val clubEvents = ArrayList<ClubEvent>(objects.size)
        for (`object` in objects) {
            clubEvents.add(toClubEvent(`object`))
        }
        return clubEvents
    }

    /**
     * The parameter is Any to fit the ContentValuesMapper type, so passing anything other than a
     * ClubEvent throws ClassCastException at the cast.
     */
    override fun toContentValues(`object`: Any): ContentValues {
        return clubEventToContentValues(`object` as ClubEvent)
    }

    companion object {

        fun toClubEvent(jsonModel: ClubEventJsonModel): ClubEvent {
            val eventId = jsonModel.event_id
            val clubId = jsonModel.club_id
            val userId = jsonModel.user_id
            val activityDefinitionId = jsonModel.activity_id
            // The API gives start and end in seconds but timestamp_edit in milliseconds, which is
            // why two different factories are used; for example, a start of 1000 becomes 1,000,000
            // ms.
            val start = Timestamp.Factory.fromSeconds(jsonModel.start)
            val end = Timestamp.Factory.fromSeconds(jsonModel.end)
            // Only the value 1 marks the event deleted; 0 or any other number gives false.
            val deleted = jsonModel.deleted == 1
            val modified = Timestamp.Factory.fromMillis(jsonModel.timestamp_edit)

            return ClubEvent(eventId, clubId, userId, activityDefinitionId, start, end, deleted, modified)
        }

        /**
         * The caller supplies the club and user ids, and every event in the result gets that same
         * pair.
         */
        fun fromScheduleEvents(clubId: Long, userId: Long, jsonModels: List<FlexibleScheduleBookedEventJsonModel>): List<ClubEvent> {

            val clubEvents = ArrayList<ClubEvent>(jsonModels.size)

            for (jsonModel in jsonModels) {
                val eventId = jsonModel.event_id
                val activityDefinitionId = jsonModel.activity.activity_id
                // Unlike toClubEvent, schedule times are already in milliseconds, so they go
                // through fromMillis.
                val start = Timestamp.Factory.fromMillis(jsonModel.datetime_start)
                val end = Timestamp.Factory.fromMillis(jsonModel.datetime_end)
                // Any status other than exactly "Booked" marks the event deleted, and the check is
                // case-sensitive, so "booked" also counts as deleted.
                val deleted = jsonModel.status != "Booked"
                val modified = Timestamp.Factory.fromMillis(jsonModel.updated_timestamp)

                val clubEvent = ClubEvent(eventId, clubId, userId, activityDefinitionId, start, end, deleted, modified)
                clubEvents.add(clubEvent)
            }

            return clubEvents
        }

        fun clubEventToContentValues(clubEvent: ClubEvent): ContentValues {
            val values = ContentValues()
            values.put(ClubEventTable.eventId, clubEvent.eventId)
            values.put(ClubEventTable.clubId, clubEvent.clubId)
            values.put(ClubEventTable.userId, clubEvent.userId)
            values.put(ClubEventTable.activityDefinitionId, clubEvent.activityDefinitionId)
            // Times are written as milliseconds to match the fromMillis reads in fromCursor.
            values.put(ClubEventTable.start, clubEvent.start.timeInMillis)
            values.put(ClubEventTable.end, clubEvent.end.timeInMillis)
            // The boolean is stored as 1 for deleted and 0 otherwise.
            values.put(ClubEventTable.deleted, if (clubEvent.deleted) 1 else 0)
            values.put(ClubEventTable.modified, clubEvent.modified.timeInMillis)

            return values
        }
    }
}
