package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenAdapterViewType

/**
 * Contains the raw data for a list of club banners to be used in an adapter.
 */
class CustomHomeScreenBannerItem(val items: ArrayList<*>) : ListItem {

    /**
     * Uses the third-highest view type so the adapter can tell banners apart from the header and
     * the tiles.
     */
    override val viewType: Int get() {
        return CustomHomeScreenAdapterViewType.thirdMaxViewType
    }

    /**
     * Every instance returns the same id.
     */
    override val uniqueId: Long get() {
        return 0
    }
}
