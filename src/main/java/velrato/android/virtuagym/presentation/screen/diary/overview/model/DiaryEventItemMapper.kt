/*
 * Builds a DiaryEventItem from the current row of a cursor produced by the diary event query. It
 * reads club event columns, activity definition columns and the joined heart_rate value, each
 * looked up by its column name.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class DiaryEventItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<DiaryEventItem> {

    /**
     * Both timestamp and startTime come from the event's start column. activityId is read from the
     * activity definition id and eventThumbnail from the definition's still column. A heart_rate
     * that is null, as when no training session joined, or empty makes trainingSessionHasHeartRate
     * false. A null event id makes the !! throw.
     */
    override fun fromCursor(cursor: Cursor): DiaryEventItem {
        return DiaryEventItem(
            timestamp = Timestamp.Factory.fromMillis(
                CursorHelper.getLong(
                    cursor, ClubEventTable.start
                )
            ),
            eventId = CursorHelper.getString(
                cursor,
                ClubEventTable.eventId
            )!!, // event DB Id
            activityId = CursorHelper.getInt(
                cursor,
                ClubEventTable.activityDefinitionId
            ), // activityDefinition Id
            clubId = CursorHelper.getLong(
                cursor, ClubEventTable.clubId
            ), // clubId Id
            eventThumbnail = CursorHelper.getString(
                cursor,
                ActivityDefinitionTable.STILL
            ), // Still
            eventName = CursorHelper.getString(
                cursor,
                ActivityDefinitionTable.NAME
            ),
            startTime = Timestamp.Factory.fromMillis(
                CursorHelper.getLong(
                    cursor, ClubEventTable.start
                )
            ),
            endTime = Timestamp.Factory.fromMillis(
                CursorHelper.getLong(
                    cursor, ClubEventTable.end
                )
            ),
            isDeleted = CursorHelper.getBoolean(
                cursor,
                ClubEventTable.deleted
            ),
            trainingSessionHasHeartRate = !CursorHelper.getString(
                cursor,
                "heart_rate"
            ).isNullOrEmpty()
        )
    }
}
