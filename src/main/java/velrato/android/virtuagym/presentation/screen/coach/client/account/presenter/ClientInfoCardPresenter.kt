/*
 * Turns the selected coach client into the ordered list of navigation cards on the client info
 * screen and hands that list to the view's adapter. loadSelectedCoachClient looks up the selected
 * client on the presenter's coroutine scope. It then passes the client to fillNavigationCards,
 * which builds the cards in a fixed order: general info, address, bank details, visits when
 * enabled, then advanced. The view must be assigned before loading starts, because the card list
 * is written through it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Manages the sub titles and visibility of navigation cards in the client settings (client info).
 */
class ClientInfoCardPresenter @Inject constructor() : Presenter() {

    companion object

    @Inject
    internal lateinit var clubFeatures: ClubFeatures

    /**
     * Not injected, so the caller must assign it; reading this lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var view: ClientInfoCard

    @Inject
    internal lateinit var resourceRetriever: ResourceRetriever

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var coachClientRepository: CoachClientRepository

    fun loadSelectedCoachClient() {
        coroutineScope.launch {
            // When no client is selected the lookup yields null and the block is skipped, so the
            // adapter keeps whatever items it already held.
            coachClientRepository.findSelectedAsync()?.let { coachClient ->
                fillNavigationCards(coachClient)
            }
        }
    }

    private fun fillNavigationCards(coachClient: CoachClient) {
        val items = ArrayList<NavigationCardItem>()

        items.add(
                NavigationCardItem(
                        iconResId = R.drawable.ic_person,
                        titleResId = R.string.client_info_general_info,
                        customSubtitle = "${coachClient.firstname} ${coachClient.lastname}",
                        type = "general_info_type"))

        // The address and bank detail cards follow the same rule: a null or empty value shows an
        // "add" prompt string, and any other value is shown as it is.
        items.add(
                NavigationCardItem(
                        iconResId = R.drawable.ic_location_marker,
                        titleResId = R.string.client_info_address,
                        customSubtitle =
                                if (coachClient.street.isNullOrEmpty()) {
                                    resourceRetriever.getString(R.string.client_info_add_address)
                                } else {
                                    // The !! cannot fail here, because the isNullOrEmpty check
                                    // above has already excluded null.
                                    coachClient.street!!
                                },
                        type = "address_info_type"))

        items.add(
                NavigationCardItem(
                        iconResId = R.drawable.ic_wallet,
                        titleResId = R.string.client_info_bank_details,
                        customSubtitle =
                                if (coachClient.accountNumber.isNullOrEmpty()) {
                                    resourceRetriever.getString(R.string.client_info_add_bank_details)
                                } else {
                                    coachClient.accountNumber!!
                                },
                        type = "bank_details_type"))

        // The visits card is added only when this feature check returns true; when it is skipped,
        // the advanced card moves up to fourth place.
        if (clubFeatures.isFeatureEnabled(ClubFeatureOption.CHECKIN, false)) {
            items.add(
                    NavigationCardItem(
                            iconResId = R.drawable.ic_visits,
                            titleResId = R.string.visits,
                            type = "visits_type"))
        }

        items.add(
                NavigationCardItem(
                        iconResId = R.drawable.ic_note,
                        titleResId = R.string.advanced,
                        type = "advanced_info_type"))

        // With no adapter set, the built list is dropped; otherwise the whole item list is
        // replaced and fully redrawn.
        view.adapter?.run {
            this.items = items
            notifyDataSetChanged()
        }
    }

    interface View
}
