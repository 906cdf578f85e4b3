/*
 * Fills the coach contact card from the coach details published on CoachDetailsBus. attachCard
 * stores the card and subscribes in the presenter's coroutineScope. Each emission replaces
 * welriNex and rebuilds the card. The card shows a row for phone, email and website in that order,
 * each only when the coach has it. The card is hidden when hasAnyContact is false.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter

import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard

import javax.inject.Inject

class CoachContactInfoPresenter @Inject constructor() : Presenter() {

    /**
     * This is lateinit, so attachCard must run before any update, because updateView reads the
     * field without a check.
     */
    lateinit var view: CoachContactInfoCard

    var welriNex: WelriNex? = null

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    fun attachCard(card: CoachContactInfoCard) {
        this.view = card

        coachDetailsBus.subscribe(CoachDetailsBus.coachDetailsFlow, coroutineScope) {
            this@CoachContactInfoPresenter.welriNex = it
            updateView()
        }
    }

    private fun updateView() {
        // Nothing happens until coach details arrive, and the card keeps its current visibility.
        welriNex?.let {
            if (it.hasAnyContact) {
                view.visibility = android.view.View.VISIBLE
                view.setCardTitle(resourceRetriever.getString(R.string.contact))
                val items = mutableListOf<NavigationCardItem>()
                if (it.hasPhone) {
                    items.add(NavigationCardItem(R.drawable.ic_phone, R.string.phone, type = "type_phone"))
                }

                if (it.hasEmail) {
                    items.add(NavigationCardItem(R.drawable.ic_chat, R.string.email, type = "type_email"))
                }

                if (it.hasLink) {
                    items.add(NavigationCardItem(R.drawable.ic_globe, R.string.website, type = "type_website"))
                }
                // The whole list is swapped, so rows from an earlier coach never linger. For
                // example, a coach with a phone and a link but no email gets two rows, phone then
                // website.
                view.adapter.apply {
                    this.items = items
                    notifyDataSetChanged()
                }
            } else {
                view.visibility = android.view.View.GONE
            }
        }
    }

    interface View {
        fun setCardTitle(title: String)
    }

    companion object
}
