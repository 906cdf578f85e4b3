/*
 * Sends a barcode tied to a food definition to the server, either to attach it to that food or to
 * report it. Each method builds the JSON body from the barcode and takes the API client from the
 * injected RetrofitApiClient. It then makes the call on the IO dispatcher, passing the
 * definition's urlId to identify the food.
 */
package velrato.android.common.domain.api.foodbarcode.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.foodbarcode.client.FoodBarcodeApiClient
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class FoodBarcodeRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var foodBarcodeMapper: FoodBarcodeMapper

    /**
     * Set by injection after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun put(foodBarcode: FoodBarcode, foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            val body = FoodBarcodeJsonRequestBody(foodBarcode.barcode)
            val foodBarcodeApiClient: FoodBarcodeApiClient = retrofitApiClient.activityApiClient.value
            // A null urlId throws NullPointerException here, before any request is sent.
            val foodUrlId = foodDefinition.urlId!!
            // The raw Response is returned, so an HTTP error status does not throw and the caller
            // must check it.
            foodBarcodeApiClient.put(foodUrlId, body)
        }
    }

    suspend fun reportBarcode(foodBarcode: FoodBarcode, foodDefinition: FoodDefinition): Response<Void> {
        return withContext(Dispatchers.IO) {
            val body = FoodBarcodeJsonRequestBody(foodBarcode.barcode)
            val foodBarcodeApiClient: FoodBarcodeApiClient = retrofitApiClient.activityApiClient.value
            val foodUrlId = foodDefinition.urlId!!
            foodBarcodeApiClient.report(foodUrlId, body)
        }
    }
}
