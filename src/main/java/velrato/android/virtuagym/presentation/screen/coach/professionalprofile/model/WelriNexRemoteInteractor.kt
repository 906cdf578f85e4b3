/*
 * Groups a WelriNexRequester, WelriNexMapper and UserDetails, each field-injected; it declares no
 * methods, and the lateinit fields throw if read before injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model

import velrato.android.coaching.domain.api.welrinex.requester.WelriNexRequester
import velrato.android.coaching.domain.model.welrinex.WelriNexMapper
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class WelriNexRemoteInteractor @Inject constructor() {

    @Inject
    lateinit var requester: WelriNexRequester

    @Inject
    lateinit var mapper: WelriNexMapper

    @Inject
    lateinit var userDetails: UserDetails
}
