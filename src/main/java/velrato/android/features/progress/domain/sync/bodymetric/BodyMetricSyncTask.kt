/*
 * Keeps body metrics in step with a remote service as a SyncTask. The pull step downloads remote
 * metrics when the user lacks coaching features and has progress tracking or habits enabled. It
 * then pushes the profile height if a preference flag asks for it, and finally posts a finished
 * event on the sync bus. The push steps send deleted and unsynced records through the requester
 * and update the local record according to the response. The height flag is shared state: it is
 * read during the pull step and cleared only by a successful put.
 */
package velrato.android.features.progress.domain.sync.bodymetric

import velrato.android.common.domain.sync.movetolibrary.SyncTask.Companion.isNotClientError
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.features.progress.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@StabilityInferred(parameters = 0)
class BodyMetricSyncTask @Inject constructor() : SyncTask<BodyMetric>() {

    @Inject
    lateinit var syncInteractor: BodyMetricSyncInteractor

    @Inject
    lateinit var downloadBodyMetrics: DownloadBodyMetrics

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var bodyMetricMapper: BodyMetricMapper

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var requester: BodyMetricRequester

    @Inject
    lateinit var dataMapper: BodyMetricDataMapper

    /**
     * Fixed at true, so isBatchSync always reports batch mode.
     */
    val enabled: Boolean = true

    override suspend fun getRemoteChanges(page: Int) {
        if (!userDetails.hasCoachingFeatures()) {
            if (syncPermissionInteractor.isProgressTrackerEnabled() || syncPermissionInteractor.isHabitsEnabled()) {
                downloadBodyMetrics.download()
            }
        }
        // The flag defaults to false when unset, so the height push runs only after something has
        // stored true under this key.
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, NEED_TO_PUSH_HEIGHT_KEY, false)) {
            val currentUser = userMapper.getCurrentUser()
            putUserHeightAsBodyMetric(currentUser)
        }
        // Both branches reach this line, but it is skipped if download throws, because nothing
        // here catches that.
        syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.BODYMETRIC)
    }

    override fun isBatchSync(): Boolean {
        return enabled
    }

    override fun getInteractor(): SyncableObjectInteractor<BodyMetric> {
        return syncInteractor
    }

    /**
     * This overload takes the general type and casts it, so passing any SyncableObject that is not
     * a BodyMetric throws ClassCastException.
     */
    @JvmName("sendRequestForDeletedSyncableObject")
    suspend fun sendRequestForDeletedObject(syncableObject: SyncableObject) {
        sendRequestForDeletedObject(syncableObject as BodyMetric)
    }

    @JvmName("sendRequestForUnsyncedSyncableObject")
    suspend fun sendRequestForUnsyncedObject(syncableObject: SyncableObject) {
        sendRequestForUnsyncedObject(syncableObject as BodyMetric)
    }

    // Sends the profile height as a body metric and clears the push flag on success.
    suspend fun putUserHeightAsBodyMetric(user: User) {
        val bodyMetric = bodyMetricMapper.fromUserHeight(user)
        try {
            val response = requester.put(bodyMetric)
            if (response.isSuccessful) {
                VelratoAppBase.Companion.getPrefs().putBoolean(NEED_TO_PUSH_HEIGHT_KEY, false)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Other failures are only
            // logged and leave the flag set, so the height is pushed again on the next sync.
            if (e is CancellationException) throw e
            Logger.logException(e)
        }
    }

    override suspend fun sendRequestForDeletedObject(bodyMetric: BodyMetric) {
        val response = requester.delete(bodyMetric)
        // A response that isNotClientError rejects returns early without marking the record, so it
        // stays pending locally.
        val validResponse = if (response.isNotClientError()) response else null
        if (validResponse == null) {
            return
        }
        dataMapper.markAsSynced(bodyMetric)
    }

    override suspend fun sendRequestForUnsyncedObject(bodyMetric: BodyMetric) {
        val response = requester.put(bodyMetric)
        val validResponse = if (response.isNotClientError()) response else null
        if (validResponse != null) {
            // When a remote id is parsed, the record receives that id instead of being marked
            // synced. When none is parsed, it is only marked synced.
            val remoteId = ExtensionsUtils.parseRemoteId(validResponse, WidgetLambdaDispatcher(4))
            if (remoteId == null) {
                dataMapper.markAsSynced(bodyMetric)
            } else {
                BodyMetricDataMapper.setRemoteId(bodyMetric, remoteId)
            }
        }
    }

    companion object {
        /**
         * This preference key holds the flag that getRemoteChanges reads and that
         * putUserHeightAsBodyMetric clears.
         */
        private const val NEED_TO_PUSH_HEIGHT_KEY = "profile.need_to_push_height"
    }
}
