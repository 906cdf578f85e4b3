/*
 * Reads and grants support access for one id through the injected API client:
 * getAccessGrantedUntil fetches the current state and grant sends a request body carrying true.
 * Both requests are keyed by getUserId, and both injected fields must be set before either call.
 */
package velrato.android.common.presentation.screen.grantaccess.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.grantaccess.requestbody.SupportAccessRequestBody
import velrato.android.common.domain.api.supportaccess.response.SupportAccessGetResponse
import retrofit2.Response
import javax.inject.Inject

class SupportAccessInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var apiClient: RetrofitApiClient

    suspend fun getAccessGrantedUntil() = apiClient.supportAccessApiClient.value.get(getUserId())

    /**
     * Every request goes to the club id when the user has a primary club, and to id 1 otherwise.
     */
    fun getUserId(): Long {
        return if (userDetails.hasPrimaryClub()) {
            userDetails.clubId
        } else {
            1
        }
    }

    suspend fun grant(): Response<SupportAccessGetResponse> {
        return apiClient.supportAccessApiClient.value.put(getUserId(), SupportAccessRequestBody(true))
    }

}
