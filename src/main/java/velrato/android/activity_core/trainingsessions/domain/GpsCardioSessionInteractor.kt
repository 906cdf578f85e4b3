/*
 * Recomputes a cardio activity's distance from the GPS points of a training session, skipping
 * segments that touch a pause, then recalculates calories and speed and writes those fields back
 * through ActivityDataMapper. The four collaborators are injected into fields, so the update must
 * run only after injection has filled them. Nothing changes unless the activity's definition is
 * found and is premium and at least one GPS point exists.
 */
package velrato.android.activity_core.trainingsessions.domain

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import javax.inject.Inject

class GpsCardioSessionInteractor @Inject constructor() {

    @Inject
    internal lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    internal lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    internal lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    internal lateinit var userDetails: UserDetails

    /**
     * Recalculates the distance, calories and speed of the given activity from the GPS points tracked
     * during the session, leaving out the distance covered during pauses, and stores the changes.
     */
    suspend fun updateCardioActivityBasedOnGpsDistance(
        sessionTimestamp: Timestamp,
        gpsPointsDuringSession: ArrayList<GpsPoint>,
        activityInSession: Activity,
        pauseTimeFrames: List<TrainingSessionPauseTimeFrame>?
    ) {
        // If no definition exists for the remote id, the call returns without any update.
        val activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(activityInSession.definitionRemoteId)
        if (activityDefinition == null) {
            return
        }
        val activityInfo = ActivityInfo(activityInSession, activityDefinition)

        // For a non-premium definition, the stored distance, calories and speed stay as they are.
        if (gpsPointsDuringSession.isNotEmpty() && activityDefinition.isPremium()) {
            // Save the cumulative distance for the entire tracked period as the session activity's distance
            var totalDistance = 0F
            var previousGpsPoint = gpsPointsDuringSession.first()
            // Both the previous point and its pause state start from the first point, so the first
            // loop pass pairs that point with itself.
            var wasInPauseTimeFrame = isWithinPauseTimeFrames(sessionTimestamp, previousGpsPoint, pauseTimeFrames)
            for (gpsPoint in gpsPointsDuringSession) {
                val isInPauseTimeFrame = isWithinPauseTimeFrames(sessionTimestamp, gpsPoint, pauseTimeFrames)
                // A segment counts only when both of its ends lie outside every pause, which drops
                // the leg entering a pause and the leg leaving it. Example: with points at 0, 10
                // and 20 s and a pause from 5 to 15 s, the point at 10 s is paused, so neither
                // segment adds distance.
                if (!isInPauseTimeFrame && !wasInPauseTimeFrame) {
                    totalDistance += previousGpsPoint.distanceTo(gpsPoint, true).toFloat()
                }
                previousGpsPoint = gpsPoint
                wasInPauseTimeFrame = isInPauseTimeFrame
            }

            // Save changes
            val activity = activityInfo.activity!!
            // The sum is divided by 1000 here, so 2500 accumulated becomes 2.5 km.
            val distanceInKm = totalDistance / 1000
            // Miles is used only when the user chose miles; any other setting stores kilometers.
            activity.distance = if (userDetails.distanceUnit == DistanceUnit.MILES) {
                Distance(DistanceConverter.kilometersToMiles(distanceInKm), DistanceUnit.MILES)
            } else {
                Distance(distanceInKm, DistanceUnit.KM)
            }
            // touch runs before the dirty flag and modified time are copied into the ContentValues
            // below.
            activity.touch()
            activity.kcal =
                activityCalorieCalculator.calculateActivityCalories(
                    activityInfo,
                    activityCalorieCalculator.userDetails.effectiveWeight
                )
            activity.recalculateSpeed()

            // Only distance, calories, speed, the dirty flag (stored as 1 or 0) and modified time
            // are written; other stored columns keep their values.
            val contentValues = ContentValues()
            contentValues.put(ActivityTable.DISTANCE, activity.distance.value)
            contentValues.put(ActivityTable.KCAL, activity.kcal)
            contentValues.put(ActivityTable.SPEED, activity.speed.value)
            contentValues.put(ActivityTable.DIRTY, if (activity.dirty) 1 else 0)
            contentValues.put(ActivityTable.MODIFIED, activity.modified.timeInMillis)
            activityDataMapper.updateByLocalIdAsync(activity, contentValues)
        }
    }

    companion object {
        /**
         * Returns true when the point's timestamp falls inside any pause frame, and a null list
         * means no pauses. Each frame runs from session seconds plus pauseStart up to, but not
         * including, session seconds plus pauseEnd. Example: with a session at 1000 s, pauseStart
         * 60 and pauseEnd 120, the frame covers 1060 through 1119.
         */
        private fun isWithinPauseTimeFrames(
            sessionTimestamp: Timestamp,
            gpsPoint: GpsPoint,
            pauseTimeFrames: List<TrainingSessionPauseTimeFrame>?
        ): Boolean {
            var isWithinPauseTimeFrame = false
            pauseTimeFrames?.forEach { timeFrame ->
                val pauseStartTimestampSeconds = sessionTimestamp.toSeconds() + timeFrame.pauseStart
                val pauseEndTimestampSeconds = sessionTimestamp.toSeconds() + timeFrame.pauseEnd!!
                if (gpsPoint.timestampSeconds in pauseStartTimestampSeconds until pauseEndTimestampSeconds) {
                    isWithinPauseTimeFrame = true
                }
            }
            return isWithinPauseTimeFrame
        }
    }
}
