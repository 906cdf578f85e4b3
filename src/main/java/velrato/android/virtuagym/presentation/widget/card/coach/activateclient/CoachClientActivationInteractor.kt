/*
 * Receives a club-member requester, a coach-client data mapper and user details by field
 * injection, and declares no methods of its own.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject

class CoachClientActivationInteractor @Inject constructor() {

    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var userDetails: UserDetails
}
