/*
 * Turns one row of the diary overview query into a DiaryDayActivityGroup. fromCursor reads each
 * column by name through CursorHelper and applies defaults: an empty string for missing text, a
 * localized name for a missing plan, and empty lists for missing id or thumbnail columns.
 * readThumbs chooses between the female and male thumbnail columns using the user's avatar type.
 * The injected fields are lateinit, so the injector must fill them before fromCursor runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.training.gpsmap.model.TrainingSessionGpsPathInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class DiaryDayInfoMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<DiaryDayActivityGroup> {

    /**
     * Supplies the fallback plan name when the plan_name column is null.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Its avatarType decides which thumbnail set readThumbs prefers.
     */
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var pathInteractor: TrainingSessionGpsPathInteractor

    /**
     * Both columns are comma-separated lists and a null column becomes an empty list. When the
     * lists line up index by index, thumbnails are merged per position; otherwise one whole list
     * is returned.
     */
    private fun readThumbs(
        cursor: Cursor,
        femaleThumbsColumnName: String,
        maleThumbsColumnName: String,
    ): List<String> {
        val femaleThumbs = commaSeperatedStringToList(
            CursorHelper.getString(cursor, femaleThumbsColumnName),
        )?.toList().orEmpty()
        val maleThumbs = commaSeperatedStringToList(
            CursorHelper.getString(cursor, maleThumbsColumnName),
        )?.toList().orEmpty()

        val userAvatarType = userDetails.avatarType
        val isFemaleUser = userAvatarType == AvatarType.FEMALE

        return when {
            // Prefers the female thumb only when it exists and the user is female or the male slot
            // is empty. For example, with female ["a",""] and male ["","b"], a male user gets
            // ["a","b"]. Two empty lists also land here and give an empty result.
            maleThumbs.size == femaleThumbs.size -> maleThumbs.indices.map { index ->
                val femaleThumb = femaleThumbs[index]
                val maleThumb = maleThumbs[index]
                if (femaleThumb.isNotEmpty() && (isFemaleUser || maleThumb.isEmpty())) {
                    femaleThumb
                } else {
                    maleThumb
                }
            }
            // With mismatched lengths no per-index merge is possible, so a female user, or a row
            // with no male thumbs at all, gets the female list.
            isFemaleUser || maleThumbs.isEmpty() -> femaleThumbs
            else -> maleThumbs
        }
    }

    /**
     * The timestamp is passed positionally and all other arguments by name. Text columns that may
     * be null are either kept nullable or replaced with defaults, so only singleActivityName,
     * externalActivityName, externalActivityOrigin and trainingSessionGuid can be null. Of the
     * origins list, only the first entry is kept.
     */
    override fun fromCursor(cursor: Cursor): DiaryDayActivityGroup = DiaryDayActivityGroup(
        readTimestamp(cursor, ActivityTable.TIMESTAMP),
        amountOfSingleActivities = CursorHelper.getInt(
            cursor,
            "amount_of_single_activities",
        ),
        singleActivitiesThumbs = readThumbs(
            cursor,
            "single_activities_female_thumbs",
            "single_activities_male_thumbs",
        ),
        singleActivityName = CursorHelper.getString(cursor, "activity_name"),
        singleActivityDurationInSeconds =
        CursorHelper.getLong(cursor, ActivityTable.DURATION),
        amountOfActivitiesInPlan = CursorHelper.getInt(
            cursor,
            "amount_of_activities_in_plan",
        ),
        amountOfDoneActivities =
        CursorHelper.getInt(cursor, "amount_of_done_activities"),
        amountOfExternalActivities = CursorHelper.getInt(
            cursor,
            "amount_of_external_activities",
        ),
        externalActivitiesThumbs = readThumbs(
            cursor,
            "external_activities_female_thumbs",
            "external_activities_male_thumbs",
        ),
        externalActivityName =
        CursorHelper.getString(cursor, "external_activity_name"),
        externalActivityOrigin = commaSeperatedStringToList(
            CursorHelper.getString(cursor, "external_activity_origins"),
        )?.firstOrNull(),
        totalSteps = CursorHelper.getInt(cursor, "total_steps_for_section"),
        planInstanceLocalId = CursorHelper.getLong(cursor, "local_plan_instance_id"),
        planInstanceRemoteId =
        CursorHelper.getLong(cursor, "remote_plan_instance_id"),
        planName = CursorHelper.getString(cursor, "plan_name")
            ?: resourceRetriever.getString(R.string.workout),
        planThumbId = CursorHelper.getString(cursor, "plan_thumb").orEmpty(),
        dayNames = jsonFormattedStringToList(CursorHelper.getString(cursor, "day_names")).orEmpty(),
        planDescription =
        CursorHelper.getString(cursor, "plan_description").orEmpty(),
        planDayId = CursorHelper.getInt(cursor, "day_id"),
        vodVideoWorkoutInstanceIds = parseLongList(cursor, "vod_video_workout_instance_ids"),
        clubVideoWorkoutInstanceIds = parseLongList(cursor, "club_video_workout_instance_ids"),
        amountOfDoneVideoWorkouts = CursorHelper.getInt(cursor, "amount_of_done_video_workouts"),
        trainingSessionGuid = CursorHelper.getString(cursor, "training_session_guid")
            ?.takeIf { it.isNotEmpty() },
        trainingSessionIsCompleted = CursorHelper.getLongOrNull(cursor, "timestamp_completed") != null,
        trainingSessionHasHeartRate = !CursorHelper.getString(cursor, "heart_rate").isNullOrEmpty(),
        trainingSessionCardioGpsPath = run {
            // The path is parsed only for a group with exactly one cardio activity and a non-empty
            // relative path. For example, two cardio activities give an empty path even when GPS
            // columns are filled.
            val isSingleCardioActivity = CursorHelper.getInt(cursor, "amount_of_cardio_activities") == 1
            if (!CursorHelper.getString(cursor, "gps_relative_path").isNullOrEmpty() && isSingleCardioActivity) {
                TrainingSessionGpsPathInteractor.parseGpsPath(
                    startingPointJson = CursorHelper.getString(cursor, "gps_start_point"),
                    pointArrayJson = CursorHelper.getString(cursor, "gps_relative_path"),
                    pausesJson = CursorHelper.getString(cursor, "pauses"),
                )
            } else {
                emptyList()
            }
        },
        trainingSessionUsesPace = (CursorHelper.getInt(cursor, ActivityDefinitionTable.GPS) == ActivityDefinition.GpsTrackableType.RUNNING.value),
    )

    companion object {
        // Reads the stored millis and calls withTime(0, 0, 0) on the result, so rows whose millis
        // differ only in time of day yield equal timestamps.
        fun readTimestamp(cursor: Cursor, columnName: String): Timestamp {
            return Timestamp.Factory.fromMillis(
                millis = CursorHelper.getLong(cursor, columnName),
            ).withTime(0, 0, 0)
        }

        // A null column gives an empty list. Otherwise every comma-separated piece must parse as a
        // Long, e.g. "12,34" becomes [12, 34].
        private fun parseLongList(cursor: Cursor, columnName: String): List<Long> {
            val csv = CursorHelper.getString(cursor, columnName)
            return csv?.split(",")?.map { it.toLong() }.orEmpty()
        }
    }
}
