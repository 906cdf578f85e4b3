package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the plan's non-deleted activities on the day of the given timestamp, in ascending sort
 * order.
 */
internal class ActivityRepositoryFindAllForDayClosure(
    private val planId: Int,
    private val repository: ActivityRepository,
    private val timestamp: Timestamp
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        // The lower bound is inclusive, so an activity stamped exactly at this day's midnight is
        // returned. The upper bound at endOfDay is inclusive.
        val startOfDay = timestamp.withTime(0, 0, 0)
        val endOfDay = timestamp.endOfDay()
        // all activities from the start of the day up to and including its end, read on the IO dispatcher
        return withContext(Dispatchers.IO) {
            val builder = QueryHelpers.selectAll()
            builder.from(ActivityTable.TABLE)
                .where(ActivityTable.TIMESTAMP)
                .addClause(">=", startOfDay.timeInMillis.toString())
                .and(ActivityTable.TIMESTAMP)
                .addClause("<=", endOfDay.timeInMillis.toString())
            QueryHelpers.andEquals(builder, ActivityTable.DELETED, 0) // activity is not deleted
            builder.and(ActivityTable.PLAN_ID).equalTo(planId)
                .orderBy(ActivityTable.SORT_ORDER)
            val sql = builder.build()

            // The cursor is read and mapped inside the IO context, so the caller's dispatcher
            // never does the database work.
            val cursor = SelectDatabaseOperation(sql).executeSuspend()

            cursor.mapCursorWithMapper(repository.activityMapper)
        }
    }
}
