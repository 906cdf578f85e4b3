package velrato.android.common.domain.api.access.requester

import velrato.android.common.domain.api.access.AccessResponse
import rx.Single

interface IAccessRequester {

    /**
     * Rx variant: nothing is sent until the Single is subscribed; deviceGuidToDeactivate defaults
     * to null.
     */
    fun getUserCurrentWithBasicAuth(
        email: String,
        password: String,
        deviceGuidToDeactivate: String? = null
    ): Single<AccessResponse>

    /**
     * Suspending variant: the user behind the VG OAuth token, or the failed response.
     */
    suspend fun getUserCurrentWithVgOauth(
        deviceGuidToDeactivate: String? = null
    ): AccessResponse

    fun putUserWithBasicAuth(
        email: String,
        password: String,
        sendWelcomeEmail: Boolean?
    ): Single<AccessResponse>
}
