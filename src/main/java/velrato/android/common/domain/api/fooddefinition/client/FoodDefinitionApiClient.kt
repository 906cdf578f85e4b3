/*
 * Declares a Retrofit service for the food definition endpoints: searching, paging through club
 * and used definitions from a sync point, fetching, creating, updating, reporting, setting an
 * image and deleting by url id. Each method is a suspend call returning a Retrofit Response, so
 * callers check status and body themselves instead of getting exceptions for HTTP errors. Every
 * query and path value is marked encoded = true, so Retrofit inserts it as given, and callers must
 * percent-encode reserved characters first.
 */
package velrato.android.common.domain.api.fooddefinition.client

import androidx.annotation.IntRange

import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionApiResponse
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionPutResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodDefinitionApiClient {

    /**
     * Retrofit leaves out query parameters whose value is null. The empty-string defaults for name
     * and barcode are still sent as empty values, and page starts at 1.
     */
    @GET("v0/food/search")
    suspend fun search(
        @Query("max_results", encoded = true) maxResults: Int,
        @Query("content_language", encoded = true) contentLanguage: String,
        @Query("name", encoded = true) name: String? = "",
        @Query("barcode", encoded = true) barcode: String? = "",
        @Query("page", encoded = true) page: Int? = 1,
        @Query("type", encoded = true) type: Int? = 0
    ): Response<FoodDefinitionApiResponse>

    @GET("v0/food/definition/club/mine")
    suspend fun getFromClub(
        @Query("sync_from", encoded = true) syncFrom: Long,
        @Query("content_language", encoded = true) contentLanguage: String,
        @Query("max_results", encoded = true) maxResults: Int,
        @Query("page", encoded = true) page: Int? = 1
    ): Response<FoodDefinitionApiResponse>

    /**
     * Unlike getFromClub, this call takes no content language. The IntRange annotation on page is
     * only a lint check and does not stop a zero from being sent.
     */
    @GET("v0/food/definition/used")
    suspend fun getUsed(
        @Query("sync_from", encoded = true) syncFrom: Long,
        @Query("max_results", encoded = true) maxResults: Int,
        @Query("page", encoded = true) @IntRange(from = 1) page: Int? = 1
    ): Response<FoodDefinitionApiResponse>

    @GET("v0/food/definition/{url_id}")
    suspend fun getByUrlId(@Path("url_id", encoded = true) urlId: String): Response<FoodDefinitionApiResponse>

    @PUT("v0/food/definition/{url_id}")
    suspend fun put(
        @Body body: FoodDefinitionJsonRequestBody,
        @Path("url_id", encoded = true) urlId: String? = ""
    ): Response<FoodDefinitionPutResponse>

    @PUT("v0/food/definition")
    suspend fun putNew(
        @Body body: FoodDefinitionJsonRequestBody
    ): Response<FoodDefinitionPutResponse>

    /**
     * A Void response has no parsed body, so callers can only act on the status code.
     */
    @PUT("v0/food/definition/{url_id}/report/definition")
    suspend fun putReported(
        @Body body: FoodDefinitionJsonRequestBody,
        @Path("url_id", encoded = true) urlId: String? = ""
    ): Response<Void>

    @PUT("v0/food/definition/{url_id}/image")
    suspend fun putImage(
        @Body body: FoodDefinitionJsonRequestBody,
        @Path("url_id", encoded = true) urlId: String? = ""
    ): Response<FoodDefinitionPutResponse>

    @DELETE("v0/food/definition/{url_id}")
    suspend fun delete(@Path("url_id", encoded = true) urlId: String): Response<Void>
}
