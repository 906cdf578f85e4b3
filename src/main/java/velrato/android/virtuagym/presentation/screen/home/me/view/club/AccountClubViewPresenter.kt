package velrato.android.virtuagym.presentation.screen.home.me.view.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Holds the card's dependencies; the card drives the club lookup and the top action itself.
 */
class AccountClubViewPresenter @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Collects the club lookup subscription started by the card.
     */
    val subscriptions = CompositeSubscription()

    // Fully qualified: the nested interface below shadows the view class name.
    lateinit var view: velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView

    /**
     * Setters the card implements to show the club's name, icon and icon background, and under
     * the name a subtitle (the club's opening hours of today).
     */
    interface AccountClubView {
        fun setIcon(url: String)
        fun setIconBackgroundColor(color: Int)
        fun setName(name: String)
        fun setSubtitle(subtitle: String)
    }
}
