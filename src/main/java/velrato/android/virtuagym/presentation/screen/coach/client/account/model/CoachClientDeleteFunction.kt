package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.model.client.CoachClient

/**
 * The local step of unsubscribing a coach client, as an Rx function: the unsubscribed client goes
 * in, the Single of its local delete comes out.
 */
class CoachClientDeleteFunction(private val interactor: CoachClientUnsubscribeInteractor) : (Any?) -> Any? {
    override fun invoke(client: Any?): Any? = interactor.deleteClientLocally(client as CoachClient)
}
