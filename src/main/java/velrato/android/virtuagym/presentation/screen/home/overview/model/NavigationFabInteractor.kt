package velrato.android.virtuagym.presentation.screen.home.overview.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import javax.inject.Inject

/**
 * Gives the navigation FAB what it decides its items on: the club's features and the user's flags.
 */
class NavigationFabInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures
}
