/*
 * Fetches fitpoints for one training session, identified by uuid and club id, through the
 * fitpoints API client. The raw Retrofit Response is wrapped in an ApiResult by the base class's
 * executeApiCall. retrofitApiClient is field-injected, so it must be injected before
 * getFitpointsForSession is called.
 */
package velrato.android.features.fitpoints.domain.api

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V2ApiRepository
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.fitpoints.jsonmodel.FitpointsResponse
import javax.inject.Inject
import retrofit2.Response

class FitpointsApiRepository @Inject constructor() : V2ApiRepository<JsonModel, Any>() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun getFitpointsForSession(
        uuid: String,
        clubId: Int,
    ): ApiResult<Response<FitpointsResponse>> = executeApiCall {
        retrofitApiClient.getFitpointsApiClient().getFitPointsForTrainingSession(
            uuid,
            clubId,
        )
    }
}
