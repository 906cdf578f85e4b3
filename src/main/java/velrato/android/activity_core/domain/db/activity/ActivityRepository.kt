package velrato.android.activity_core.domain.db.activity

import android.database.Cursor
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityTable
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.common.injection.CommonInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

/**
 * Loads activities (the actinst table) from local storage. Deleted rows are left out of every
 * lookup, except where a method says otherwise.
 */
class ActivityRepository @Inject constructor() : Repository<Activity>() {

    @Inject
    lateinit var activityMapper: ActivityMapper

    private val table = ActivityTable.tableName

    /**
     * Emits the activity with this local id; fails with NoSuchElementException when there is none.
     */
    fun findActivityByLocalId(localId: Long): Single<Activity> = Single.fromCallable {
        query("SELECT * FROM $table WHERE ${ActivityTable.idColumn} = ? AND ${ActivityTable.deletedColumn} = 0 LIMIT 1",
            localId).first()
    }

    suspend fun findByLocalIdAsync(localId: Long): Activity? =
        withContext(Dispatchers.IO, ActivityRepositoryFindByLocalIdAsyncClosure(localId, this))

    suspend fun findByLocalIdsAsync(localIds: ArrayList<Long>): List<Activity> =
        withContext(Dispatchers.IO, ActivityRepositoryFindByLocalIdsAsyncClosure(localIds, this))

    suspend fun findByRemoteIdAsync(remoteId: Long): Activity? =
        withContext(Dispatchers.IO, ActivityRepositoryFindByRemoteIdAsyncClosure(remoteId, this))

    suspend fun findTypeByActivityAsync(activities: List<Activity>): Map<Long, Int> =
        withContext(Dispatchers.IO, ActivityRepositoryFindTypeByActivityAsyncClosure(activities, this))

    /**
     * Activities of the user modified at or after earliestStart (millis).
     */
    suspend fun findModifiedAfter(earliestStart: Long, userId: Int): List<Activity> =
        withContext(Dispatchers.IO, ActivityRepositoryFindModifiedAfterClosure(earliestStart, userId, this))

    /**
     * Emits the first activity of the given query, or null when it finds none.
     */
    fun queryActivity(sqlQuery: SqlQueryBuilder.SqlQuery): Single<Activity?> = Single.fromCallable {
        Repository.query(sqlQuery.sql, activityMapper).firstOrNull()
    }

    fun queryActivities(sqlQuery: SqlQueryBuilder.SqlQuery): Single<List<Activity>> = Single.fromCallable {
        Repository.query(sqlQuery.sql, activityMapper).toList()
    }

    /**
     * The order after the highest order of the user's activities on that day; 0 for an empty day.
     */
    suspend fun findNextOrderForDayAsync(userId: Number, day: Timestamp): Int = withContext(Dispatchers.IO) {
        nextOrderForDay(userId, day)
    }

    fun findNextOrderForDay(userId: Number, day: Timestamp): Single<Int> = Single.fromCallable {
        nextOrderForDay(userId, day)
    }

    /**
     * The order after the highest order in that day of the workout (plan definition); 0 for an
     * empty day.
     */
    suspend fun findNextOrderForDayInWorkoutAsync(planInstanceLocalId: Long, workoutIndex: Int): Int =
        withContext(Dispatchers.IO) {
            nextOrder("SELECT max(${ActivityTable.orderColumn}) FROM $table WHERE ${ActivityTable.elraLorLocalIdColumn} = ? " +
                "AND ${ActivityTable.dayIdColumn} = ? AND ${ActivityTable.deletedColumn} = 0", planInstanceLocalId, workoutIndex)
        }

    /**
     * The user's most recent done activity of that definition, or null.
     */
    suspend fun findMostRecentDoneAsync(userId: Long, definitionRemoteId: Long): Activity? = withContext(Dispatchers.IO) {
        query("SELECT * FROM $table WHERE ${ActivityTable.userIdColumn} = ? AND ${ActivityTable.definitionIdColumn} = ? " +
            "AND ${ActivityTable.doneColumn} = 1 AND ${ActivityTable.deletedColumn} = 0 " +
            "ORDER BY ${ActivityTable.timestampColumn} DESC, ${ActivityTable.modifiedColumn} DESC LIMIT 1",
            userId, definitionRemoteId).firstOrNull()
    }

    /**
     * The user's activities of these definitions in the same day of the same plan instance, from
     * the day of startTimestamp on. Without includeCancelledActivities only not-done ones.
     */
    suspend fun findFutureActivitiesOfPlanDayWithActivityDefIds(
        userId: Int,
        activityDefIds: List<Long>,
        startTimestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceRemoteId: Long,
        planDayIndex: Int,
        includeCancelledActivities: Boolean
    ): List<Activity> = withContext(Dispatchers.IO) {
        if (activityDefIds.isEmpty()) return@withContext emptyList()
        val args = mutableListOf<Any>(userId, startTimestamp.withTime(0, 0, 0).timeInMillis,
            planInstanceLocalId, planInstanceRemoteId, planDayIndex)
        args.addAll(activityDefIds)
        query("SELECT * FROM $table WHERE ${ActivityTable.userIdColumn} = ? AND ${ActivityTable.timestampColumn} >= ? " +
            "AND ${planInstanceMatch()} " +
            "AND ${ActivityTable.dayIdColumn} = ? AND ${ActivityTable.deletedColumn} = 0 " +
            "AND ${ActivityTable.definitionIdColumn} IN (${placeholders(activityDefIds.size)})" +
            (if (includeCancelledActivities) "" else " AND ${ActivityTable.doneColumn} = 0") +
            " ORDER BY ${ActivityTable.timestampColumn}, ${ActivityTable.orderColumn}",
            *args.toTypedArray())
    }

    /**
     * Activities that the web API does not have in their current form yet: new, changed or
     * deleted ones.
     */
    fun findActivitiesPendingSync(): Single<List<Activity>> = Single.fromCallable {
        query("SELECT * FROM $table WHERE ${ActivityTable.dirtyColumn} = 1 OR ${ActivityTable.actinstIdColumn} IS NULL " +
            "OR (${ActivityTable.deletedColumn} = 1 AND ${ActivityTable.actinstIdColumn} IS NOT NULL)")
    }

    /**
     * The activities of a workout (plan definition) by its local id, in their order.
     */
    fun findActivitiesInWorkout(elraLorLocalId: Long): Single<List<Activity>> = Single.fromCallable {
        query("SELECT * FROM $table WHERE ${ActivityTable.elraLorLocalIdColumn} = ? AND ${ActivityTable.deletedColumn} = 0 " +
            "ORDER BY ${ActivityTable.dayIdColumn}, ${ActivityTable.orderColumn}", elraLorLocalId)
    }

    /**
     * Whether any planned activity waits to be sent to the web API.
     */
    suspend fun hasPlannedActivityChangesAsync(): Boolean = withContext(Dispatchers.IO) {
        count("SELECT count(*) FROM $table WHERE ${ActivityTable.dirtyColumn} = 1 OR ${ActivityTable.actinstIdColumn} IS NULL") > 0
    }

    /**
     * The activities of a plan instance on the day of the timestamp; with ignoreDone only those
     * not done yet.
     */
    suspend fun getActivitiesByPlanInstance(planInstanceLocalId: Long?, day: Timestamp, ignoreDone: Boolean): List<Activity> =
        withContext(Dispatchers.IO) {
            query("SELECT * FROM $table WHERE ${ActivityTable.planInstLocalIdColumn} = ? " +
                "AND ${ActivityTable.timestampColumn} >= ? AND ${ActivityTable.timestampColumn} <= ? " +
                "AND ${ActivityTable.deletedColumn} = 0" + (if (ignoreDone) " AND ${ActivityTable.doneColumn} = 0" else "") +
                " ORDER BY ${ActivityTable.orderColumn}",
                planInstanceLocalId ?: 0L, day.withTime(0, 0, 0).timeInMillis, day.endOfDay().timeInMillis)
        }

    /**
     * The effective user's activities outside any workout and not videos, linked to a training session (by local or
     * remote id), or, for a null or empty guid, linked to none; optionally only on the given day; with ignoreDone only
     * those not done yet.
     */
    suspend fun getActivitiesByTrainingSession(guid: String?, day: Timestamp?, ignoreDone: Boolean): List<Activity> =
        withContext(Dispatchers.IO) {
            val link = TrainingSessionActivityTable.TABLE_NAME
            val args = mutableListOf<Any>(guid ?: "", UserDetails().apply { resourceRetriever = CommonInjector.applicationComponent.resourceRetriever }.getEffectiveUserId())
            var sql = "SELECT a.* FROM $table a LEFT JOIN $link l ON (a.${ActivityTable.idColumn} = l.${TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_LOCAL_ID} " +
                "OR a.${ActivityTable.actinstIdColumn} = l.${TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_REMOTE_ID}) " +
                "LEFT JOIN ${ActivityDefinitionTable.TABLE_NAME} d ON d.${ActivityDefinitionTable.ID} = a.${ActivityTable.definitionIdColumn} " +
                "WHERE IFNULL(l.${TrainingSessionActivityTable.COLUMN_TRAINING_SESSION_GUID}, '') = ? AND a.${ActivityTable.deletedColumn} = 0 " +
                "AND a.${ActivityTable.userIdColumn} = ? AND IFNULL(a.${ActivityTable.planInstLocalIdColumn}, 0) <= 0 " +
                "AND IFNULL(a.${ActivityTable.planInstIdColumn}, 0) <= 0 AND d.${ActivityDefinitionTable.CONTENT_TYPE} = 0"
            if (day != null) {
                sql += " AND a.${ActivityTable.timestampColumn} >= ? AND a.${ActivityTable.timestampColumn} <= ?"
                args.add(day.withTime(0, 0, 0).timeInMillis)
                args.add(day.endOfDay().timeInMillis)
            }
            if (ignoreDone) sql += " AND a.${ActivityTable.doneColumn} = 0"
            query("$sql ORDER BY a.${ActivityTable.orderColumn}", *args.toTypedArray())
        }

    suspend fun findByExternalOriginAsync(origin: ExternalOrigin): List<Activity> =
        withContext(Dispatchers.IO, ActivityRepositoryFindByExternalOriginAsyncClosure(origin, this))

    suspend fun findByExternalActivityIdsAsync(externalActivityIds: List<String>): List<Activity> =
        withContext(Dispatchers.IO, ActivityRepositoryFindByExternalActivityIdsAsyncClosure(ArrayList(externalActivityIds), this))

    /**
     * The user's activities planned on the day of the timestamp, in their order.
     */
    suspend fun findAllForDay(day: Timestamp, userId: Int): List<Activity> =
        withContext(Dispatchers.IO, ActivityRepositoryFindAllForDayClosure(userId, this, day))

    /**
     * The user's activity for a booked event, or null.
     */
    suspend fun findByEventId(userId: Int, eventId: String): Activity? =
        withContext(Dispatchers.IO, ActivityRepositoryFindByEventIdClosure(eventId, userId, this))

    /**
     * The user's "google-fit-steps" activity on the day of the timestamp, or null.
     */
    suspend fun findByExternalActivityIdOnDay(day: Timestamp, userId: Int): Activity? =
        withContext(Dispatchers.IO, ActivityRepositoryFindByExternalActivityIdOnDayClosure(userId, this, day))

    /**
     * The user's activities of a plan instance (by its local or remote id) on the day of the
     * timestamp.
     */
    suspend fun findActivitiesFromProgramFromDay(timestamp: Timestamp, planInstanceLocalId: Long, planInstanceRemoteId: Long, userId: Int): List<Activity> =
        withContext(Dispatchers.IO) {
            query("SELECT * FROM $table WHERE ${ActivityTable.userIdColumn} = ? AND ${ActivityTable.timestampColumn} >= ? " +
                "AND ${ActivityTable.timestampColumn} <= ? AND ${planInstanceMatch()} AND ${ActivityTable.deletedColumn} = 0",
                userId, timestamp.withTime(0, 0, 0).timeInMillis, timestamp.endOfDay().timeInMillis,
                planInstanceLocalId, planInstanceRemoteId)
        }

    /**
     * The user's activities of a plan instance (by its local or remote id) from the day of the
     * timestamp on.
     */
    suspend fun findActivitiesFromDate(fromDay: Timestamp, planInstanceLocalId: Long, planInstanceRemoteId: Long, userId: Int): List<Activity> =
        withContext(Dispatchers.IO) {
            query("SELECT * FROM $table WHERE ${ActivityTable.userIdColumn} = ? AND ${ActivityTable.timestampColumn} >= ? " +
                "AND ${planInstanceMatch()} AND ${ActivityTable.deletedColumn} = 0",
                userId, fromDay.withTime(0, 0, 0).timeInMillis, planInstanceLocalId, planInstanceRemoteId)
        }

    /**
     * How many other activities of the same definition and user hold the same sets, duration,
     * distance, speed, calories, rest and notes as the activity with this local id.
     */
    fun countActivitiesWithSameDataAsActivity(
        localId: Long,
        setType: SetType,
        sets: List<TordeZa>,
        duration: Long,
        distance: Float,
        distanceUnit: DistanceUnit,
        speed: Float,
        speedUnit: SpeedUnit,
        kcal: Long,
        restPeriodAfterExercise: Long,
        personalNote: String?,
        workoutNote: String?
    ): Single<Int> = Single.fromCallable {
        val activity = query("SELECT * FROM $table WHERE ${ActivityTable.idColumn} = ?", localId).first()
        query("SELECT * FROM $table WHERE ${ActivityTable.definitionIdColumn} = ? AND ${ActivityTable.userIdColumn} = ? " +
            "AND ${ActivityTable.idColumn} != ? AND ${ActivityTable.deletedColumn} = 0",
            activity.definitionRemoteId, activity.userId ?: 0L, localId)
            .count { other ->
                other.setType == setType &&
                    other.sets.map { it.amount to it.weight.value } == sets.map { it.amount to it.weight.value } &&
                    other.duration.totalSeconds.toLong() == duration &&
                    other.distance.value == distance && other.distance.unit == distanceUnit &&
                    other.speed.value == speed && other.speed.unit == speedUnit &&
                    other.kcal.toLong() == kcal &&
                    (other.restPeriodAfterExercise ?: 0).toLong() == restPeriodAfterExercise &&
                    other.personalNote == personalNote && other.workoutNote == workoutNote
            }
    }

    /**
     * Reads (definition id, activity type) rows into a map.
     */
    fun mapActivityIdToType(cursor: Cursor): Map<Long, Int> {
        val result = HashMap<Long, Int>()
        val idIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.ID)
        val typeIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.ACTIVITY_TYPE)
        while (cursor.moveToNext()) {
            result[cursor.getLong(idIndex)] = cursor.getInt(typeIndex)
        }
        return result
    }

    private fun nextOrderForDay(userId: Number, day: Timestamp): Int =
        nextOrder("SELECT max(${ActivityTable.orderColumn}) FROM $table WHERE ${ActivityTable.userIdColumn} = ? " +
            "AND ${ActivityTable.timestampColumn} >= ? AND ${ActivityTable.timestampColumn} <= ? AND ${ActivityTable.deletedColumn} = 0",
            userId, day.withTime(0, 0, 0).timeInMillis, day.endOfDay().timeInMillis)

    private fun nextOrder(sql: String, vararg args: Any): Int =
        rawQuery(sql, *args).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) + 1 else 0
        }

    private fun count(sql: String, vararg args: Any): Int =
        rawQuery(sql, *args).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    private fun query(sql: String, vararg args: Any): List<Activity> =
        rawQuery(sql, *args).mapCursorWithMapper(activityMapper)

    private fun rawQuery(sql: String, vararg args: Any): Cursor =
        CommonInjector.applicationComponent.sqliteDatabase
            .rawQuery(sql, args.map { it.toString() }.toTypedArray())

    private fun planInstanceMatch() =
        "((${ActivityTable.planInstLocalIdColumn} = ? AND ${ActivityTable.planInstLocalIdColumn} > 0) " +
            "OR (${ActivityTable.planInstIdColumn} = ? AND ${ActivityTable.planInstIdColumn} > 0))"

    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    companion object {
        /**
         * The activity type of each row of the cursor (activity rows joined with their
         * definition), by the row's local id. The cursor is read from its current position on.
         */
        @JvmStatic
        fun collectActivityTypesById(cursor: Cursor): Map<Long, Int> {
            val idIndex = cursor.getColumnIndexOrThrow(ActivityTable.idColumn)
            val typeIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.ACTIVITY_TYPE)
            val typesById = LinkedHashMap<Long, Int>()
            while (cursor.moveToNext()) {
                typesById[cursor.getLong(idIndex)] = cursor.getInt(typeIndex)
            }
            return typesById
        }
    }
}
