/*
 * Retrofit interface with two suspending GET calls for a single club member. One fetches a QR
 * code, and the other fetches Resamania QR information. Each call takes the Authorization header
 * from its caller instead of from an interceptor, and puts the club and member ids into the path.
 */
package velrato.android.qr_code_check_in.model

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface QrCodeApiClient {
    @GET("club/{club_id}/member/{member_id}/qr_code")
    suspend fun getExternalQrCode(
        @Header("Authorization") authToken: String,
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "member_id", encoded = true) memberId: Long,
    ): Response<QrCodeResponse>

    /**
     * The `lang` query is marked as already encoded, so the language code is inserted into the URL
     * as given.
     */
    @GET("club/{club_id}/member/{member_id}/resamania_qr_info")
    suspend fun getResamaniaQrCodeInformation(
        @Header("Authorization") authToken: String,
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "member_id", encoded = true) memberId: Long,
        @Query(value = "lang", encoded = true) languageCode: String,
    ): Response<ResamaniaResponse>
}
