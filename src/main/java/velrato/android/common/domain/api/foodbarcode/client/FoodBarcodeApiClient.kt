/*
 * Retrofit interface for two PUT calls that send a FoodBarcodeJsonRequestBody for the food
 * definition named by urlId: one stores a barcode, the other reports one. Response<Void> carries
 * only status and headers.
 */
package velrato.android.common.domain.api.foodbarcode.client

import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface FoodBarcodeApiClient {
    @PUT("v0/food/definition/{urlId}/barcode")
    suspend fun put(
        @Path(
            "urlId",
            encoded = true,
        ) urlId: String,
        @Body body: FoodBarcodeJsonRequestBody,
    ): Response<Void>

    @PUT("v0/food/definition/{urlId}/report/barcode")
    suspend fun report(
        @Path(
            "urlId",
            encoded = true,
        ) urlId: String,
        @Body body: FoodBarcodeJsonRequestBody,
    ): Response<Void>
}
