/*
 * Runs the account-side steps of freemium coach sign-up through injected requesters. updateUser
 * copies the names and gender from the sign-up onto the current user and saves the user through
 * the suspending repository. createCoachPortalRequester builds an Rx Single for the
 * portal-creation POST, which does nothing until it is subscribed. updateUser must run after
 * sign-up has produced a current user, or it returns an error.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.virtuagym.domain.api.portal.request.CreateCoachPortalApiRequestPost
import velrato.android.virtuagym.domain.api.portal.requestbody.CreateCoachPortalRequestBody
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import javax.inject.Inject
import rx.Single

class RegisterNewCoachInteractor @Inject constructor() {

    /**
     * These lateinit fields are filled by field injection after construction, and reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester

    @Inject
    lateinit var userRequesterRepository: UserRequesterRepository

    @Inject
    lateinit var fitnessPreloader: FitnessPreloader

    @Inject
    lateinit var portalRequester: PortalRequester

    @Inject
    lateinit var userMapper: UserMapper

    /**
     * Puts the coach's names and gender on the account that the sign-up has just made.
     */
    suspend fun updateUser(coach: FreemiumCoachSignUp): ApiResult<Unit> {
        // A missing current user becomes an ApiResult.Error rather than a thrown exception, so
        // callers handle it like any failed API result.
        val user = userRequesterRepository.getCurrent()
            ?: return ApiResult.Error(IllegalStateException("No current user after sign-up"))
        // The fetched user object is changed in place, and nothing is saved until putCurrent sends
        // it.
        user.firstName = coach.firstName
        user.lastName = coach.lastName
        user.gender = coach.gender
        return userRequesterRepository.putCurrent(user)
    }

    /**
     * The request that creates the coach's freemium coaching portal; it runs on subscription.
     */
    fun createCoachPortalRequester(coach: FreemiumCoachSignUp): Single<ApiResponse> =
        portalRequester.executeApiRequest(CreateCoachPortalApiRequestPost(CreateCoachPortalRequestBody()))
}
