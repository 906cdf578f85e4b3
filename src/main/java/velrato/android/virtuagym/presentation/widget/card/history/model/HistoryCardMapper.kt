/*
 * Turns each row of the repository's grouped activity query into a HistoryCardItem. The caller
 * sets groupBy before mapping. With weekly grouping, the row's timestamp is widened to its week's
 * start and end. Otherwise the item keeps the raw timestamp and a null end.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class HistoryCardMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<HistoryCardItem> {
    var groupBy: HistoryCardRepository.GroupByOptions? = null

    override fun fromCursor(cursor: Cursor): HistoryCardItem {
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP))
        // Reads the SUM alias that HistoryCardRepository.findSince selects, so renaming that alias
        // there breaks this lookup.
        val score = CursorHelper.getInt(cursor, "kcal_total_for_day")

        val item = if (groupBy == HistoryCardRepository.GroupByOptions.GROUP_BY_WEEK) {
            val endOfWeek = timestamp.endOfWeek()
            val startOfWeek = timestamp.startOfWeek()

            HistoryCardItem(
                    startOfWeek,
                    score,
                    endOfWeek
            )
        } else {
            HistoryCardItem(
                    timestamp,
                    score,
                    null
            )
        }

        return item
    }
}
