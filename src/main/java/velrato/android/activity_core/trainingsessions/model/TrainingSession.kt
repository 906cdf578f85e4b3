package velrato.android.activity_core.trainingsessions.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.trainingsessions.parser.TrainingSessionPausesJsonParser
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import java.util.Date

data class TrainingSession(
        val guid: String,

        val userId: Int,
        var performDate: Date,
        var heartRateSession: String?,

        /**
         * the time when the system started collecting heart rates that are part of this
         * TrainingSession
         */
        var timestampHrStarted: Timestamp?,
        /**
         * the time when the system created this workout
         */
        val timestampCreated: Timestamp,
        /**
         * the time when the user started this workout
         */
        val timestampStarted: Timestamp?,
        var timestampUpdated: Timestamp,
        var timestampDeleted: Timestamp?,
        var timestampCompleted: Timestamp?,

        var dirty: Boolean,
        var trainingSessionActivities: ArrayList<TrainingSessionActivity>?,

        var activityInstances: List<Activity>?,

        var gpsStartPoint: String?,
        var gpsRelativePath: String?,

        var fitpoints: Int?,
        var dirtyFitpoints: Boolean,

        /**
         * JSON string for parsing a TrainingSessionPauses object
         */
        val pauses: String?
) : SyncableObject() {

    /**
     * Calculate the duration of the training session in seconds. Finished pauses are subtracted
     * from the duration.
     * @return the duration as a long (in sec)
     */
    fun getDuration(): Long {
        val timeFrames = HeartRateJsonParser().parseHeartRates(heartRateSession, timestampStarted)
        var durationInSec = 0L
        when {
            timestampStarted != null && timestampCompleted != null -> {
                var durationAtPausedInSec = 0L
                val pauseTimeFrames = TrainingSessionPausesJsonParser.parseTimeFrames(pauses)
                        .filter { it.pauseEnd != null }
                pauseTimeFrames.forEach { durationAtPausedInSec += it.pauseEnd!! - it.pauseStart }

                // Pause lengths are subtracted as stored, so they must be in seconds like the
                // timestamps. For example, started 1000, completed 1600 and pauses totalling 120
                // gives 480. The result is clamped so it never goes negative.
                durationInSec = Math.max(0L, timestampCompleted!!.toSeconds() - timestampStarted.toSeconds() - durationAtPausedInSec)
            }
            (timeFrames.isNotEmpty()) -> {

                // Used only when start or completion is missing: the span from the first to the
                // last parsed heart rate sample. This assumes the samples are in time order.
                val startInSeconds = timeFrames.first().timestamp.toSeconds()
                val endInSeconds = timeFrames.last().timestamp.toSeconds()

                durationInSec = endInSeconds - startInSeconds
            }
        }

        return durationInSec
    }

    /**
     * Used for checking if the workout is done or not.
     */
    val isCompleted: Boolean
        get() = (timestampCompleted?.timeInMillis ?: 0L) > 0L

    /**
     * Completes the workout when its perform date lies before the end of today.
     */
    fun completeIfStale() {
        // The check is against the end of today, so sessions dated today count as stale too. An
        // existing completion time is kept.
        if (!isCompleted && performDate.before(Timestamp.Factory.now().endOfDay().toDate())) {
            timestampCompleted = Timestamp.Factory.now()
            markUpdated()
        }
    }

    /**
     * Marks this session as deleted and clears its activities
     */
    fun reset() {
        timestampDeleted = Timestamp.Factory.now()
        trainingSessionActivities = ArrayList()
        activityInstances = ArrayList()
        // Fitpoints are flagged for resync only when the session had some to withdraw.
        if ((fitpoints ?: 0) > 0) {
            dirtyFitpoints = true
        }
        markUpdated()
    }

    /**
     * Every change goes through here so the dirty flag queues the session for sync.
     */
    fun markUpdated() {
        timestampUpdated = Timestamp.Factory.now()
        dirty = true
    }

    companion object Factory
}
