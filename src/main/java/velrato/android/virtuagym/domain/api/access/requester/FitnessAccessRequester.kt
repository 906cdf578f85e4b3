/*
 * Fetches the current user at login, choosing between a club-restricted request and the parent
 * requester's default path based on a boolean resource. When login is restricted to the club, it
 * builds a request carrying the injected app package and the branded-app club id. Otherwise it
 * defers to the superclass and passes null in place of the deactivate-install guid. The basic-auth
 * path returns an Rx Single, while the OAuth path suspends until its Single completes.
 */
package velrato.android.virtuagym.domain.api.access.requester

import velrato.android.common.data.AppPackage
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.extensions.await
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.access.request.BasicAuthCMAUserCurrentApiRequestGet
import velrato.android.virtuagym.domain.api.access.request.VgOauthCMAUserCurrentApiRequestGet
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import rx.Single

class FitnessAccessRequester @Inject constructor() : AccessRequester(), IAccessRequester {

    /**
     * Must be injected before either method runs, because the restricted branch reads it and
     * reading a lateinit property before it is set throws.
     */
    @Inject
    lateinit var fitnessAppPackage: AppPackage

    override fun getUserCurrentWithBasicAuth(email: String, password: String, deactivateInstallGuid: String?): Single<AccessResponse> {
        return if (resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            requestAccess(
                BasicAuthCMAUserCurrentApiRequestGet(
                    fitnessAppPackage,
                    email,
                    password,
                    deactivateInstallGuid
                )
            )
        } else {
            super.getUserCurrentWithBasicAuth(email, password, null)
        }
    }

    override suspend fun getUserCurrentWithVgOauth(deactivateInstallGuid: String?): AccessResponse {
        return if (resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            // await suspends this coroutine until the Single yields its result, so both branches
            // return a plain AccessResponse.
            requestAccess(VgOauthCMAUserCurrentApiRequestGet(fitnessAppPackage, BuildFlavourConfig.CLUB_ID_BRANDED_APPS, deactivateInstallGuid))
                .await()
        } else {
            super.getUserCurrentWithVgOauth(null)
        }
    }
}
