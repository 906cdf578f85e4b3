/*
 * Builds, updates and stores training sessions from activities, heart-rate samples, GPS paths and
 * pauses. The object holds no state of its own. Each persisting call loads a session through
 * TrainingSessionRepository or builds a new one, changes it in memory, and writes it with
 * TrainingSessionDataMapper insert or update. saveAsTrainingSession is the main path: it pads and
 * squashes heart-rate data, may adjust a single activity through the cardio interactors, may store
 * a new max heart rate, computes fitpoints, serializes GPS and pauses to JSON and inserts the
 * result. The activity-list methods all end in updateTrainingSessionActivitiesByGuid, which
 * revives the session or resets it depending on whether the new list is empty.
 */
package velrato.android.activity_core.trainingsessions.domain

import com.google.gson.Gson
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame
import velrato.android.activity_core.trainingsessions.parser.TrainingSessionPausesJsonParser
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionPauseJsonModel
import velrato.android.features.fitpoints.domain.model.FitpointsCalculator
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateSessionSquasher
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathValidator
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPointJsonParser
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPointSquasher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import kotlin.math.max

object TrainingSessionInteractor {

    /** The object itself, for callers that reach it as TrainingSessionInteractor.instance. */
    val instance: TrainingSessionInteractor
        get() = this

    /**
     * Fills the GPS fields only when no start point is stored yet and the path has points;
     * otherwise the session is left untouched. The start point is the first point of the squashed
     * path. The relative path is encoded against timestampStarted, which must be non-null here or
     * the !! throws. Nothing is persisted, so the caller must save the session afterwards.
     */
    fun applyGpsPath(trainingSession: TrainingSession, gpsPath: List<GpsPoint>) {
        if (trainingSession.gpsStartPoint == null && gpsPath.isNotEmpty()) {
            val squashedGpsPath = GpsPointSquasher().squash(gpsPath)
            val gpsStartPoint = squashedGpsPath.first()
            trainingSession.gpsStartPoint = Gson().toJson(
                TrainingSessionGpsStartPointJsonModel(
                    gpsStartPoint.latitude,
                    gpsStartPoint.longitude,
                    gpsStartPoint.altitudeInMeters
                )
            ).toString()
            trainingSession.gpsRelativePath = GpsPointJsonParser.gpsPathToJson(squashedGpsPath, trainingSession.timestampStarted!!)
            trainingSession.markUpdated()
        }
    }

    /**
     * Runs only when the session has no heart-rate data yet and samples were given. A copy of the
     * last sample's value, stamped with the current time, is put in front before squashing. For
     * example, [(120,t1),(130,t2)] becomes [(130,now),(120,t1),(130,t2)]. timestampHrStarted comes
     * from the first unpadded sample, and the caller must persist the session.
     */
    fun applyHeartRateSession(trainingSession: TrainingSession, heartRateSession: List<HeartRate>) {
        if (trainingSession.heartRateSession == null && heartRateSession.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val sanitizedTrainingSession = HeartRateSessionSquasher().squash(
                listOf( // Add an HR entry at the current time
                    HeartRate(heartRateSession.last().value, Timestamp.Factory.now()),
                    *heartRateSession.toTypedArray()
                )
            ) as List<HeartRate>
            trainingSession.heartRateSession = HeartRateJsonParser().toJsonString(sanitizedTrainingSession, trainingSession.timestampStarted)
            trainingSession.timestampHrStarted = heartRateSession[0].timestamp
            trainingSession.markUpdated()
        }
    }

    /**
     * Runs the closure object, built with the activities, as the block on the IO dispatcher and
     * suspends until it finishes.
     */
    suspend fun deleteTrainingSessionsOfActivities(activities: List<Activity>) {
        withContext(Dispatchers.IO, TrainingSessionInteractorDeleteTrainingSessionsOfActivitiesClosure(activities))
    }

    suspend fun getTrainingSessionForRange(timestamp: Timestamp, planId: Long?, planInstanceId: Long?): TrainingSession? {
        // A session is looked up only for plan-linked requests. planId must be non-null or the !!
        // throws. For example, planId 0 with planInstanceId null returns null without a query,
        // while planId 0 with planInstanceId 5 queries.
        if (planId!! > 0 || (planInstanceId != null && planInstanceId > 0)) {
            return TrainingSessionRepository.findByPlanInstanceOnDate(timestamp, planId, planInstanceId)
        }
        return null
    }

    suspend fun addActivitiesToTrainingSession(guid: String, activities: List<Long>) {
        // Throws if no session has this guid. The activity list must also be non-null for the
        // addAll below.
        val trainingSession = TrainingSessionRepository.findByGuid(guid, true)!!
        val trainingSessionActivities = activities.map {
            TrainingSessionActivity(guid = guid, activityInstanceLocalId = it, activityInstanceRemoteId = null)
        }
        // Appends without checking for ids already linked, so adding an existing id creates a
        // second entry.
        trainingSession.trainingSessionActivities!!.addAll(trainingSessionActivities)
        // Clearing timestampDeleted brings back a session that was deleted before these activities
        // were added.
        trainingSession.timestampDeleted = null // Undo session delete
        trainingSession.markUpdated()
        TrainingSessionDataMapper.update(trainingSession)
    }

    /**
     * Each session linked to the removed activities gets its list rewritten with the remaining
     * activities' local ids. Matching uses Activity equality through contains, and remaining
     * activities with a null localId are dropped. A session left with no activities is reset by
     * updateTrainingSessionActivitiesByGuid.
     */
    suspend fun cleanUpTrainingSessionsByRemovedActivities(activities: List<Activity>) {
        val trainingSessions = TrainingSessionRepository.findByActivities(activities)

        for (trainingSession in trainingSessions) {
            val activityInstances = trainingSession.activityInstances?.toMutableList() ?: mutableListOf()
            activityInstances.removeAll { activities.contains(it) }
            val trainingActivitiesForUpdate = activityInstances.mapNotNull { it.localId }
            updateTrainingSessionActivitiesByGuid(trainingSession.guid, trainingActivitiesForUpdate)
        }
    }

    suspend fun clearActivitiesByGuid(guid: String) {
        // An empty list makes updateTrainingSessionActivitiesByGuid call reset() instead of
        // replacing the activities.
        updateTrainingSessionActivitiesByGuid(guid, listOf())
    }

    suspend fun createTrainingSession(userId: Int, date: Date, startTimestamp: Timestamp?, activityInstances: List<Long>): TrainingSession {
        val timestampSaved = Timestamp.Factory.now()
        // A day before today creates the session as completed now; today or a later day leaves it
        // open.
        val isInPast = Timestamp.Factory.fromMillis(date.time).let { it.isInPast() && !it.isToday() }
        val timestampCompleted = if (isInPast) Timestamp.Factory.now() else null

        // The same guid goes on the session and on every TrainingSessionActivity row that links an
        // activity to it.
        val trainingSessionGuid = UUID.randomUUID().toString()
        val trainingSessionActivities = activityInstances.map {
            TrainingSessionActivity(guid = trainingSessionGuid, activityInstanceLocalId = it, activityInstanceRemoteId = null)
        }.toMutableList()

        // A new session is dirty, so the next sync sends it.
        val trainingSession = TrainingSession(
            guid = trainingSessionGuid,
            userId = userId,
            performDate = date,
            heartRateSession = null,
            timestampHrStarted = null,
            timestampCreated = timestampSaved,
            timestampStarted = startTimestamp,
            timestampUpdated = timestampSaved,
            timestampDeleted = null,
            timestampCompleted = timestampCompleted,
            dirty = true,
            trainingSessionActivities = ArrayList(trainingSessionActivities),
            activityInstances = null,
            gpsStartPoint = null,
            gpsRelativePath = null,
            fitpoints = null,
            dirtyFitpoints = false,
            pauses = null,
        )

        // The returned object is the same instance that was inserted.
        TrainingSessionDataMapper.insert(trainingSession)
        return trainingSession
    }

    /**
     * @param updateGpsActivity
     *        Set this to `false` to skip updating the GPS activity based on the GPS path. If this is `true`,
     *        [gpsPath] is not `null` nor empty and the squashed path is valid, the single activity is updated
     *        from the GPS path.
     *
     * @param updateHeartRateActivity
     *        Set this to `false` to skip updating the single activity based on the heart rate session.
     * @param updateHeartRateCalories
     *        Set this to `false` to skip updating the single activity's calories based on the heart rate session.
     * @param useHeartRateTimes
     *                 If true and there are no pauses, an HR entry at the current time is added to the session.
     *                 If false, the last HR entry's timestamp is used as completion time.
     */
    @Suppress("LongParameterList")
    suspend fun saveAsTrainingSession(
        userId: Int,
        activityInstances: List<Activity>,
        startTimestamp: Timestamp?,
        heartRateSession: List<HeartRate>,
        maxHeartRateManager: MaxHeartRateManager,
        heartRateCardioSessionInteractor: HeartRateCardioSessionInteractor,
        gpsCardioSessionInteractor: GpsCardioSessionInteractor,
        gpsPath: List<GpsPoint>? = null,
        pausesJson: List<TrainingSessionPauseTimeFrame>? = null,
        updateGpsActivity: Boolean = true,
        updateHeartRateActivity: Boolean = true,
        updateHeartRateCalories: Boolean = true,
        useHeartRateTimes: Boolean = true
    ): TrainingSession? {
        // With no activities, nothing is stored and null is returned.
        if (activityInstances.isEmpty()) {
            return null
        }

        // The first activity decides completion: the session stays open if that activity is
        // planned for the future, otherwise it completes now. plannedFor must be non-null.
        var timestampCompleted =
            if (activityInstances[0].plannedFor!!.isFuture) null else Timestamp.Factory.now()

        var sanitizedHeartRateSession = heartRateSession
        // The current-time entry is added only when there are no pauses and useHeartRateTimes is
        // set. With pauses, the samples are used as recorded.
        if (heartRateSession.isNotEmpty() && pausesJson.isNullOrEmpty() && useHeartRateTimes) {
            sanitizedHeartRateSession = listOf(
                // Add an HR entry at the current time
                HeartRate(heartRateSession.last().value, Timestamp.Factory.now()),
                *heartRateSession.toTypedArray()
            )
        }

        var squashedHeartRateSession: List<HeartRate> = emptyList()
        var sanitizedGpsPath = gpsPath
        if (heartRateSession.isNotEmpty()) {
            // Only a session with exactly one activity adjusts that activity's duration. It
            // receives the padded list, so with padding the duration reaches the present moment.
            if (activityInstances.size == 1 && updateHeartRateActivity) {
                heartRateCardioSessionInteractor.updateCardioActivityBasedOnHeartRateDuration(sanitizedHeartRateSession, activityInstances.first())
            }

            // This overrides the earlier completion choice, so a future-planned activity still
            // gets the last raw sample's time.
            if (!useHeartRateTimes) {
                // Use the last HR entry as completion time
                timestampCompleted = heartRateSession.last().timestamp
            }

            @Suppress("UNCHECKED_CAST")
            squashedHeartRateSession = HeartRateSessionSquasher().squash(sanitizedHeartRateSession) as List<HeartRate>

            // This is null only when squashing returns an empty list, and then no max heart rate
            // is stored.
            val heartRateSessionMax = squashedHeartRateSession.maxOfOrNull { hr -> hr.value }
            val effectiveMaxHeartRate = maxHeartRateManager.userDetails.effectiveMaxHeartRate

            // Store a new max heart rate when the session exceeds the effective max
            // or when the target heart rate is above the effective max
            if (heartRateSessionMax != null) {
                // With an effective max of 180, a session max of 190 and a target of 170, 190 is
                // stored. With a target of 185, a session max of 175 and an estimated max of 188,
                // max(175, 188) = 188 is stored. setInt takes the value first and the key second.
                if (heartRateSessionMax > effectiveMaxHeartRate || maxHeartRateManager.userDetails.targetHeartRate > effectiveMaxHeartRate) {
                    val estimatedMaxHr = maxHeartRateManager.userDetails.getEstimatedMaxHeartRate()
                    val hrmax = if (maxHeartRateManager.userDetails.targetHeartRate > effectiveMaxHeartRate) {
                        max(heartRateSessionMax, estimatedMaxHr)
                    } else {
                        heartRateSessionMax
                    }
                    VelratoAppBase.prefs.setInt(hrmax, "profile.max_heart_rate")
                }
            }
        }

        var squashedGpsPath: List<GpsPoint>? = null
        if (!gpsPath.isNullOrEmpty()) {
            // The squashed path replaces the raw one for everything below, including what gets
            // stored.
            squashedGpsPath = GpsPointSquasher().squash(gpsPath)
            sanitizedGpsPath = squashedGpsPath
            // The distance update runs only for one activity whose squashed path passes
            // isScattered. startTimestamp must be non-null then.
            if (GpsPathValidator.isScattered(squashedGpsPath) && activityInstances.size == 1) {
                if (updateGpsActivity) {
                    gpsCardioSessionInteractor.updateCardioActivityBasedOnGpsDistance(startTimestamp!!, squashedGpsPath, activityInstances.first(), pausesJson)
                }
            }
        }

        // Update the calories after the GPS update
        if (activityInstances.size == 1) {
            // The padded heart-rate list is used here as well, matching the duration update above.
            if (heartRateSession.isNotEmpty() && updateHeartRateCalories) {
                heartRateCardioSessionInteractor.updateCardioActivityCaloriesBasedOnHeartRateSession(
                    sanitizedHeartRateSession,
                    activityInstances.first()
                )
            }
        }

        // performDate is the first activity's planned day, not the save time.
        val sanitizedDate = activityInstances[0].plannedFor!!.toDate()
        val timestampSaved = Timestamp.Factory.now()

        // Record training session
        val trainingSessionGuid = UUID.randomUUID().toString()
        var heartRateSessionStringified: String? = null
        var heartRateStarted: Timestamp? = null
        var fitpoints: Int? = null
        // Fitpoints use the squashed samples and the effective max heart rate read now, which may
        // differ from the value just written to preferences.
        if (squashedHeartRateSession.isNotEmpty()) {
            val maxHeartRate = maxHeartRateManager.userDetails.effectiveMaxHeartRate
            heartRateStarted = squashedHeartRateSession[0].timestamp
            heartRateSessionStringified =
                HeartRateJsonParser().toJsonString(squashedHeartRateSession, startTimestamp)
            // A session whose first squashed sample falls before the cutoff gets 0 fitpoints, so
            // dirtyFitpoints stays false.
            if (FitpointsCalculator.isBeforeFitpointsCutoff(squashedHeartRateSession[0].timestamp)) {
                fitpoints = 0
            } else {
                // Each zone adds minutes times that zone's points. For example, 10 minutes at 2
                // points plus 5 minutes at 3 points gives 35.0. rint rounds a half to the even
                // neighbour, so 2.5 gives 2.
                var fitpointsCount = 0.0
                val minutesPerZone = FitpointsCalculator.calculateMinutesPerZone(maxHeartRate, squashedHeartRateSession)
                for ((zone, minutes) in minutesPerZone) {
                    fitpointsCount += (minutes * FitpointsCalculator.getZoneFitpoints(zone)).toDouble()
                }
                fitpoints = Math.rint(fitpointsCount).toInt()
            }
        }

        var gpsStartPointJson: String? = null
        var gpsRelativePath: String? = null
        // startTimestamp must be non-null whenever a GPS path is present.
        if (!sanitizedGpsPath.isNullOrEmpty()) {
            // Remove all GPS points from before the training start.
            val activityStart = startTimestamp!!

            // A point stamped exactly at the start is kept. If every point is earlier than the
            // start, the list is empty and first() throws NoSuchElementException.
            val updatedSanitizedGpsPath = sanitizedGpsPath.filter { gpsPoint ->
                gpsPoint.timestampSeconds - activityStart.toSeconds() >= 0
            }

            val gpsStartPoint = updatedSanitizedGpsPath.first()
            gpsStartPointJson = Gson().toJson(
                TrainingSessionGpsStartPointJsonModel(
                    gpsStartPoint.latitude,
                    gpsStartPoint.longitude,
                    gpsStartPoint.altitudeInMeters
                )
            ).toString()
            // Offsets are taken from the activity start, the same base that applyGpsPath takes
            // from timestampStarted.
            gpsRelativePath = GpsPointJsonParser.gpsPathToJson(ArrayList(updatedSanitizedGpsPath), activityStart)
        }

        // This stays null for a null or empty pause list. Each pause must have a pauseEnd or the
        // !! throws.
        var pausesJsonList: String? = null
        pausesJson?.let {
            if (it.isNotEmpty()) {
                val pauses = mutableListOf<TrainingSessionPauseJsonModel>()
                it.forEach { pause ->
                    pauses.add(
                        TrainingSessionPauseJsonModel(
                            pause.pauseStart,
                            pause.pauseEnd!!
                        )
                    )
                }
                pausesJsonList = TrainingSessionPausesJsonParser.toJson(pauses)
            }
        }

        // The positional order follows the named arguments in createTrainingSession. It is guid,
        // user, perform date, HR JSON, HR start, then created, started and updated times. Next
        // come deleted (null), completed, dirty (true), and trainingSessionActivities (null, with
        // the activities passed as activityInstances). The GPS start, GPS path, fitpoints,
        // dirtyFitpoints (true only for positive fitpoints) and pauses follow.
        val trainingSession = TrainingSession(
            trainingSessionGuid,
            userId,
            sanitizedDate,
            heartRateSessionStringified,
            heartRateStarted,
            timestampSaved,
            startTimestamp,
            timestampSaved,
            null,
            timestampCompleted,
            true,
            null,
            activityInstances,
            gpsStartPointJson,
            gpsRelativePath,
            fitpoints,
            fitpoints != null && fitpoints > 0,
            pausesJsonList
        )
        TrainingSessionDataMapper.insert(trainingSession)

        return trainingSession
    }

    /**
     * Loads the session, runs the block on that same instance, and then writes it back. The block
     * cannot suspend, and the session is not marked updated here, so the block must do that if
     * needed. Throws if the guid is unknown.
     */
    suspend fun updateByGuid(guid: String, block: (TrainingSession) -> Unit) {
        val trainingSession = TrainingSessionRepository.findByGuid(guid, false)!!

        block(trainingSession)

        TrainingSessionDataMapper.update(trainingSession)
    }

    suspend fun updateTrainingSessionActivitiesByGuid(guid: String, activityInstances: List<Long>) {
        val trainingSession = TrainingSessionRepository.findByGuid(guid, true)!!
        // A non-empty list replaces all linked activities and revives a deleted session. An empty
        // list hands the session to reset() instead.
        if (activityInstances.isNotEmpty()) {
            // Undo item deletion if necessary
            trainingSession.timestampDeleted = null
            trainingSession.trainingSessionActivities = ArrayList(activityInstances.map {
                TrainingSessionActivity(guid = guid, activityInstanceLocalId = it, activityInstanceRemoteId = null)
            })
        } else {
            trainingSession.reset()
        }
        // The session is marked updated and written on both branches.
        trainingSession.markUpdated()
        TrainingSessionDataMapper.update(trainingSession)
    }
}
