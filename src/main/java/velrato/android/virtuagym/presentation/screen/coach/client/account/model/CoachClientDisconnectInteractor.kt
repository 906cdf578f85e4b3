package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.operation.DeleteCaltaDorByLocalId
import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/**
 *  Removes all data related to the selected coach client,
 *  and notifies the member backend that he/she is no longer a coach.
 */

class CoachClientDisconnectInteractor @Inject constructor() {

    @Inject
    internal lateinit var coachClientRepository: CoachClientRepository

    @Inject
    internal lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester

    @Inject
    internal lateinit var coachClientDataMapper: CoachClientDataMapper

    internal suspend fun disconnect() {
        // No selected coach client means there is nothing to disconnect, so the method returns
        // without calling the backend or deleting anything.
        val coachClient = coachClientRepository.findSelectedAsync() ?: return
        if (coachClient.hasMemberId()) {
            // The coach's own member id, stored at login.
            val localMemberId = VelratoAppBase.prefs.sharedPreferences.getLong("member.member_id", 0L)
            // The backend call comes before the local delete, so if it throws, the local coach
            // client record is kept and the disconnect can be retried.
            clubMemberCoachesRequester.unassignMemberFromCoach(coachClient.clubId, coachClient.memberId!!, localMemberId)
        }
        coachClientDataMapper.run {
            // Only the selected coach client's local record is deleted; other coach clients stay
            // in the database.
            DeleteCaltaDorByLocalId(listOf(coachClient)).executeSuspend()
        }
    }
}
