/*
 * Holds what the diary overview shows for one day's activity group. That covers single and
 * external activity counts and thumbnails, the plan instance and its day, video workout ids, and
 * one training session's completion, heart rate and GPS path. DiaryDayInfoMapper builds it from
 * one cursor row, and the members below derive counts and presence checks from the stored ids.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint

data class DiaryDayActivityGroup(
    val timestamp: Timestamp,
    // Single activities
    val amountOfSingleActivities: Int,
    val singleActivitiesThumbs: List<String>,
    val singleActivityName: String?,
    val singleActivityDurationInSeconds: Long,
    val amountOfActivitiesInPlan: Int,
    val amountOfDoneActivities: Int,
    // External activities
    val amountOfExternalActivities: Int,
    val externalActivitiesThumbs: List<String>,
    val externalActivityName: String?,
    val externalActivityOrigin: String?,
    val totalSteps: Int,
    // Plan instance
    val planInstanceLocalId: Long,
    val planInstanceRemoteId: Long,
    val planName: String,
    val planThumbId: String,
    val dayNames: List<String>,
    val planDescription: String,
    val planDayId: Int,
    // Video workouts
    val vodVideoWorkoutInstanceIds: List<Long>,
    val clubVideoWorkoutInstanceIds: List<Long>,
    val amountOfDoneVideoWorkouts: Int,
    // Training session with GPS map
    val trainingSessionGuid: String?,
    val trainingSessionIsCompleted: Boolean,
    val trainingSessionHasHeartRate: Boolean,
    val trainingSessionCardioGpsPath: List<GpsPathPoint>,
    val trainingSessionUsesPace: Boolean,
) {
    /**
     * Computed once from both id lists. Because it is declared in the body, it takes no part in
     * the data-class equals, hashCode, copy or toString, e.g. 2 VOD ids plus 1 club id give 3.
     */
    val videoWorkoutCount = vodVideoWorkoutInstanceIds.size + clubVideoWorkoutInstanceIds.size

    /**
     * Gives the same answer as videoWorkoutCount > 0, without summing the lists.
     */
    fun hasVideoWorkouts(): Boolean {
        return vodVideoWorkoutInstanceIds.isNotEmpty() || clubVideoWorkoutInstanceIds.isNotEmpty()
    }

    /**
     * Treats zero or negative ids as absent, so a plan counts as present when either the local or
     * the remote id is positive.
     */
    fun hasPlanInstance(): Boolean {
        return planInstanceLocalId > 0 || planInstanceRemoteId > 0
    }
}
