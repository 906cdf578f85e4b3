/*
 * Loads month calendar entries by running a caller-supplied SQL query and turning each result row
 * into a MonthCalendarItem.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model

import velrato.android.common.extensions.mapCursorWithMapper
import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapWith
import javax.inject.Inject

class ActivityCalendarDayItemRepository @Inject constructor() : Repository<MonthCalendarItem>() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The query runs as a suspending database read, and every row of the cursor is passed through
     * MapCursorToDayItems to build the list in row order.
     */
    suspend fun select(query: SqlQueryBuilder.SqlQuery): List<MonthCalendarItem> = SelectDatabaseOperation(query)
        .executeSuspend()
        .mapCursorWithMapper(MapCursorToDayItems())

    private inner class MapCursorToDayItems : Mapper.CursorMapper<MonthCalendarItem> {

        // Reads the class name, the time in milliseconds and the done flag from the activity table
        // columns of the current row.
        override fun fromCursor(cursor: Cursor): MonthCalendarItem {
            val className: String? = CursorHelper.getString(cursor, ActivityTable.CLASS_NAME)
            val timeMillis: Long = CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP)
            val isFinished: Boolean = CursorHelper.getBoolean(cursor, ActivityTable.DONE)

            // A null or empty class name marks a plain exercise; any non-empty class name marks a
            // class booking.
            return MonthCalendarItem(
                if (className.isNullOrEmpty()) MonthCalendarItemType.EXERCISE else MonthCalendarItemType.CLASSES,
                isFinished,
                Timestamp.Factory.fromMillis(timeMillis)
            )
        }
    }
}
