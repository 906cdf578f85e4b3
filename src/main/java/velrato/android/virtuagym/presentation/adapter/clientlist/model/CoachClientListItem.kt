/*
 * Wraps a coach client for the client list with a mutable selection flag that starts false.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.model

import velrato.android.coaching.domain.model.client.CoachClient

class CoachClientListItem(val coachClient: CoachClient) {
    val clientId = coachClient.localId
    var isSelected = false
}
