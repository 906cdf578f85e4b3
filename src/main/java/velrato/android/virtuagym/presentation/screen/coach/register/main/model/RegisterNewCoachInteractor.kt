package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import javax.inject.Inject

/**
 * Holds only field-injected dependencies; each lateinit throws if read before injection has run.
 */
class RegisterNewCoachInteractor @Inject constructor() {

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
}
