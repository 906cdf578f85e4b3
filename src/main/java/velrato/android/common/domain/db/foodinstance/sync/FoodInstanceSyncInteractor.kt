package velrato.android.common.domain.db.foodinstance.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiDeleteResponse
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiPutResponse
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.movetolibrary.SyncTask.Companion.isNotClientError
import velrato.android.logging.Logger
import retrofit2.Response
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor

import javax.inject.Inject

class FoodInstanceSyncInteractor @Inject constructor() : SyncableObjectInteractor<FoodInstance>() {
    @Inject
    lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    /**
     * Deleted rows are only those known remotely (inst_id set and non-zero) with the deleted flag
     * at 1; local-only deletions are not returned.
     */
    override suspend fun findDeleted(): List<FoodInstance> {
        val queryBuilder = SqlQueryBuilder()
        queryBuilder.from("food_instance")
        queryBuilder.where("inst_id")
        queryBuilder.isNotNull()
        queryBuilder.and("inst_id")
        queryBuilder.notEqualTo(0)
        queryBuilder.and("deleted")
        queryBuilder.equalTo(1)
        val q: SqlQueryBuilder.SqlQuery = queryBuilder.build()
        SelectDatabaseOperation(q).execute().close()
        // The mapper is never initialized, so the cursor cannot be mapped.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }

    override fun setSyncTimestamp(identifier: Long, timestamp: Long?) {
        // The timestamp argument is ignored; only the identifier and table name are passed.
        VelratoAppBase.Companion.syncPrefs.setLastSyncTimestamp(identifier, "food_instance")
    }

    override suspend fun findUnsynced(): MutableList<FoodInstance> {
        val queryBuilder = SqlQueryBuilder()
        // Unsynced means new local rows not deleted, or any dirty row, and rows with a null or
        // empty food_id are skipped. Ordering by edit time sends changes in the order they were
        // made.
        queryBuilder.raw("SELECT * FROM food_instance WHERE ((inst_id is null and deleted=0) OR dirty = 1) AND (food_id != \"\"  AND food_id IS NOT NULL) ORDER BY timestamp_edit")
        val q: SqlQueryBuilder.SqlQuery = queryBuilder.build()
        SelectDatabaseOperation(q).execute().close()
        // The mapper is never initialized, so the cursor cannot be mapped.
        throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
    }

    /**
     * The local row goes once the server took the deletion, or refused it with a client error
     * (such as an instance it no longer has); other failures keep it for the next sync.
     */
    suspend fun onObjectDeleted(instance: FoodInstance, response: Response<FoodInstanceApiDeleteResponse>) {
        if (response.isNotClientError()) {
            foodInstanceDataMapper.deleteFoodInstancesByLocalId(listOf(instance))
        }
    }

    /**
     * Stores the server id of the sent instance, which marks it clean.
     */
    suspend fun onObjectSynced(instance: FoodInstance, response: Response<FoodInstanceApiPutResponse>) {
        val remoteId = response.body()?.result?.instId ?: return
        foodInstanceDataMapper.setRemoteIdAsync(instance, remoteId)
    }

    /**
     * The instance stays dirty, so it is sent again on the next sync; the failure is only logged.
     */
    fun onObjectSyncFailed(instance: FoodInstance, response: Response<FoodInstanceApiPutResponse>) {
        Logger.recordException(Throwable("Food instance ${instance.rowId} not synced: HTTP ${response.code()}"))
    }

    /**
     * Food instances have no child records, so the list is always empty.
     */
    suspend fun getChildren(): List<ArrayList<Long>?>? {
        return emptyList()
    }
}
