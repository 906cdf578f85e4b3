/*
 * Picks how the current user is fetched. When the login-restricted-to-club boolean resource is
 * true, it calls getCMAUserCurrent with the build's club ID and null as the second argument.
 * Otherwise it falls back to the repository's default lookup.
 */
package velrato.android.virtuagym.domain.api.user.requester

import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.User
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class FitnessUserRequester @Inject constructor() : UserRequesterRepository(), IUserRequester {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override suspend fun getCurrent(): User? {
        return if (resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            getCMAUserCurrent(BuildFlavourConfig.clubId, null)
        } else {
            super.getCurrent()
        }
    }
}
