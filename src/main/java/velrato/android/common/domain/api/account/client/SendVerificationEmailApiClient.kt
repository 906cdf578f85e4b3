/*
 * Suspending Retrofit POST to the verify path, sending the club id as an act_as_club query value,
 * left unencoded by Retrofit.
 */
package velrato.android.common.domain.api.account.client

import velrato.android.common.domain.api.account.reponse.SendVerificationEmailPostResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface SendVerificationEmailApiClient {
    @POST("v0/user/current/verify")
    suspend fun post(@Query(value = "act_as_club", encoded = true) actAsClub: Long): Response<SendVerificationEmailPostResponse>
}
