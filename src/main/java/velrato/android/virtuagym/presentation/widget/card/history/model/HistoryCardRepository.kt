/*
 * Queries the activity table for kcal sums per local day or per week number, from a start date
 * through the end of today. Only done, non-deleted activities of the effective user are counted.
 * Rows are mapped into HistoryCardItem through the injected mapper, whose groupBy is set to the
 * grouping used for this query.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class HistoryCardRepository @Inject constructor() {

    enum class GroupByOptions { GROUP_BY_DAY, GROUP_BY_WEEK }

    @Inject
    lateinit var mapper: HistoryCardMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Sets the shared mapper's groupBy right before mapping, since fromCursor reads it for every row of this
     * query.
     */
    suspend fun findSince(timestamp: Timestamp, groupBy: GroupByOptions): List<HistoryCardItem> {
        // The range starts at midnight of the given day, so a start carrying a time of day still
        // includes that whole day.
        val startAtMillis = timestamp.withTime(0, 0, 0).timeInMillis
        val endAtMillis = Timestamp.Factory.now().endOfDay().timeInMillis
        // DATE on seconds since the epoch with 'localtime' groups by the device's local day,
        // matching the local midnight used for the range above.
        var groupByClause = "DATE(a." + ActivityTable.TIMESTAMP + "/1000, 'unixepoch', 'localtime') AS period" // default "day" option

        if (groupBy == GroupByOptions.GROUP_BY_WEEK) {
            // '%W' numbers weeks of the year with Monday as the first day, and the number carries
            // no year.
            groupByClause = "strftime('%W', DATE(a." + ActivityTable.TIMESTAMP + "/1000, 'unixepoch', 'localtime')) AS period"
        }

        val query = SqlQueryBuilder()
                .select(
                        "SUM(a." + ActivityTable.KCAL + ") AS kcal_total_for_day",
                        groupByClause,
                        "a." + ActivityTable.TIMESTAMP
                )
                .from(
                        ActivityTable.TABLE +
                                " a "
                )
                .where("a." + ActivityTable.DONE).equalTo(1)
                .and("a." + ActivityTable.TIMESTAMP).addClause(">=", startAtMillis.toString())
                .and("a." + ActivityTable.TIMESTAMP).addClause("<=", endAtMillis.toString())
                .and("a." + ActivityTable.DELETED).equalTo(0)
                .and("a." + ActivityTable.USER_ID).equalTo(userDetails.getEffectiveUserId())
                .groupBy("period")
                .build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()

        // Set before mapping because mapCursorWithMapper calls fromCursor for every row.
        mapper.groupBy = groupBy
        return cursor.mapCursorWithMapper(mapper)
    }

}
