/*
 * Finds a non-deleted activity of one plan whose timestamp falls on the day of the given timestamp
 * and whose external activity id equals a fixed value. The day bounds are derived from that
 * timestamp. The query runs through Repository.query with the repository's activity mapper, and
 * the row with the highest sort order wins.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.Repository
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByExternalActivityIdOnDayClosure(
    private val planId: Int,
    private val repository: ActivityRepository,
    private val startOfDay: Timestamp
) : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(scope: CoroutineScope): Activity? {
        // Both bounds are inclusive, so rows stamped exactly at midnight or exactly at endOfDay
        // are returned.
        val startOfDaytMillis = startOfDay.withTime(0, 0, 0).timeInMillis
        val endOfDayMillis = startOfDay.endOfDay().timeInMillis

        val builder = QueryHelpers.selectAll()
        builder.from(ActivityTable.TABLE)
            .where(ActivityTable.TIMESTAMP).addClause(">=", startOfDaytMillis.toString())
            .and(ActivityTable.TIMESTAMP).addClause("<=", endOfDayMillis.toString())
        QueryHelpers.andEquals(builder, ActivityTable.DELETED, 0) // activity is not deleted
        // The external activity id is fixed here rather than passed in.
        builder.and(ActivityTable.EXTERNAL_ACTIVITY_ID).equalTo("google-fit-steps")
            .and(ActivityTable.PLAN_ID).equalTo(planId)
            .orderBy(ActivityTable.SORT_ORDER + " DESC")
        val sql = builder.build()

        return Repository.query(sql.sql, repository.activityMapper).firstOrNull()
    }
}
