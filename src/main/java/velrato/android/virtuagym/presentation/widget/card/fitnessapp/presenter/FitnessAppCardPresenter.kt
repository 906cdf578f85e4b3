/*
 * Holds the services and the subscription set used by FitnessAppCard, and turns a received club
 * into calls on that card. The card assigns itself to `card` and adds its primary-club
 * subscription to `subscriptions`. Results then arrive in onClubReceived, which pushes icon,
 * colour, title and description through the View setters.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class FitnessAppCardPresenter @Inject constructor() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * This set is shared with the card, which clears it each time it becomes visible and when it
     * is detached.
     */
    val subscriptions = CompositeSubscription()
    var card: FitnessAppCard? = null

    /**
     * Fills the card from the primary club: icon, the primary colour behind it, title and
     * description. The Twitter URL overrides the Facebook URL as icon when it is non-empty.
     */
    fun onClubReceived(club: Club?) {
        // Without an attached card, the club is dropped.
        val view = card ?: return
        if (club != null) {
            // A null Facebook URL becomes "", so the icon is never null. For example, a null
            // Facebook URL and a "" Twitter URL give "".
            var icon = club.facebookUrl ?: ""
            val twitterUrl = club.twitterUrl
            if (!TextUtils.isEmpty(twitterUrl)) {
                icon = twitterUrl!!
            }
            view.setIcon(icon)
            view.setIconBackgroundColor(primaryColor.resolveColor())
            // The club name feeds both the title and the description, and the card decides whether
            // to use it.
            view.setCardTitle(club.name)
            view.setDescriptionText(club.name)
        }
    }

    interface View {
        fun setCardTitle(clubName: String)
        fun setDescriptionText(clubName: String)
        fun setIcon(iconUrl: String)
        fun setIconBackgroundColor(primaryColorValue: Int)
    }
}
