package velrato.android.common.domain.api.report.client

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import velrato.android.common.domain.api.report.requestbody.ReportRequestBody

/**
 * Reports content or a user to the moderators through the web API (v0).
 */
interface ReportApiClient {

    @POST("v0/report")
    suspend fun postReport(@Body body: ReportRequestBody): Response<Void>
}
