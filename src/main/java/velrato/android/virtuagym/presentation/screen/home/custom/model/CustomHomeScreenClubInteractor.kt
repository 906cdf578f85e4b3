package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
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

    /** How many tiles a row holds, as the club set it (2 when it set nothing). */
    val numberOfItemsPerRow: Int
        get() = VelratoAppBase.prefs.getInt("primary_club.items_per_row", 2)

    /**
     * The club's header first, then its tiles in their order, then one banner row when there is
     * at least one banner.
     */
    fun createItems(tiles: List<CustomHomeScreenTileItem>, banners: List<ClubBannerItem>): List<ListItem> {
        val items = ArrayList<ListItem>()
        // Empty strings are the fallbacks when the primary club has no stored header data.
        val backgroundType = VelratoAppBase.prefs.getString("primary_club.header_background_type", "")
        val logo = VelratoAppBase.prefs.getString("primary_club.logo", "")
        val logoBackground = VelratoAppBase.prefs.getString("primary_club.logo_bg", "")
        items.add(
            CustomHomeScreenHeaderItem(logo, logoBackground, CustomHomeScreenHeaderItem.BackgroundType.fromType(backgroundType))
        )
        items.addAll(tiles.sortedBy { it.order })
        if (banners.isNotEmpty()) {
            items.add(CustomHomeScreenBannerItem(ArrayList(banners)))
        }
        return items
    }

    companion object {
        /**
         * Compile-time constant that belongs to the class itself, not to any instance.
         */
        const val DEFAULT_ID = 0
    }
}
