/*
 * Lists one plan's activities from a given external origin whose timestamp falls on the day of the
 * given timestamp, highest sort order first. The rows are read through Repository.query and mapped
 * with the repository's activity mapper. Unlike the other lookups here, deleted rows are not
 * filtered out.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.Repository
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByExternalOriginOnDayClosure(
    private val startOfDay: Timestamp,
    private val origin: String,
    private val planId: Int,
    private val repository: ActivityRepository
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        val startOfDaytMillis = startOfDay.withTime(0, 0, 0).timeInMillis
        val endOfDayMillis = startOfDay.endOfDay().timeInMillis

        val sql = QueryHelpers.selectAll()
            .from(ActivityTable.TABLE)
            .where(ActivityTable.TIMESTAMP).addClause(">=", startOfDaytMillis.toString())
            .and(ActivityTable.TIMESTAMP).addClause("<=", endOfDayMillis.toString())
            .raw("")
            // deleted or not
            .and("LOWER(${ActivityTable.EXTERNAL_ORIGIN})").equalTo(origin.lowercase())
            .and(ActivityTable.PLAN_ID).equalTo(planId)
            .orderBy(ActivityTable.SORT_ORDER + " DESC")
            .build()

        return Repository.query(sql.sql, repository.activityMapper)
    }
}
