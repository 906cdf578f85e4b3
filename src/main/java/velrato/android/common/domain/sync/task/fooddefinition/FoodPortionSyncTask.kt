/*
 * Pushes local food portions to the server one by one, since it is not a batch sync. loadPage does
 * nothing, so nothing is pulled. New portions are sent only once their food definition has a
 * remote id, and the returned portion_id becomes their remote id. For both new and updated
 * portions, a 4xx HttpError deletes the local portion.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.db.foodportion.FoodPortionSyncInteractor
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.extensions.await
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class FoodPortionSyncTask @Inject constructor() : SyncTask<FoodPortion>() {

    @Inject lateinit var foodDefinitionRepository: FoodDefinitionRepository
    @Inject lateinit var foodPortionRequester: FoodPortionRequester
    @Inject lateinit var syncInteractor: FoodPortionSyncInteractor

    override fun getInteractor(): FoodPortionSyncInteractor = syncInteractor

    override fun isBatchSync() = false

    /**
     * Left empty, so paging fetches no remote portions.
     */
    override suspend fun loadPage(newestModified: Int) {
    }

    override suspend fun sendRequestForUnsyncedObject(foodPortion: FoodPortion) {
        val foodDefinition = foodDefinitionRepository.findByLocalIdAsync(foodPortion.localFoodId)
        // A portion can only be sent once its food definition is known remotely.
        if (foodDefinition?.remoteId == null) {
            return
        }
        // runCatching captures every exception, so a failure other than a 4xx HttpError leaves the
        // portion unchanged for a later attempt.
        val result = runCatching {
            val response = foodPortionRequester.put(foodPortion, foodDefinition).await()
            if (response.isSuccess()) {
                try {
                    val portionId = JSONObject(response.body).getJSONObject("result").getInt("portion_id")
                    getInteractor().updateRemoteId(foodPortion, portionId)
                } catch (e: JSONException) {
                    Logger.logException(e)
                    getInteractor().markAsSynced(foodPortion)
                }
            }
        }
        val error = result.exceptionOrNull()
        // A client error such as 404 counts as permanent rejection, whereas 5xx leaves the portion
        // in place.
        if (error is HttpError && error.httpResponse.statusCode in 400..499) {
            getInteractor().delete(foodPortion)
        }
    }

    override suspend fun sendRequestForUpdatedObject(foodPortion: FoodPortion) {
        // Unlike the unsynced path, there is no remote id check here, and the !! throws outside
        // runCatching if no definition is found.
        val foodDefinition = foodDefinitionRepository.findByLocalIdAsync(foodPortion.localFoodId)!!
        val result = runCatching {
            foodPortionRequester.put(foodPortion, foodDefinition).await()
        }
        val error = result.exceptionOrNull()
        if (error is HttpError && error.httpResponse.statusCode in 400..499) {
            getInteractor().delete(foodPortion)
        }
    }
}
