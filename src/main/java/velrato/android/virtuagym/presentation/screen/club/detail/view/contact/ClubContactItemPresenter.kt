/*
 * Holds shared state for the contact card: the injected navigator, user details, external action
 * handler and club features, plus the view and item that the card assigns in setData. Reading view
 * or item before that assignment throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ClubContactItemPresenter @Inject constructor() {

    lateinit var view: ClubContactCard
    lateinit var item: ClubContactItem

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler
    @Inject
    lateinit var clubFeatures: ClubFeatures

    companion object

    interface View

}
