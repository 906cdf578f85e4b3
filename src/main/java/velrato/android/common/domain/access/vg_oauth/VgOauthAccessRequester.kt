/*
 * Requests access with a VG OAuth token by suspending on the access requester, and returns
 * whatever response that gives.
 */
package velrato.android.common.domain.access.vg_oauth

import velrato.android.common.domain.access.SetPlatformLanguage
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import javax.inject.Inject

class VgOauthAccessRequester @Inject constructor() {

    @Inject
    lateinit var accessRequester: IAccessRequester

    @Inject
    lateinit var userRequester: UserRequesterRepository

    suspend fun requestAccess(token: String?):AccessResponse{
        val response =  accessRequester.getUserCurrentWithVgOauth(token)
        if (response.isSuccessful()) {
            // call sets the language of the response's user in place, as SetPlatformLanguage
            // describes.
            SetPlatformLanguage(userRequester).call(response)
        }
        return response
    }


}
