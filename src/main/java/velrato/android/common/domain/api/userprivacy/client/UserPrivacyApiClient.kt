/*
 * Declares suspend HTTP calls on one shared path for the current user's privacy settings: the PUT
 * sends a request body and gets back a bodiless Response<Void>, while the GET returns a parsed
 * response.
 */
package velrato.android.common.domain.api.userprivacy.client

import velrato.android.common.domain.api.userprivacy.requestbody.UserPrivacyRequestBody
import velrato.android.common.domain.api.userprivacy.response.UserPrivacyApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserPrivacyApiClient {
    @PUT("user/current/privacy")
    suspend fun sendPrivacySettings(@Body body: UserPrivacyRequestBody): Response<Void>

    @GET("user/current/privacy")
    suspend fun getPrivacySettings(): Response<UserPrivacyApiResponse>
}
