/*
 * Declares suspend Retrofit calls that read, create, change and delete a member's medical
 * information. Reads name the member in the path. Writes use the club-level path, and put and
 * delete add the entry's guid. Put and delete return Response<Void>, so only the status code tells
 * whether they succeeded.
 */
package velrato.android.coaching.domain.api.medicalinfo.client

import velrato.android.coaching.domain.api.medicalinfo.requestbody.MedicalInfoRequestBody
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoGetResponse
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for a club member's medical information, as the coach sees it.
 */
interface MedicalInfoApiClient {

    /**
     * timestampEdit goes out as the timestamp_edit query parameter. member_id is bound by name, so
     * its place first in the parameter list does not change the URL.
     */
    @GET("v1/club/{club_id}/member/{member_id}/medical_info")
    suspend fun getMedicalInfo(
        @Path("member_id", encoded = true) memberId: Long,
        @Path("club_id", encoded = true) clubId: Long,
        @Query("timestamp_edit", encoded = true) timestampEdit: Long
    ): Response<MedicalInfoGetResponse>

    /**
     * Creating posts to a club-level path that has no member id; the reply is read as
     * MedicalInfoPostResponse.
     */
    @POST("v1/club/{club_id}/medical_info")
    suspend fun post(
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: MedicalInfoRequestBody
    ): Response<MedicalInfoPostResponse>

    /**
     * guid must already be safe to put in a URL, because encoded = true makes Retrofit insert it
     * unescaped.
     */
    @PUT("v1/club/{club_id}/medical_info/{guid}")
    suspend fun put(
        @Path("guid", encoded = true) guid: String,
        @Path("club_id", encoded = true) clubId: Long,
        @Body body: MedicalInfoRequestBody
    ): Response<Void>

    /**
     * The same guid rule as put applies; only the status of the reply is meaningful.
     */
    @DELETE("v1/club/{club_id}/medical_info/{guid}")
    suspend fun delete(
        @Path("guid", encoded = true) guid: String,
        @Path("club_id", encoded = true) clubId: Long
    ): Response<Void>
}
