/*
 * Loads the diary items for one day and one user in a single SQL query. The query joins activities
 * with their definitions, plan instances, plans and training-session links. It filters by user,
 * day range, deleted flag, session and definition content type. Each result row is then handed to
 * ActivityDiaryDayItemMapper. The selected column names and aliases must match what that mapper
 * reads.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

class ActivityDiaryDayItemRepository @Inject constructor() {
    @Inject lateinit var mapper: ActivityDiaryDayItemMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * Covers the whole day from midnight to endOfDay, both ends inclusive. A non-null
     * userResourceId keeps only activities linked to that training session. A null one keeps only
     * activities with no session link at all.
     */
    suspend fun findForDay(timestamp: Timestamp, userResourceId: String?): List<ActivityDiaryDayItem> {
        val startOfDay = timestamp.withTime(0, 0, 0)
        val endOfDay = timestamp.endOfDay()

        // Left joins keep an activity even when it has no plan instance or plan. A plan instance
        // matches by either its local id or its remote id.
        val joinStatementPlanInstance =
            " left join activitydef on actinst.actdefid = activitydef.actdefid" +
                    " left join plan_instance as pi on (actinst.planinst_local_id = pi._id or actinst.planinstid = pi.plan_inst_id)" +
                    " left join plan as pd on (pi.local_plan_definition_id = pd._id or pi.remote_plan_definition_id = pd.planid)"
        // A training-session link matches by either the activity's local id or its remote id.
        val joinStatementTrainingSession = " left join training_session_activity_instance as ts on (ts.local_id = actinst.${ActivityTable.LOCAL_ID} or ts.remote_id = actinst.${ActivityTable.REMOTE_ID} )"
        val rawJoin = joinStatementPlanInstance + joinStatementTrainingSession

        val builder = SqlQueryBuilder()
        // The plan instance ids are aliased so the mapper can read them by fixed names; a definition
        // without a thumbnail reads as an empty one (the mapper's display name needs one).
        builder.select(
            qualifyActivityColumn("*"),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.NAME),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.ID),
            "IFNULL(${qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL)}, '') AS ${ActivityDefinitionTable.THUMBNAIL}",
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL_FEMALE),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.PRO),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.ACTIVITY_TYPE),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.EQUIPMENT),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.USES_WEIGHTS),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.HAS_DISTANCE),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.DIFFICULTY),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.READONLY),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.MET),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.CLUB_ID),
            "pi._id as plan_instance_local_id",
            "pi.plan_inst_id as plan_instance_remote_id",
            "pi.local_plan_definition_id",
            "pi.remote_plan_definition_id"
        )
        builder.from(ActivityTable.TABLE_NAME)
        builder.raw(rawJoin)
        // Filters on the effective user id from UserDetails; userResourceId plays no part in this
        // filter.
        builder.where(qualifyActivityColumn(ActivityTable.USER_ID))
        builder.equalTo(userDetails.effectiveUserId)
        builder.and(qualifyActivityColumn(ActivityTable.TIMESTAMP))
        // The day bounds are compared as epoch milliseconds.
        builder.addClause(">=", startOfDay.timeInMillis.toString())
        builder.and(qualifyActivityColumn(ActivityTable.TIMESTAMP))
        builder.addClause("<=", endOfDay.timeInMillis.toString())
        // Soft-deleted activities are left out.
        builder.and(qualifyActivityColumn(ActivityTable.DELETED))
        builder.equalTo(0)
        // Without this branch, the same activity would show up both in the plain diary and in its
        // session.
        if (userResourceId != null) {
            // quotes are doubled so the value stays inside the SQL string literal
            builder.and("ts.training_session_guid = '${userResourceId.replace("'", "''")}'")
        } else {
            builder.and("ts.training_session_guid IS NULL")
        }
        // Keeps only definitions whose content type is 0. With a left join, an activity that has
        // no matching definition has NULL here, and NULL does not pass an equality test, so such
        // an activity is dropped too.
        builder.and(qualifyActivityDefinitionColumn(ActivityDefinitionTable.CONTENT_TYPE))
        builder.equalTo(0)
        // Items come back in their stored order (a link or a drag renumbers them, a new item takes the next), those of
        // one order in time order.
        builder.orderBy("${qualifyActivityColumn(ActivityTable.ORDER)} ASC", "${qualifyActivityColumn(ActivityTable.TIMESTAMP)} ASC")
        val query = builder.build()

        // Suspends until the select finishes, then each row is mapped in cursor order, which keeps
        // the ORDER BY.
        val cursor = SelectDatabaseOperation(query).executeSuspend()

        return cursor.mapCursorWithMapper(mapper)
    }

    /**
     * Prefixes a column with the activity table's name, so names shared with the joined tables are
     * not ambiguous. Passing "*" selects every activity column.
     */
    fun qualifyActivityColumn(column: String): String {
        return "${ActivityTable.TABLE_NAME}.$column"
    }

    /**
     * Same as qualifyActivityColumn but for the activity definition table.
     */
    fun qualifyActivityDefinitionColumn(column: String): String {
        return "${ActivityDefinitionTable.TABLE_NAME}.$column"
    }
}
