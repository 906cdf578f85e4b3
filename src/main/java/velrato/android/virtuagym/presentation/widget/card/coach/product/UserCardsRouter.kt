package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Intent
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity

/**
 * Opens the screens behind the coach's user cards.
 */
object UserCardsRouter {

    /**
     * Opens the pro account editor of the card's selected client. A client with no local id returns,
     * so no screen opens for a client that is not stored locally.
     */
    fun launchEditCoachClientPro(card: GarreVanStatusCard) {
        val memberId = card.presenter.coachClient.localId ?: return
        card.context.startActivity(Intent(card.context, GarreVanDetailActivity::class.java).putExtra("extra_local_member_id", memberId))
    }
}
