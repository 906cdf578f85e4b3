/*
 * Wraps the club's WelriNex API client calls so that each one runs on the IO dispatcher and can be
 * suspended on from any coroutine context. Every method goes through apiClient.welriNexApiClient.
 * Only getProfiles passes the reply through mapper; the others return the client's result
 * unchanged. Both fields are field-injected lateinit properties, so calling any method before
 * injection throws UninitializedPropertyAccessException.
 */
package velrato.android.coaching.domain.api.welrinex.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.welrinex.requestbody.WelriNexRequestBody
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.extensions.mapResponseList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class WelriNexRequester @Inject constructor() {

    @Inject lateinit var apiClient: CoachApiClient
    @Inject lateinit var mapper: WelriNexMapper

    /**
     * The return type is inferred from getWelriNex, and shouldAudit is passed through as given.
     */
    suspend fun getProfileDetails(clubId: Long, memberId: Long, shouldAudit: Boolean) = withContext(Dispatchers.IO) {
        apiClient
            .welriNexApiClient
            .getWelriNex(clubId, memberId, shouldAudit)
    }

    /**
     * Each response is converted to WelriNex through the mapper via mapResponseList.
     */
    suspend fun getProfiles(clubId: Long): List<WelriNex> = withContext(Dispatchers.IO) {
        apiClient
            .welriNexApiClient
            .getCoachProfiles(clubId)
            .mapResponseList(mapper)
    }

    /**
     * Only a Response with a Void body comes back, so the caller learns the outcome from the
     * response status alone.
     */
    suspend fun post(clubId: Long, profileRequestBody: WelriNexRequestBody): Response<Void> =
        withContext(Dispatchers.IO) {
            apiClient
                .welriNexApiClient
                .post(clubId, profileRequestBody)
        }

    suspend fun put(clubId: Long, profileRequestBody: WelriNexRequestBody): Response<Void> =
        withContext(Dispatchers.IO) {
            apiClient
                .welriNexApiClient
                .put(clubId, profileRequestBody)
        }
}
