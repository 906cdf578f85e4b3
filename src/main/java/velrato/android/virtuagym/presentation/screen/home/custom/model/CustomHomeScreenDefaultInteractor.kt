package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.content.Context
import androidx.annotation.StringRes
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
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
    /**
     * The club's header, the default tiles that the club's features allow and one banner row when
     * there is at least one banner (built by the shared function's case 10).
     */
    fun createItems(banners: List<ClubBannerItem>): List<ListItem> =
        (CoachClientSelectFunction(this, 10).invoke(banners) as List<*>).filterIsInstance<ListItem>()

    fun createTile(@StringRes titleRes: Int, order: Int, route: String): CustomHomeScreenTileItem {
        return CustomHomeScreenTileItem(title = context.getString(titleRes), route = route, order = order)
    }
}
