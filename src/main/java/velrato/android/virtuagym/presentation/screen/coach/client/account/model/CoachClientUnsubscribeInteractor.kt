package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.extensions.applySchedulers
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.operation.DeleteCaltaDorByLocalId
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject
import rx.Single

/**
 *  Removes all data related to the selected coach client,
 *  and notifies the member backend that he/she is no longer a member.
 */
class CoachClientUnsubscribeInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    /**
     * Clients without a member id have no backend membership, so the client is passed through
     * unchanged and only the local cleanup that follows applies.
     */
    fun unsubscribe(client: CoachClient): Single<CoachClient> {
        return if (client.hasMemberId()) {
            clubMemberRequester.unsubscribe(client.clubId, client.memberId!!)
                .map { client }
        } else {
            Single.just(client)
        }
    }

    /** Deletes the unsubscribed client's local row; the Single gives the number of rows removed. */
    fun deleteClientLocally(client: CoachClient): Single<Int> =
        DeleteCaltaDorByLocalId(listOf(client)).toSingle()

    /**
     * Throws if no coach client is selected. The local record is deleted only after the backend
     * unsubscribe succeeds, because of the flatMap order.
     */
    suspend fun unsubscribeSelectedCoachClient() =
        coachClientRepository.findSelectedAsync()!!.let { coachClient ->
            unsubscribe(coachClient)
                    .flatMap { client ->
                        coachClientDataMapper.run { DeleteCaltaDorByLocalId(listOf(client)).toSingle() }
                    }
                    .map { Unit }
                    .applySchedulers()
        }
}
