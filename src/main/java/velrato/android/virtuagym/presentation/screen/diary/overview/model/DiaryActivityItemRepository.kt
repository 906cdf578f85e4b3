package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityTable
import velrato.android.activity_core.trainingsessions.db.TrainingSessionTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

/**
 * Reads the diary's day summaries from the activity instances (actinst) of the effective user:
 * per day one group with the activities outside any workout (single, external and video
 * activities) and one group per workout (plan instance) done or planned that day, each split by
 * training session. The columns of the summary query are the ones DiaryDayInfoMapper reads.
 */
class DiaryActivityItemRepository @Inject constructor() : Repository<DiaryDayActivityGroup>() {

    @Inject
    lateinit var dayInfoMapper: DiaryDayInfoMapper

    @Inject
    lateinit var userDetails: UserDetails

    /** The day groups of all days from start to end (both included), oldest first. */
    suspend fun getDiaryDayInfoList(start: Timestamp, end: Timestamp): List<DiaryDayActivityGroup> =
        withContext(Dispatchers.IO) {
            Repository.query(buildDayInfoQuery(start.withTime(0, 0, 0), end.endOfDay()), dayInfoMapper)
        }

    /**
     * For each workout (plan instance, by local id) the start of every day on which it has
     * activities, in date order; the diary shows "day 2 of 5" from it.
     */
    suspend fun getDaysOfPlanInstances(): Map<Long, Set<Long>> = withContext(Dispatchers.IO) {
        val sql = "SELECT a.$PLAN_INSTANCE_LOCAL_ID AS plan_instance, MIN(a.$TIMESTAMP) AS day_timestamp" +
            " FROM $ACTIVITIES a" +
            " WHERE ${activeRowsOfUser()} AND IFNULL(a.$PLAN_INSTANCE_LOCAL_ID, 0) > 0" +
            " GROUP BY a.$PLAN_INSTANCE_LOCAL_ID, $DAY_OF_ACTIVITY" +
            " ORDER BY day_timestamp"
        val result = linkedMapOf<Long, MutableSet<Long>>()
        val cursor = CommonInjector.getApplicationComponent().sqliteDatabase.rawQuery(sql, null)
        try {
            while (cursor.moveToNext()) {
                val planInstance = CursorHelper.getLong(cursor, "plan_instance")
                val day = DiaryDayInfoMapper.readTimestamp(cursor, "day_timestamp").timeInMillis
                result.getOrPut(planInstance, ::linkedSetOf).add(day)
            }
        } finally {
            cursor.close()
        }
        result
    }

    /**
     * The first and the last day with activities, as a list of two timestamps (start first); both
     * are at the epoch (0) when there are no activities.
     */
    fun getDiaryStartEndRange(): Single<List<Timestamp>> = Single.fromCallable {
        val sql = "SELECT MIN(a.$TIMESTAMP) AS start, MAX(a.$TIMESTAMP) AS `end`" +
            " FROM $ACTIVITIES a WHERE ${activeRowsOfUser()} AND IFNULL(a.$TIMESTAMP, 0) > 0"
        val cursor: Cursor = CommonInjector.getApplicationComponent().sqliteDatabase.rawQuery(sql, null)
        try {
            if (cursor.moveToFirst()) {
                listOf(DiaryDayInfoMapper.readTimestamp(cursor, "start"), DiaryDayInfoMapper.readTimestamp(cursor, "end"))
            } else {
                listOf(Timestamp.fromMillis(0), Timestamp.fromMillis(0))
            }
        } finally {
            cursor.close()
        }
    }

    /** Not deleted rows of the effective user (the selected client for a coach). */
    private fun activeRowsOfUser(): String =
        "IFNULL(a.$DELETED, 0) = 0 AND a.$USER_ID = ${userDetails.getEffectiveUserId()}"

    @Suppress("LongMethod")
    private fun buildDayInfoQuery(start: Timestamp, end: Timestamp): String {
        // IFNULL: a NULL origin would make every NOT ... below NULL (false) instead of true.
        val isVod = "IFNULL(a.$EXTERNAL_ORIGIN, '') = '${ExternalOrigin.FOD_VIDEO.technicalName}'"
        val isClubVideo = "(NOT $isVod AND IFNULL(d.${ActivityDefinitionTable.EXTERNAL_CONTENT_ID}, '') <> '')"
        val isVideo = "($isVod OR $isClubVideo)"
        val isExternal = "(IFNULL(a.$EXTERNAL_ORIGIN, '') <> '' AND NOT $isVideo)"
        val isSingle = "(IFNULL(a.$EXTERNAL_ORIGIN, '') = '' AND NOT $isVideo)"
        // Activities of a workout share its plan instance (by local id, or by remote id when the
        // instance only exists on the server); 0 is the day's group of activities outside workouts.
        val planKey = "CASE WHEN IFNULL(a.$PLAN_INSTANCE_LOCAL_ID, 0) > 0 THEN a.$PLAN_INSTANCE_LOCAL_ID" +
            " WHEN IFNULL(a.$PLAN_INSTANCE_REMOTE_ID, 0) > 0 THEN -a.$PLAN_INSTANCE_REMOTE_ID ELSE 0 END"
        val inPlan = "($planKey) <> 0"

        return "SELECT" +
            " MIN(a.$TIMESTAMP) AS ${ActivityTable.TIMESTAMP}," +
            " ($planKey) AS plan_key," +
            " CASE WHEN $inPlan THEN 0 ELSE SUM(CASE WHEN $isSingle THEN 1 ELSE 0 END) END AS amount_of_single_activities," +
            " GROUP_CONCAT(CASE WHEN $isSingle AND NOT $inPlan THEN IFNULL(d.${ActivityDefinitionTable.THUMBNAIL_FEMALE}, '') END) AS single_activities_female_thumbs," +
            " GROUP_CONCAT(CASE WHEN $isSingle AND NOT $inPlan THEN IFNULL(d.${ActivityDefinitionTable.THUMBNAIL}, '') END) AS single_activities_male_thumbs," +
            " MIN(CASE WHEN $isSingle THEN d.${ActivityDefinitionTable.NAME} END) AS activity_name," +
            " SUM(CASE WHEN $isSingle THEN IFNULL(a.$DURATION, 0) ELSE 0 END) AS ${ActivityTable.DURATION}," +
            " CASE WHEN $inPlan THEN COUNT(*) ELSE 0 END AS amount_of_activities_in_plan," +
            // Outside a workout only the single activities count, as the activities item compares them with their number.
            " SUM(CASE WHEN IFNULL(a.$DONE, 0) > 0 AND NOT $isVideo AND ($inPlan OR $isSingle) THEN 1 ELSE 0 END) AS amount_of_done_activities," +
            " SUM(CASE WHEN $isExternal THEN 1 ELSE 0 END) AS amount_of_external_activities," +
            " GROUP_CONCAT(CASE WHEN $isExternal THEN IFNULL(d.${ActivityDefinitionTable.THUMBNAIL_FEMALE}, '') END) AS external_activities_female_thumbs," +
            " GROUP_CONCAT(CASE WHEN $isExternal THEN IFNULL(d.${ActivityDefinitionTable.THUMBNAIL}, '') END) AS external_activities_male_thumbs," +
            " MIN(CASE WHEN $isExternal THEN d.${ActivityDefinitionTable.NAME} END) AS external_activity_name," +
            " GROUP_CONCAT(DISTINCT CASE WHEN $isExternal THEN a.$EXTERNAL_ORIGIN END) AS external_activity_origins," +
            " SUM(IFNULL(a.${ActivityTable.stepsColumn}, 0)) AS total_steps_for_section," +
            " MAX(IFNULL(a.$PLAN_INSTANCE_LOCAL_ID, 0)) AS local_plan_instance_id," +
            " MAX(IFNULL(a.$PLAN_INSTANCE_REMOTE_ID, 0)) AS remote_plan_instance_id," +
            " MAX(p.${ElraLorTable.nameColumn}) AS plan_name," +
            " MAX(p.${ElraLorTable.thumbnailColumn}) AS plan_thumb," +
            " MAX(p.${ElraLorTable.dayNamesColumn}) AS day_names," +
            " MAX(p.${ElraLorTable.descriptionColumn}) AS plan_description," +
            " MAX(IFNULL(a.${ActivityTable.dayIdColumn}, 0)) AS day_id," +
            " GROUP_CONCAT(CASE WHEN $isVod THEN a.${ActivityTable.LOCAL_ID} END) AS vod_video_workout_instance_ids," +
            " GROUP_CONCAT(CASE WHEN $isClubVideo THEN a.${ActivityTable.LOCAL_ID} END) AS club_video_workout_instance_ids," +
            " SUM(CASE WHEN $isVideo AND IFNULL(a.$DONE, 0) > 0 THEN 1 ELSE 0 END) AS amount_of_done_video_workouts," +
            " SUM(CASE WHEN IFNULL(d.${ActivityDefinitionTable.GPS}, 0) > 0 THEN 1 ELSE 0 END) AS amount_of_cardio_activities," +
            " MAX(IFNULL(d.${ActivityDefinitionTable.GPS}, 0)) AS ${ActivityDefinitionTable.GPS}," +
            " MAX(ts.${TrainingSessionTable.COL_GUID}) AS training_session_guid," +
            " MAX(ts.${TrainingSessionTable.COL_TIMESTAMP_COMPLETED}) AS ${TrainingSessionTable.COL_TIMESTAMP_COMPLETED}," +
            " MAX(ts.${TrainingSessionTable.COL_HEART_RATE}) AS ${TrainingSessionTable.COL_HEART_RATE}," +
            " MAX(ts.${TrainingSessionTable.COL_GPS_START_POINT}) AS ${TrainingSessionTable.COL_GPS_START_POINT}," +
            " MAX(ts.${TrainingSessionTable.COL_GPS_RELATIVE_PATH}) AS ${TrainingSessionTable.COL_GPS_RELATIVE_PATH}," +
            " MAX(ts.${TrainingSessionTable.COL_PAUSES}) AS ${TrainingSessionTable.COL_PAUSES}" +
            " FROM $ACTIVITIES a" +
            " LEFT JOIN ${ActivityDefinitionTable.TABLE_NAME} d ON d.${ActivityDefinitionTable.ID} = a.${ActivityTable.ACTIVITY_DEFINITION_ID}" +
            " LEFT JOIN ${ElraLorTable.tableName} p ON p.${ElraLorTable.idColumn} = a.${ActivityTable.PLAN_DEFINITION_LOCAL_ID}" +
            // The training session of an activity (its summary, heart rate and GPS path), linked by local or remote id.
            " LEFT JOIN ${TrainingSessionActivityTable.TABLE_NAME} tsa ON (tsa.${TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_LOCAL_ID} = a.${ActivityTable.LOCAL_ID}" +
            " OR (IFNULL(a.${ActivityTable.REMOTE_ID}, 0) > 0 AND tsa.${TrainingSessionActivityTable.COLUMN_ACTIVITY_INSTANCE_REMOTE_ID} = a.${ActivityTable.REMOTE_ID}))" +
            " LEFT JOIN ${TrainingSessionTable.TABLE_NAME} ts ON ts.${TrainingSessionTable.COL_GUID} = tsa.${TrainingSessionActivityTable.COLUMN_TRAINING_SESSION_GUID}" +
            " WHERE ${activeRowsOfUser()}" +
            " AND a.$TIMESTAMP BETWEEN ${start.timeInMillis} AND ${end.timeInMillis}" +
            // One group per training session too (rows in none group together): a card opens the rows of its session.
            " GROUP BY $DAY_OF_ACTIVITY, plan_key, ts.${TrainingSessionTable.COL_GUID}" +
            " ORDER BY ${ActivityTable.TIMESTAMP}, plan_key"
    }

    private companion object {
        val ACTIVITIES = ActivityTable.TABLE_NAME
        val TIMESTAMP = ActivityTable.TIMESTAMP
        val DELETED = ActivityTable.DELETED
        val USER_ID = ActivityTable.USER_ID
        val DONE = ActivityTable.DONE
        val DURATION = ActivityTable.DURATION
        val EXTERNAL_ORIGIN = ActivityTable.EXTERNAL_ORIGIN
        val PLAN_INSTANCE_LOCAL_ID = ActivityTable.PLAN_INSTANCE_LOCAL_ID
        val PLAN_INSTANCE_REMOTE_ID = ActivityTable.PLAN_INSTANCE_REMOTE_ID

        /** The local calendar day of an activity (timestamps are stored in milliseconds). */
        val DAY_OF_ACTIVITY = "date(a.${ActivityTable.TIMESTAMP} / 1000, 'unixepoch', 'localtime')"
    }
}
