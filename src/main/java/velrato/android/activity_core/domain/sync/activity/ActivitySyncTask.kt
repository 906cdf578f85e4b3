package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncTask.Companion.isNotClientError
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

/**
 * Syncs the user's activities with the web API: local deletions, new and changed activities go
 * up one by one, then the activities changed on the server since the last sync come down.
 */
class ActivitySyncTask @Inject constructor() : SyncTask<Activity>() {

    @Inject
    lateinit var activitySyncInteractor: ActivitySyncInteractor

    @Inject
    lateinit var activityRequester: ActivityRequester

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var downloadActivities: DownloadActivities

    override fun isBatchSync(): Boolean = false

    override fun getInteractor(): SyncableObjectInteractor<Activity> = activitySyncInteractor

    /**
     * Downloads the activities changed on the server and stores them locally.
     */
    suspend fun getRemoteChanges() {
        withContext(Dispatchers.IO) {
            Single.create(downloadActivities).toBlocking().value()
        }
    }

    override suspend fun getRemoteChanges(page: Int) {
        getRemoteChanges()
    }

    override suspend fun sendDeletedObject(syncableObject: Activity) {
        ActivitySyncTaskSendDeletedRequestClosure(this).invoke(syncableObject)
    }

    override suspend fun sendUnsyncedObject(syncableObject: Activity) {
        ActivitySyncTaskSendUnsyncedRequestClosure(this).invoke(syncableObject)
    }

    /**
     * Once the server has removed the activity (or rejects it as unknown), the local row goes.
     */
    override suspend fun sendRequestForDeletedObject(syncableObject: Activity) {
        val response = activityRequester.delete(syncableObject)
        if (response.isNotClientError()) {
            activityDataMapper.deleteAsync(syncableObject)
        }
    }

    /**
     * A created activity gets its remote id; one the server refuses (4xx) is removed locally.
     */
    override suspend fun sendRequestForUnsyncedObject(syncableObject: Activity) {
        val response = activityRequester.putUnsynced(syncableObject)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ActivitySyncTaskSendUnsyncedStoreRemoteIdClosure(this).invoke(syncableObject, body.result.act_inst_id)
        } else if (response.isNotClientError()) {
            ActivitySyncTaskSendUnsyncedDeleteLocalClosure(this).invoke(syncableObject)
        }
    }

    /**
     * A changed activity the server took is marked clean; one it refuses (4xx) is removed locally.
     */
    override suspend fun sendRequestForUpdatedObject(syncableObject: Activity) {
        val response = activityRequester.putUpdated(syncableObject)
        if (response.isSuccessful) {
            ActivitySyncTaskSendUpdatedMarkCleanClosure(this).invoke(syncableObject, syncableObject.remoteId ?: 0L)
        } else if (response.isNotClientError()) {
            ActivitySyncTaskSendUpdatedDeleteLocalClosure(this).invoke(syncableObject)
        }
    }
}
