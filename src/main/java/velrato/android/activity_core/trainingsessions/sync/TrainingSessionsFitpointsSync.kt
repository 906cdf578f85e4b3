/*
 * Reports the fitpoint changes of training sessions to the server and stores what comes back.
 * sendUpdated takes the sessions flagged with dirty fitpoints and handles them in parallel. Each
 * session is either deleted on the server, if it has a deletion timestamp, or posted with its
 * minutes per heart-rate zone. A successful post saves the returned fitpoints on the session and
 * hands the returned zone parameters to FitpointsCalculator. Failures that are thrown are logged,
 * and the session's dirty flag stays set.
 */
package velrato.android.activity_core.trainingsessions.sync

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionSyncInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fitpoints.jsonmodel.FitpointsRequestBody
import velrato.android.common.domain.api.fitpoints.jsonmodel.HeartRateZoneDurations
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.fitpoints.domain.model.FitpointsCalculator
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class TrainingSessionsFitpointsSync @Inject constructor() : SyncTask<TrainingSession>() {

    /**
     * Field-injected after construction, so it must be set before any sync call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    override fun isBatchSync(): Boolean = true

    override fun getInteractor(): SyncableObjectInteractor<TrainingSession> = TrainingSessionSyncInteractor

    // A session's fitpoints come back as the answer to posting its heart-rate zones, so the
    // remote changes that the workers fetch (loadPage) are those answers of the dirty sessions.
    override suspend fun getRemoteChanges(page: Int) = sendUpdated()

    override suspend fun sendUpdated() {
        val dirtySessions = TrainingSessionSyncInteractor.findDirtyFitpointSessions()
        // Each send catches its own exceptions, so one failing session does not stop the others.
        dirtySessions.forEachParallel { dirtySession ->
            sendRequestForUpdatedObject(dirtySession)
        }
    }

    suspend fun deleteFitpoints(session: TrainingSession) {
        val response = apiClient.fitpointsApiClient.deleteFitpointsForTrainingSession(session.guid)
        // The dirty flag is cleared on success and also on any response that isNotClientError
        // accepts; only the remaining responses throw.
        if (response.raw().isSuccessful || response.isNotClientError()) {
            session.dirtyFitpoints = false
            TrainingSessionDataMapper.update(arrayListOf(session), false)
        } else {
            // The message is the error body's text, or null if there is no body.
            throw Exception(response.errorBody()?.string())
        }
    }

    suspend fun postFitpoints(session: TrainingSession) {
        // Format the date as "yyyy-MM-dd"
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The day uses the device's default time zone.
        val day = format.format(session.performDate)

        // Heart rates are parsed from the session's stored heart-rate data, with the session's
        // start timestamp passed in.
        val usersHeartRates = HeartRateJsonParser().parseHeartRates(session.heartRateSession, session.timestampStarted)
        val effectiveMaxHeartRate = userDetails.effectiveMaxHeartRate
        val minutesPerZone = FitpointsCalculator.calculateMinutesPerZone(effectiveMaxHeartRate, usersHeartRates)
        // A zone missing from the map is sent as 0 minutes, e.g. a map holding only EASY=12f gives
        // z1=12 and 0 for z0, z2, z3, z4 and z5.
        val zoneDurations = HeartRateZoneDurations(
            z0 = minutesPerZone[HeartRateZone.REST] ?: 0f,
            z1 = minutesPerZone[HeartRateZone.EASY] ?: 0f,
            z2 = minutesPerZone[HeartRateZone.LIGHT] ?: 0f,
            z3 = minutesPerZone[HeartRateZone.MODERATE] ?: 0f,
            z4 = minutesPerZone[HeartRateZone.HIGH] ?: 0f,
            z5 = minutesPerZone[HeartRateZone.MAX] ?: 0f
        )

        val body = FitpointsRequestBody(session.guid, session.userId, day, zoneDurations)
        val response = apiClient.fitpointsApiClient.postFitpoints(body)

        // Only this branch stores new fitpoints; the non-client-error branch clears the flag but
        // keeps the old value.
        if (response.raw().isSuccessful) {
            // Not dirty anymore.
            session.dirtyFitpoints = false

            // Read the fitpoints from the response.
            val fitpoints = response.body()
            session.fitpoints = fitpoints?.data?.fitpoints

            // Save the fitpoints to the session, then pass the formula parameters to the calculator.
            TrainingSessionDataMapper.update(arrayListOf(session), false)
            val formulaParameters = fitpoints?.data?.formula_parameters!!
            // Only EASY through MAX get new values, from z1 to z5; REST is not updated here.
            FitpointsCalculator.setZoneFitpoints(HeartRateZone.EASY, formulaParameters.parameters.z1)
            FitpointsCalculator.setZoneFitpoints(HeartRateZone.LIGHT, formulaParameters.parameters.z2)
            FitpointsCalculator.setZoneFitpoints(HeartRateZone.MODERATE, formulaParameters.parameters.z3)
            FitpointsCalculator.setZoneFitpoints(HeartRateZone.HIGH, formulaParameters.parameters.z4)
            FitpointsCalculator.setZoneFitpoints(HeartRateZone.MAX, formulaParameters.parameters.z5)
        } else if (response.isNotClientError()) {
            // On errors that are not client errors, the session is still marked as not dirty.
            session.dirtyFitpoints = false
            TrainingSessionDataMapper.update(arrayListOf(session), false)
        } else {
            throw Exception(response.errorBody()?.string())
        }
    }

    /**
     * Deletion wins over posting: a null timestamp or one at 0 ms counts as not deleted, while
     * e.g. 1 ms leads to a delete. Any exception is logged and swallowed, leaving dirtyFitpoints
     * set.
     */
    override suspend fun sendRequestForUpdatedObject(session: TrainingSession) {
        try {
            if ((session.timestampDeleted?.timeInMillis ?: 0L) > 0L) {
                deleteFitpoints(session)
            } else {
                postFitpoints(session)
            }
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }
}
