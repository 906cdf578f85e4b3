/*
 * Builds the SQL for the two workout history views and hands it to the repository, which maps the
 * rows and attaches activity counts. Both queries select the effective user's non-deleted plan
 * instances and run on the IO dispatcher. Each LEFT JOINs the plan definition by remote or local
 * id so that a name is available. findActive keeps only instances that overlap a date window,
 * while findAll returns every instance, newest end date first.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutHistoryModel @Inject constructor() {

    @Inject
    lateinit var repository: WorkoutHistoryItemRepository

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * A row is active when it started no later than the end of the day given by
     * startOfDayOffset(7) and ends no earlier than now with its time set to 0, 0, 0. Example: a
     * plan ending today at 18:00 passes the end bound whether the query runs in the morning or the
     * evening, because the cutoff is that zeroed time rather than the current moment.
     */
    suspend fun findActive(): List<WorkoutHistoryItem> {
        val from = Timestamp.Factory.startOfDayOffset(7)
        val till = Timestamp.Factory.now()
        val userId = userDetails.effectiveUserId

        return withContext(Dispatchers.IO) {
            val query = "SELECT " +
                    " plan_instance.plan_inst_id," +
                    " plan_definition.${ElraLorTable.thumbnailColumn}," +
                    " plan_definition.${ElraLorTable.nameColumn}," +
                    "  plan_instance._id," +
                    "  plan_instance.plan_inst_id," +
                    "  plan_instance.start_date," +
                    "  plan_instance.remote_plan_definition_id," +
                    "  plan_instance.end_date" +
                    " FROM plan_instance AS plan_instance" +
                    " LEFT JOIN ${ElraLorTable.tableName} AS plan_definition" +
                    " ON (plan_instance.remote_plan_definition_id" +
                    " = plan_definition.${ElraLorTable.planIdColumn}" +
                    " OR plan_instance.local_plan_definition_id" +
                    " = plan_definition.${ElraLorTable.idColumn})" +
                    " WHERE plan_instance.user_id = $userId" +
                    " AND plan_instance.start_date <= ${from.endOfDay().timeInMillis}" +
                    " " + " AND plan_instance.deleted = 0" +
                    " AND end_date >= ${till.withTime(0, 0, 0).timeInMillis}" +
                    " ORDER BY plan_instance.start_date ASC, " +
                    "plan_instance._id DESC "

            repository.queryWorkoutHistoryItems(query)
        }
    }

    /**
     * Uses the same join and user filter as findActive, without any date bounds.
     */
    suspend fun findAll(): List<WorkoutHistoryItem> {
        val userId = userDetails.effectiveUserId

        return withContext(Dispatchers.IO) {
            val query = "SELECT  " +
                    "plan_instance.plan_inst_id," +
                    " plan_definition.${ElraLorTable.thumbnailColumn}," +
                    " plan_definition.${ElraLorTable.nameColumn}," +
                    " plan_instance._id," +
                    " plan_instance.plan_inst_id," +
                    " plan_instance.start_date," +
                    " plan_instance.remote_plan_definition_id," +
                    " plan_instance.end_date" +
                    " FROM plan_instance AS plan_instance" +
                    " LEFT JOIN ${ElraLorTable.tableName} AS plan_definition" +
                    " ON (plan_instance.remote_plan_definition_id" +
                    " = plan_definition.${ElraLorTable.planIdColumn}" +
                    " OR plan_instance.local_plan_definition_id" +
                    " = plan_definition.${ElraLorTable.idColumn})" +
                    " WHERE plan_instance.user_id = $userId" +
                    " AND plan_instance.${ElraLorTable.deletedColumn} = 0 " +
                    "ORDER BY plan_instance.end_date DESC"

            repository.queryWorkoutHistoryItems(query)
        }
    }

}
