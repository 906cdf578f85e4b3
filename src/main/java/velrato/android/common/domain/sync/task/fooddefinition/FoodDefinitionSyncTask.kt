/*
 * Keeps food definitions in step between the local table and the server, with food portions synced
 * by a child task. Outgoing, a definition with pending image bytes has its image uploaded first,
 * then the definition is put and the server's ids are written back; deleted rows are sent as
 * deletes. Incoming pulls happen only when nothing waits to be sent: an empty table gets the base
 * list for the user's content language, otherwise the used definitions are fetched, after a base
 * reload when that language has no stored sync time. setLastSyncTime passes each time to the base
 * task and also stores it under a per-language key.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import android.graphics.BitmapFactory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionPutResponse
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.image.ImageUploadResponse
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionTable
import velrato.android.common.domain.db.fooddefinition.operation.SetRemoteDefinitionId
import velrato.android.common.domain.db.fooddefinition.sync.FoodDefinitionSyncInteractor
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.task.fooddefinition.FoodPortionSyncTask
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class FoodDefinitionSyncTask @Inject constructor() : SyncTask<FoodDefinition>() {
    @Inject
    lateinit var requester: FoodDefinitionRequester

    @Inject
    lateinit var dataMapper: FoodDefinitionDataMapper

    @Inject
    lateinit var syncInteractor: FoodDefinitionSyncInteractor

    @Inject
    lateinit var foodPortionSyncTask: FoodPortionSyncTask

    @Inject
    lateinit var imageApiRepository: ImageApiRepository

    override val children: List<SyncTask<out SyncableObject>>
        get() = listOf(foodPortionSyncTask)

    override fun isBatchSync(): Boolean = false

    override fun getInteractor() = syncInteractor

    /**
     * The time the used definitions were last fetched; getUsed asks the server for the changes
     * since, so 0 fetches them all.
     */
    val lastSyncTime: Long
        get() = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION).timeInMillis

    /**
     * The definitions are stored in the user's content language, so the sync time is also kept per
     * language: it reads 0 for a language not synced in yet.
     */
    private fun contentLanguageSyncKey(tableName: String): String =
        tableName + ".language." + requester.userDetails.contentLanguage

    /**
     * Reads 0 when the current content language has no stored time, which getRemoteChanges takes
     * as the cue to reload the base definitions.
     */
    private fun getLastSyncTimeForContentLanguage(tableName: String): Long =
        VelratoAppBase.syncPrefs.getSyncTime(contentLanguageSyncKey(tableName))

    /**
     * Each stored time also goes under the key for the current content language, so any pass that
     * reaches here marks that language as synced.
     */
    override fun setLastSyncTime(utcTimestamp: Long) {
        super.setLastSyncTime(utcTimestamp)
        VelratoAppBase.syncPrefs.putSyncTime(utcTimestamp, contentLanguageSyncKey(FoodDefinitionTable.TABLE_NAME))
    }

    private suspend fun retrieveUsedFoodDefinitions() {
        // The time is taken before the request, so anything changed on the server while it runs
        // falls after the stored time and comes again next pass.
        val currentTime = Timestamp.Factory.now().timeInMillis
        val lastSynced = requester.getUsed()
        dataMapper.insertOrUpdate(lastSynced)
        setLastSyncTime(currentTime)
    }

    private suspend fun retrieveFoodDefinitionsForFirstSync() {
        withContext(Dispatchers.IO) {
            // The fetch runs on the IO dispatcher and is awaited at once, and the rows are
            // inserted in the same context.
            val foodDefinitions = async(
                block = FoodDefinitionSyncTaskRetrieveFoodDefinitionsForFirstSyncFoodDefinitionsClosure2x1(
                    this@FoodDefinitionSyncTask
                )
            ).await()
            dataMapper.insertOrUpdate(foodDefinitions)
        }
    }

    private suspend fun refreshFoodDefinitionsForNewContentLanguage() {
        withContext(
            Dispatchers.IO,
            FoodDefinitionSyncTaskRefreshFoodDefinitionsForNewContentLanguageClosure2(this)
        )
    }

    private suspend fun sendDeleteAndCleanFoodDefinition(foodDefinition: FoodDefinition) {
        val response = requester.delete(foodDefinition)
        // A refused delete keeps the row locally, saved back.
        if (response.isSuccessful) {
            dataMapper.delete(foodDefinition)
        } else {
            dataMapper.save(foodDefinition)
        }
    }

    private suspend fun sendImageAndUpdateFoodDefinition(foodDefinition: FoodDefinition) {
        // Non-null here because sendRequestForUnsyncedObject only calls this when imageBitmap is
        // set; the stored bytes are decoded into a Bitmap for the upload.
        val imageBitmap = foodDefinition.imageBitmap!!
        val decodedFoodDefinitionImage = BitmapFactory.decodeByteArray(imageBitmap, 0, imageBitmap.size)
        when (val result: ApiResult<ImageUploadResponse> = imageApiRepository.uploadImage(decodedFoodDefinitionImage)) {
            is ApiResult.Success -> {
                onImageUploaded(result.data.result.filename, foodDefinition)
            }
            is ApiResult.Error -> {
                // When the upload fails the image is dropped and the row saved as not dirty, then
                // the definition is still put, without an image.
                foodDefinition.imageBitmap = null
                foodDefinition.isDirty = false
                dataMapper.save(foodDefinition)
                Logger.recordException(result.exception)
                sendPutAndUpdateRemoteId(foodDefinition)
            }
            // Loading carries no result, so nothing is sent and the row stays as it was.
            ApiResult.Loading -> Unit
        }
    }

    private suspend fun sendPutAndUpdateRemoteId(foodDefinition: FoodDefinition) {
        // Any exception from the request or its handling is logged rather than thrown out of this
        // method.
        runCatching {
            val response: Response<FoodDefinitionPutResponse> = requester.put(foodDefinition)

            if (response.isNotClientError()) {
                if (response.raw().code in 400..499) {
                    dataMapper.save(foodDefinition)
                } else {
                    handlePutResult(response, foodDefinition)
                }
            }
        }.onFailure {
            Logger.recordException(it)
        }
    }

    override suspend fun sendRequestForUnsyncedObject(foodDefinition: FoodDefinition) {
        // The image has to go first, so that its server file name can be put with the definition.
        if (foodDefinition.imageBitmap != null) {
            sendImageAndUpdateFoodDefinition(foodDefinition)
        } else {
            sendPutAndUpdateRemoteId(foodDefinition)
        }
    }

    private suspend fun handlePutResult(
        response: Response<FoodDefinitionPutResponse>,
        unsyncedFoodDefinition: FoodDefinition,
    ) {
        runCatching {
            // A missing body fails the !! and is only logged, leaving the row without the server's
            // ids.
            val result = response.body()!!.result
            unsyncedFoodDefinition.image = result.image
            // Stores the server's id and url id (and image) on the row, which marks it clean.
            SetRemoteDefinitionId(unsyncedFoodDefinition, result.id, result.url_id, result.image).executeSuspend()
        }.onFailure {
            Logger.recordException(it)
        }
    }

    private suspend fun onImageUploaded(fileName: String, newFoodDefinition: FoodDefinition) {
        newFoodDefinition.image = fileName
        newFoodDefinition.imageBitmap = null
        // The row is dirty again because it now holds an uploaded file name that has not yet
        // reached the server.
        newFoodDefinition.isDirty = true

        // Both paths save and then put; the first goes through sendPutAndUpdateRemoteId with its
        // error handling, while the other calls put directly, so an exception from that request
        // leaves this method.
        if (newFoodDefinition.isAllowedToAddOrEdit) {
            dataMapper.save(newFoodDefinition)
            sendPutAndUpdateRemoteId(newFoodDefinition)
        } else {
            dataMapper.save(newFoodDefinition)
            val response = requester.put(newFoodDefinition)
            handlePutResult(response, newFoodDefinition)
        }
    }

    override suspend fun getRemoteChanges(page: Int) {
        // Remote changes are pulled only when nothing local waits to be sent, so downloaded rows
        // are not merged over unsent edits.
        if (syncInteractor.findUnsynced().isEmpty()) {
            when {
                syncInteractor.isEmpty() -> retrieveFoodDefinitionsForFirstSync()
                else -> {
                    // Example: after a switch to a language with no stored time the key reads 0,
                    // so the base list is reloaded, then retrieveUsedFoodDefinitions stores now
                    // under that language's key and the next pass skips the reload.
                    if (getLastSyncTimeForContentLanguage(FoodDefinitionTable.TABLE_NAME) == 0L) {
                        refreshFoodDefinitionsForNewContentLanguage()
                    }
                    retrieveUsedFoodDefinitions()
                }
            }
        }
    }

    override suspend fun sendDeletedObject(syncableObject: FoodDefinition) {
        sendDeleteAndCleanFoodDefinition(syncableObject)
    }
}
