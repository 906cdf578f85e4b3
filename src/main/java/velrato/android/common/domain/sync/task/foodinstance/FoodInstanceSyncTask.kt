/*
 * Keeps local food instances in step with the server. Local deletes and edits go to the API
 * repository one object at a time, and each response is passed to the sync interactor. Downloads
 * fetch the server's full list and either replace the local table or merge into it, depending on
 * whether a food instance sync time is stored yet. The sync time is written only after the local
 * writes finish. The injected fields are used by every request and download method, so they must
 * be set before any of them runs.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.foodinstance.repository.FoodInstanceApiRepository
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.sync.FoodInstanceSyncInteractor
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import javax.inject.Inject

class FoodInstanceSyncTask @Inject constructor() : SyncTask<FoodInstance>() {

    /**
     * Always reports batch mode, whatever the state of the data.
     */
    override fun isBatchSync(): Boolean {
        return true
    }

    override fun getInteractor(): SyncableObjectInteractor<FoodInstance> {
        return syncInteractor
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun sendDeletedObject(syncableObject: FoodInstance) {
        sendRequestForDeletedObject(syncableObject as FoodInstance)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun sendUnsyncedObject(syncableObject: FoodInstance) {
        sendRequestForUnsyncedObject(syncableObject as FoodInstance)
    }

    override suspend fun loadPage(page: Int) {
        // The API pages by itself, so one call downloads all; with no food instance sync time yet
        // the local table is replaced by the server's instances.
        if (CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE).timeInMillis == 0L) {
            downloadFoodInstancesForFirstSync()
        } else {
            downloadFoodInstances()
        }
    }

    @Inject
    lateinit var syncInteractor: FoodInstanceSyncInteractor

    @Inject
    lateinit var requester: FoodInstanceApiRepository

    @Inject
    lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    override suspend fun sendRequestForDeletedObject(instance: FoodInstance) {
        // The response goes to the interactor whether or not the request succeeded; the interactor
        // decides what a failure means.
        val response = requester.delete(instance)
        syncInteractor.onObjectDeleted(instance, response)
    }

    override suspend fun sendRequestForUnsyncedObject(instance: FoodInstance) {
        val response = requester.put(instance)
        // A JSONException from either interactor call is recorded and not rethrown, so the caller
        // does not see it.
        try {
            if (response.isSuccessful) {
                syncInteractor.onObjectSynced(instance, response)
            } else {
                syncInteractor.onObjectSyncFailed(instance, response)
            }
        } catch (e: JSONException) {
            Logger.recordException(e)
        }
    }

    suspend fun downloadFoodInstances() {
        // The time is taken before the request, so the stored sync time is never later than the
        // moment the download began.
        val timestamp = Timestamp.Factory.now()

        val foodInstances = requester.getAllByPagination()
        downloadFoodInstances(foodInstances, timestamp)
    }

    /**
     * coroutineScope makes this call wait for both database jobs to finish, so the sync time below is
     * written only after the deletes and saves complete.
     */
    private suspend fun downloadFoodInstances(foodInstances: List<FoodInstance>, timestamp: Timestamp) = coroutineScope {
        // The two filters split the list by the deleted flag, so every instance lands in exactly
        // one list. For example, 5 instances with 2 deleted give 2 deletes and 3 saves.
        val foodInstancesToDelete = foodInstances.filter { it.deleted }
        val foodInstancesToSave = foodInstances.filter { !it.deleted }

        // The delete and save jobs run concurrently; each works on its own set of instances.
        val asyncDelete = async {
            foodInstanceDataMapper.deleteFoodInstances(foodInstancesToDelete)
        }

        val asyncInsert = async {
            foodInstanceDataMapper.saveModels(foodInstancesToSave)
        }

        asyncDelete.await()
        asyncInsert.await()

        setLastSyncTime(timestamp.getMillis())
    }

    suspend fun downloadFoodInstancesForFirstSync() {
        // The table is cleared before the request. If the request throws, the table stays empty
        // and the sync time is not written.
        foodInstanceDataMapper.deleteAllFoodInstances()

        val timestamp = Timestamp.Factory.now()
        val foodInstances = requester.getAllByPagination()

        // Deleted instances are skipped on a first sync, there is nothing local to remove.
        val foodInstancesToSave = foodInstances.filter { !it.deleted }
        // This path inserts into the freshly cleared table, while the merge path calls saveModels.
        foodInstanceDataMapper.insertFoodInstances(foodInstancesToSave)

        setLastSyncTime(timestamp.getMillis())
    }

}
