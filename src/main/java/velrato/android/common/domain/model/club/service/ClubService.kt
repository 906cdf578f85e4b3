/*
 * Builds a club service from its JSON model by copying the service id, display text and icon once,
 * at construction.
 */
package velrato.android.common.domain.model.club.service

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

class ClubService(clubServiceJsonModel: ClubServiceJsonModel) {

    private val id: String
    val text: String
    val icon: String

    init {
        id = clubServiceJsonModel.serviceId
        text = clubServiceJsonModel.text
        icon = clubServiceJsonModel.icon
    }
}
