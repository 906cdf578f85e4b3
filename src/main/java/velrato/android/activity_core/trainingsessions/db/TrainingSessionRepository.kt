/*
 * Reads training sessions and their linked activities from the local database by building SQL with
 * SqlQueryBuilder, running it through SelectDatabaseOperation and mapping cursor rows to model
 * objects. A session is tied to its activities through the training_session_activity_instance
 * table. The shared activity join condition matches each of that table's rows to an activity by
 * remote id or by local id. findByActivities works in two steps: it collects session guids from
 * the link table, then loads those sessions through findByGuids. Only findByGuid and
 * findByPlanInstanceOnDate switch to Dispatchers.IO themselves.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapCursorWithMapper
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingSessionRepository {

    /**
     * Returns the session with this guid, or null when no row matches. When expand is true, it
     * also fills the session's activity list with a second query.
     */
    suspend fun findByGuid(guid: String, expand: Boolean = false) : TrainingSession? =
            withContext(Dispatchers.IO) {
                val query = SqlQueryBuilder()
                        .selectAll()
                        .from("training_session")
                        .where("guid")
                        .equalTo(guid)
                        .build()
                val operation = SelectDatabaseOperation(query)

                val session = operation.executeSuspend().mapCursorWithMapper(TrainingSessionMapper.instance).firstOrNull()

                // The activity lookup is skipped when no session was found, so a missing guid
                // costs one query, not two.
                if (expand && session != null) {
                    val activities = findTrainingSessionsActivities(listOf(guid))
                    // The activities are loaded for this one guid and filtered again against the
                    // session's guid. The session's list is replaced, not appended to.
                    session.trainingSessionActivities = ArrayList(activities.filter { session.guid == it.guid })
                }
                session
            }

    suspend fun findByPlanInstanceOnDate(timestamp: Timestamp,
                                         planInstanceObjectId: Long?,
                                         planInstanceBookingId: Long?): TrainingSession? {

        return withContext(Dispatchers.IO) {

            // SimpleDateFormat uses the device's default time zone, so the day string is the local
            // calendar day of the timestamp. It is compared to perform_date as text, so both must
            // use the same yyyy-MM-dd form.
            val performDate = SimpleDateFormat("yyyy-MM-dd").format(timestamp.toDate())

            val joinCondition = String.format("%s.%s = %s.%s",
                    "training_session", "guid",
                    "training_session_activity_instance", "training_session_guid")

            // The two left joins bring the activity columns into the row, so the plan instance
            // clause from ActivityTable can filter on them. limit(1) means that when several
            // sessions match, only the first row the database returns is mapped.
            val operation = SqlQueryBuilder()
                    .select("training_session.*")
                    .from("training_session")
                    .leftJoin("training_session_activity_instance")
                    .on(joinCondition)
                    .leftJoin(ActivityTable.TABLE_NAME)
                    .on(buildActivityJoinCondition())
                    .where("perform_date")
                    .equalTo(performDate)
                    .and("timestamp_deleted")
                    .isNull()
                    .and(ActivityTable.getPlanInstanceWhereClause(planInstanceObjectId, planInstanceBookingId))
                    .limit(1)
                    .build()

            val query = SelectDatabaseOperation(operation).executeSuspend()

            query.mapCursorWithMapper(TrainingSessionMapper.instance).firstOrNull()
        }

    }

    // Links a training session activity to its activity by remote id or by local id
    fun buildActivityJoinCondition(): String  =
            String.format("(%s.%s = %s.%s OR %s.%s = %s.%s)",
                    "training_session_activity_instance", "remote_id",
                    ActivityTable.TABLE_NAME, ActivityTable.COLUMN_REMOTE_ID,
                    "training_session_activity_instance", "local_id",
                    ActivityTable.TABLE_NAME, ActivityTable.COLUMN_LOCAL_ID)

    /**
     * Finds the sessions that contain any of the given activities. A link row matches when its
     * activity's local id is in the list or its remote id is in the list.
     */
    suspend fun findByActivities(activities: List<Activity>): List<TrainingSession> {
        val joinCondition = buildActivityJoinCondition()

        val query = SqlQueryBuilder()
                .select(
                        "training_session_activity_instance.training_session_guid",
                        "${ActivityTable.TABLE_NAME}.${ActivityTable.COLUMN_LOCAL_ID} as local_id",
                        "${ActivityTable.TABLE_NAME}.${ActivityTable.COLUMN_REMOTE_ID} as remote_id")
                .from("training_session_activity_instance")
                .leftJoin(ActivityTable.TABLE_NAME)
                .on(joinCondition)
                .where("local_id")
                .inIds(activities.map { it.localId })
                .or("remote_id")
                // Skip activities without a remote id
                .inIds(activities.map { it.remoteId }.filter { it != null && it != 0L })
                .build()

        val operation = SelectDatabaseOperation(query)

        val activityList = operation.executeSuspend().mapCursorWithMapper(TrainingSessionActivityMapper)

        // These are session guids, one per matching link row. Two activities in the same session
        // yield the same guid twice.
        val guids = activityList.map { it.guid }

        return findByGuids(guids)
    }

    /**
     * Loads the sessions whose guid is in the list, without their activities.
     */
    suspend fun findByGuids(guids: List<String>): List<TrainingSession> {
        val query = SqlQueryBuilder()
                .selectAll()
                .from("training_session")
                .where("guid")
                .inStrings(guids)
                .build()

        val operation = SelectDatabaseOperation(query)

        return operation.executeSuspend().mapCursorWithMapper(TrainingSessionMapper.instance)
    }

    /**
     * Returns the link rows for all given sessions in one query, each carrying its session guid
     * plus the activity's local and remote ids. Callers must group the rows by guid themselves, as
     * findByGuid does.
     */
    suspend fun findTrainingSessionsActivities(guids: List<String>): List<TrainingSessionActivity> {
        val joinCondition = buildActivityJoinCondition()
        val query = SqlQueryBuilder()
                .select(
                        "training_session_activity_instance.training_session_guid",
                        "${ActivityTable.TABLE_NAME}.${ActivityTable.COLUMN_LOCAL_ID} as local_id",
                        "${ActivityTable.TABLE_NAME}.${ActivityTable.COLUMN_REMOTE_ID} as remote_id")
                .from("training_session_activity_instance")
                .leftJoin(ActivityTable.TABLE_NAME)
                .on(joinCondition)
                .where("training_session_guid")
                .inStrings(guids)
                .build()

        val operation = SelectDatabaseOperation(query)

        return operation.executeSuspend().mapCursorWithMapper(TrainingSessionActivityMapper)
    }
}
