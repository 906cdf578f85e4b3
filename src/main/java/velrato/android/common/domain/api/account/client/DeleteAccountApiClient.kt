/*
 * Retrofit declarations for one account-deletion path: a suspending GET that reads a
 * DeleteAccountGetResponse, and a suspending PUT that sends a verification code and reads no body.
 */
package velrato.android.common.domain.api.account.client

import velrato.android.common.domain.api.account.jsonmodel.DeleteAccountJsonRequestBody
import velrato.android.common.domain.api.account.reponse.DeleteAccountGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface DeleteAccountApiClient {
    @GET("v0/user/current/delete")
    suspend fun get(): Response<DeleteAccountGetResponse>

    @PUT("v0/user/current/delete")
    suspend fun put(@Body body: DeleteAccountJsonRequestBody): Response<Void>
}
