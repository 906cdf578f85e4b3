/*
 * Finds the non-deleted activity of one plan with a given event id. It builds the SQL with
 * QueryHelpers and maps rows through the repository's activity mapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.Repository
import kotlinx.coroutines.CoroutineScope

internal class ActivityRepositoryFindByEventIdClosure(
    private val eventId: String,
    private val planId: Int,
    private val repository: ActivityRepository
) : suspend (CoroutineScope) -> Activity? {

    override suspend fun invoke(scope: CoroutineScope): Activity? {
        val builder = QueryHelpers.selectAll()
        builder.from(ActivityTable.TABLE)
            .where(ActivityTable.EVENT_ID).equalTo(eventId)
        QueryHelpers.andEquals(builder, ActivityTable.DELETED, 0) // activity is not deleted
        builder.and(ActivityTable.PLAN_ID).equalTo(planId)
            .orderBy(ActivityTable.SORT_ORDER + " DESC")
        val sql = builder.build()

        // Yields null when nothing matches.
        return Repository.query(sql.sql, repository.activityMapper).firstOrNull()
    }
}
