/*
 * Reads the signed-in user's club events from the local database and turns each row into a
 * DiaryEventItem through the injected mapper. It also finds activities tied to recent events that
 * are still open and marks them done. Queries are built with SqlQueryBuilder, wrapped in
 * SelectDatabaseOperation and run as suspend calls, and each cursor is mapped into a list.
 * markEventActivitiesInPast3MonthsDone calls getUndoneEventIdsFromPast90Days first, so the lookup
 * runs before the update.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.common.extensions.mapCursorWithMapper
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDoneByEventId
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DiaryEventItemInteractor @Inject constructor() {
    /**
     * These are field-injected, so the injector must set all three before any method runs, or
     * reading one throws.
     */
    @Inject
    lateinit var mapper: DiaryEventItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Returns the user's non-deleted events whose start is at or after from, and at or before to
     * when to is given, ordered by start ascending. Left joins add the definition name and still,
     * plus heart_rate from any linked training session. Events without such matches still appear
     * with nulls in those columns, and an event matched by several joined rows yields one item per
     * match.
     */
    suspend fun getDiaryDayEventItemsForTimeframe(from: Timestamp, to: Timestamp?) =
        SelectDatabaseOperation(
            SqlQueryBuilder().select(
                ClubEventTable.tableName + ".*",
                ActivityDefinitionTable.NAME,
                ActivityDefinitionTable.STILL,
                "ts.heart_rate"
            )
                .from(ClubEventTable.tableName)
                .raw(
                    buildString {
                        append(" left join ")
                        append(ActivityDefinitionTable.TABLE_NAME)
                        append(" on")
                        append(" (" + " " + ActivityDefinitionTable.TABLE_NAME + "." + ActivityDefinitionTable.ID + " = " + " " + ClubEventTable.tableName + "." + ClubEventTable.activityDefinitionId + " )")
                        append(" left join " + ActivityTable.TABLE_NAME + " as actinst on")
                        append(
                            " (" + " actinst." + ActivityTable.EVENT_ID + " = " + ClubEventTable.tableName + "." + ClubEventTable.eventId + " )"
                        )
                        // A session activity instance links to the event's activity when either
                        // its local id or its remote id matches.
                        append(" left join training_session_activity_instance as tsa on")
                        val activityJoinFround =
                            " (" + " tsa.local_id = actinst." + ActivityTable.LOCAL_ID + " or" +
                                    " tsa.remote_id = actinst." + ActivityTable.REMOTE_ID + " )"
                        append(activityJoinFround)
                        append(" left join training_session as ts on")
                        append(
                            " (" + " tsa.training_session_guid = ts.guid" + " )"
                        )

                    }

                )
                .where(ClubEventTable.tableName + "." + ClubEventTable.userId)
                .equalTo(userDetails.getEffectiveUserId())
                .and(ClubEventTable.start)
                .addClause(">=", from.timeInMillis.toString())
                .apply {
                    // When to is null no upper bound is added, so every later event is included.
                    to?.let { to ->
                        and(ClubEventTable.start)
                            .addClause("<=", to.timeInMillis.toString())
                    }
                }
                .and(ClubEventTable.tableName + "." + ClubEventTable.deleted)
                .equalTo(0)
                .orderBy(ClubEventTable.start + " ASC")
                .build()
        )
            .executeSuspend()
            .mapCursorWithMapper(mapper)

    /**
     * Lists the event ids of this user's activities that are not done and whose club event starts
     * between startOfDayOffset(-90) and now. The filter on the club event's start drops activities
     * with no matching event despite the left join, and an event with several undone activities is
     * listed once per activity.
     */
    suspend fun getUndoneEventIdsFromPast90Days(): List<String> {
        val from = Timestamp.Factory.startOfDayOffset(-90)
        val to = Timestamp.Factory.now()

        val query = SqlQueryBuilder()
            .select(ClubEventTable.tableName + "." + ClubEventTable.eventId + " ")
            .from(ActivityTable.TABLE_NAME)
            .raw(
                buildString {
                    append(" left join ")
                    append(ClubEventTable.tableName)
                    append(" on")
                    append(
                        " (" + " " + ClubEventTable.tableName + "." + ClubEventTable.eventId + " = " +
                                " " + ActivityTable.TABLE_NAME + "." + ActivityTable.EVENT_ID + " )"
                    )

                }
            )
            .where(ActivityTable.TABLE_NAME + "." + ActivityTable.USER_ID)
            .equalTo(userDetails.getEffectiveUserId())
            .and(ActivityTable.DONE)
            .equalTo(0)
            .and(ClubEventTable.start)
            .addClause(">=", from.timeInMillis.toString())
            .and(ClubEventTable.start)
            .addClause("<=", to.timeInMillis.toString())
            .build()

        val databaseOperation: AsyncDatabaseOperation<Cursor> = SelectDatabaseOperation(query)
        val cursor = databaseOperation.executeSuspend()
        return cursor.mapCursorWithMapper(DiaryEventIdMapper())
    }

    /**
     * Passes the ids found by the lookup to MarkActivitiesDoneByEventId; any duplicates from the
     * lookup are passed through unchanged.
     */
    suspend fun markEventActivitiesInPast3MonthsDone(){
        val moveToDoneIds= getUndoneEventIdsFromPast90Days()
        MarkActivitiesDoneByEventId(moveToDoneIds).executeSuspend()
    }

    class DiaryEventIdMapper : Mapper(), Mapper.CursorMapper<String> {
        /**
         * Reads the event id column. The join condition on that column means matched rows carry a
         * value, and the !! throws if one is null.
         */
        override fun fromCursor(cursor: Cursor): String {
            return CursorHelper.getString(
                cursor, ClubEventTable.eventId
            )!!
        }

    }
}
