/*
 * Sends a food portion to the API as a PUT. The portion is mapped to a JSON request body, and that
 * body goes with its food definition to the inherited request executor, which returns the response
 * as a Single.
 */
package velrato.android.common.domain.api.foodportion.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.foodportion.request.FoodPortionApiRequestPut
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortionMapper

import javax.inject.Inject

import rx.Single

class FoodPortionRequester @Inject
constructor() : ApiRequester() {

    @Inject
    lateinit var foodPortionMapper: FoodPortionMapper

    // foodPortionMapper must be injected before this is called, or reading the lateinit property
    // throws; the food definition goes to the request, not into the body.
    fun put(foodPortion: FoodPortion, foodDefinition: FoodDefinition): Single<ApiResponse> {
        val requestBody = foodPortionMapper.mapToJsonRequestBody(foodPortion)
        return executeApiRequest(FoodPortionApiRequestPut(requestBody, foodDefinition))
    }
}
