package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.content.Context
import androidx.annotation.StringRes
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.model.club.ClubFeatures
import javax.inject.Inject

/**
 * Interactor class for the default home screen.
 */
class CustomHomeScreenDefaultInteractor @Inject constructor() {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var bannerInteractor: ClubBannerWidgetRetrieveInteractor

    /**
     * The title is resolved through the injected context at creation time, so a later locale
     * change does not update tiles already built.
     */
    fun createTile(@StringRes titleRes: Int, order: Int, route: String): CustomHomeScreenTileItem {
        return CustomHomeScreenTileItem(title = context.getString(titleRes), route = route, order = order)
    }
}
