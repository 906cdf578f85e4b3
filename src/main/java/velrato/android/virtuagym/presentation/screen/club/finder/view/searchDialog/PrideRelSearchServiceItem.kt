/*
 * Wraps one club service from the API for the search list and builds its icon URL from the
 * injected platform base URL. selected starts false and is set by the dialog, from its arguments
 * or from check events.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class PrideRelSearchServiceItem (
    model: ClubServiceJsonModel
) {
    @Inject lateinit var platformUrl: PlatformUrl

    val serviceId: String = model.serviceId
    val imageUrl: String
    val text: String = model.text
    var selected: Boolean = false

    init {
        Injector.getApplicationComponent().injectPrideRelSearchServiceItem(this)

        // E.g. base B and icon gym.png give B/images/club_services/gym.png; platformUrl is usable
        // only because injection ran just above.
        imageUrl = String.format("%s/images/club_services/%s", platformUrl.baseUrl, model.icon)
    }
}
