package velrato.android.activity_core.trainingsessions.sync

import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.db.TrainingSessionSyncInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.trainingsession.client.TrainingSessionApiClient
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Task that syncs an user's [TrainingSession]s from the backend. Also provides the possibility for sending updated
 * Training Sessions to the backed.
 *
 */
class TrainingSessionsSync @Inject constructor() : SyncTask<TrainingSession>() {

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    override fun getInteractor(): SyncableObjectInteractor<TrainingSession> {
        return TrainingSessionSyncInteractor.instance
    }

    private var userId: Long? = null

    /**
     * {@inheritDoc}
     *
     * Retrieve updated objects from the back-end and store them in the database.
     *
     */
    override suspend fun getRemoteChanges(page: Int) {
        // Without the fitness club amount permission no remote sessions are fetched and the sync
        // timestamp is left as it is.
        if (!syncPermissionInteractor.isFitnessClubAmountEnabled()) {
            return
        }
        try {
            var targetMemberId = userDetails.effectiveUserId

            // In developer mode Follow user id is replaced by the entered id
            if (VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)) {
                targetMemberId = VelratoAppBase.prefs.getInt("dev.act_as_user_id", 0)
            }

            // A zero member id, from missing user details or an unset developer override, skips
            // the request entirely.
            if (targetMemberId == 0) {
                return
            }

            // The coach client id is captured once and reused by later pages and by
            // setLastSyncTime, so every page and the stored timestamp use the same client.
            if (userId == null) {
                userId = userDetails.selectedCoachClientMemberId
            }

            val mTimestamp: Long = if (userDetails.hasCoachingFeatures()) {
                TrainingSessionSyncInteractor.instance.getSyncTimestamp(userId)
            } else {
                TrainingSessionSyncInteractor.instance.getSyncTimestamp(null)
            }

            val exerciseApiClient = apiClient.retrofit.create(TrainingSessionApiClient::class.java)
            // A club id of 0 falls back to club 1, so a user without a club still sends a valid
            // club id.
            val clubId = userDetails.clubId.takeUnless { it == 0L} ?: 1L

            exerciseApiClient.getTrainingSessionsAsync(clubId, targetMemberId.toLong(), mTimestamp, page, SYNC_PAGE_SIZE).let {
                if (it.isSuccessful) {
                    val jsonTrainingSessions = it.body()!!.data
                    val sessions = TrainingSessionMapper.instance.fromJsonModels(jsonTrainingSessions)
                    // Local dirty fitpoints are copied onto each fetched session before replace, so
                    // overwriting the row keeps them.
                    sessions.forEachParallel { session ->
                        TrainingSessionRepository.findByGuid(session.guid, false)?.run {
                            session.dirtyFitpoints = dirtyFitpoints
                        }
                    }
                    TrainingSessionDataMapper.instance.replace(ArrayList(sessions))
                    // The response meta and timestamp decide whether another page is requested;
                    // pages hold up to SYNC_PAGE_SIZE sessions.
                    handlePagination(it.body()!!.meta, it.body()!!.timestamp)
                }
            }
        } catch (e: Exception) {
            Logger.recordException(e)
        }
    }

    override fun isBatchSync(): Boolean {
        return true
    }

    override suspend fun sendUpdatedObject(syncableObject: TrainingSession) {
        sendRequestForUpdatedObject(syncableObject)
    }

    /**
     * {@inheritDoc}
     *
     * All TrainingSessions that are marked as dirty are retrieved from the database and sent to the back-end.
     */
    override suspend fun sendUpdated() {
        TrainingSessionSyncInteractor.instance.findUpdated().forEachParallel { session ->
            if (session.trainingSessionActivities!!.all { it.activityInstanceRemoteId != null }) {
                sendRequestForUpdatedObject(session)
            } else {
                // log notify about this
                var exceptionText = "Not all activity instances of this session have been synced, not sending training session: ";
                // Only the first unsynced activity's guid is logged, even when several are
                // missing.
                Logger.recordException(Exception(exceptionText + session.trainingSessionActivities!!.first { it.activityInstanceRemoteId == null}.guid));
            }
        }
    }

    override fun setLastSyncTime(timestamp: Long) {
        // With coaching features the timestamp is stored per selected client; without them it is
        // stored under a null key, matching the read in getRemoteChanges.
        if (userDetails.hasCoachingFeatures()) {
            TrainingSessionSyncInteractor.instance.setSyncTimestamp(timestamp, userId)
        } else {
            TrainingSessionSyncInteractor.instance.setSyncTimestamp(timestamp, null)
        }
    }

    /**
     * Send an updated TrainingSession object to the back-end through the API. If the request succeeds,
     * mark the session as no longer dirty. If it fails with a 4XX error, delete the object locally.
     *
     */
    override suspend fun sendRequestForUpdatedObject(session: TrainingSession) {
        try {
            val exerciseApiClient = apiClient.retrofit.create(TrainingSessionApiClient::class.java)

            val putTrainingSessionResponse = exerciseApiClient.putTrainingSessionAsync(userDetails.clubId.takeUnless { it == 0L} ?: 1L,
                    session.userId,
                    TrainingSessionMapper.toPutRequestBody(session))

            if (putTrainingSessionResponse.isSuccessful) {
                // Mark as clean
                session.dirty = false
                TrainingSessionDataMapper.instance.update(arrayListOf(session), true)
            } else if (putTrainingSessionResponse.isNotClientError()) {
                TrainingSessionDataMapper.instance.delete(session)
            }

        } catch (exception: Exception) {
            Logger.recordException(exception)
        }
    }

    companion object {
        private const val SYNC_PAGE_SIZE = 500
    }
}
