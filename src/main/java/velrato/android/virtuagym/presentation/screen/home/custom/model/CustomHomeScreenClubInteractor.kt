package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import javax.inject.Inject

/**
 * Interactor class for the club's CustomHomeScreen.
 */
class CustomHomeScreenClubInteractor @Inject constructor() {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var tileRepository: CustomHomeScreenTileRepository

    @Inject
    lateinit var bannerInteractor: ClubBannerWidgetRetrieveInteractor

    @Inject
    lateinit var userDetails: UserDetails

    companion object {
        /**
         * Compile-time constant that belongs to the class itself, not to any instance.
         */
        const val DEFAULT_ID = 0
    }
}
