/*
 * Wraps the used-food-definitions fetch as a suspend function of two ints, holding the requester
 * and lastTimeSynced. invoke takes pageSize then currentUserId, and getUsed receives them swapped,
 * after the sync time.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionApiResponse
import retrofit2.Response

internal class FoodDefinitionRequesterGetUsedClosure2x1(private val requester: FoodDefinitionRequester, private val lastTimeSynced: Long) :
    suspend (Int, Int) -> Response<FoodDefinitionApiResponse> {

    override suspend operator fun invoke(pageSize:Int, currentUserId: Int): Response<FoodDefinitionApiResponse> {
        return requester.retrofitApiClient.getFoodDefinitionApiClient().getUsed(lastTimeSynced, currentUserId, pageSize)
    }
}
