/*
 * Saves one FoodDefinition through the food definition API as a suspend function of a
 * CoroutineScope, choosing between two calls. Both paths send the same body built by
 * requester.toRequestBody.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionPutResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class FoodDefinitionRequesterPutClosure2(private val foodDefinition: FoodDefinition, private val requester: FoodDefinitionRequester) :
    suspend (CoroutineScope) -> Response<FoodDefinitionPutResponse> {

    override suspend operator fun invoke(scope: CoroutineScope): Response<FoodDefinitionPutResponse>{
        // A null or empty urlId sends the body to putNew with no id; any other urlId is passed to
        // put alongside the body.
        return if (foodDefinition.urlId.isNullOrEmpty()) {
            putNew()
        } else {
            put()
        }
    }

    private suspend fun putNew(): Response<FoodDefinitionPutResponse> {
        return requester.retrofitApiClient.getFoodDefinitionApiClient().putNew(requester.toRequestBody(foodDefinition))
    }

    private suspend fun put(): Response<FoodDefinitionPutResponse> {
        return requester.retrofitApiClient.getFoodDefinitionApiClient().put(requester.toRequestBody(foodDefinition), foodDefinition.urlId)
    }
}
