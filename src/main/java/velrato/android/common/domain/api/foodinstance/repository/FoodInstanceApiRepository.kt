/*
 * Exchanges food instance records with a remote push API over Retrofit and converts them to the
 * domain FoodInstance model. Paged fetching runs through the inherited getAllByPaginationV0, and
 * the injected mapper converts the results, while put and delete each send one record. Every call
 * switches to the IO dispatcher. Fetch and delete also pass the food-instance sync timestamp,
 * which syncFromValue reads fresh on each use. Both injected fields must be set before any call,
 * because reading an unset lateinit property throws.
 */
package velrato.android.common.domain.api.foodinstance.repository

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import velrato.android.common.domain.api.foodinstance.requestbody.FoodInstanceJsonRequestBody
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiDeleteResponse
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiPutResponse
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class FoodInstanceApiRepository @Inject constructor() : V0ApiRepository<FoodInstanceJsonModel, FoodInstance>() {

    @Inject lateinit var foodInstanceMapper: FoodInstanceMapper
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    override fun getMapper(): Mapper.JsonModelMapper<FoodInstanceJsonModel, FoodInstance> = foodInstanceMapper

    suspend fun getAllByPagination(): List<FoodInstance> {
        return withContext(Dispatchers.IO) {
            // MAX_RESULTS sets the page size at 200, and the lambda is called with an offset and a
            // limit for each page.
            getAllByPaginationV0(MAX_RESULTS,
                { offset, limit ->
                    // The client takes the two paging values in reverse order of the callback.
                    retrofitApiClient.pushApiClient.value.getFoodInstances(syncFromValue, limit, offset)
                }
            ).mapWith(getMapper())
        }
    }

    suspend fun put(foodInstance: FoodInstance): Response<FoodInstanceApiPutResponse> {
        return withContext(Dispatchers.IO) {
            val body = createJsonRequestBody(FoodInstanceJsonRequestBody(foodInstance))

            val id = foodInstance.instanceId
            // A positive id addresses that record's path, so id 42 gives "v0/food/42"; zero or a
            // negative id goes to the bare collection path.
            val endpoint = if (id > 0)
                "v0/food/$id"
            else
                "v0/food"

             retrofitApiClient.pushApiClient.value.updateFoodInstance(endpoint, body)
        }
    }

    suspend fun delete(foodInstance: FoodInstance): Response<FoodInstanceApiDeleteResponse> {
        return withContext(Dispatchers.IO) {
            retrofitApiClient.pushApiClient.value.deleteFoodInstance(
                foodInstance.instanceId.toString(), syncFromValue
            )
        }
    }

    private fun createJsonRequestBody(jsonRequestBody: JSONObject): RequestBody {
        return jsonRequestBody.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    /**
     * The getter recomputes the value on every access, so a timestamp updated between calls is
     * picked up; it is sent as whole seconds in string form.
     */
    val syncFromValue: String
        get() = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE).toSeconds().toString()

    private companion object {
        private const val MAX_RESULTS = 200
        // toMediaTypeOrNull returns null instead of throwing if the string cannot be parsed.
        private val MEDIA_TYPE_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
