/*
 * Builds one home screen tile from the navigation item row at the cursor's position, mixing column
 * values with club-wide settings read from preferences. The picture column goes through the
 * injected image loader to get a thumbnail URL, and the background color gets a '#' prefix.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.database.Cursor
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import javax.inject.Inject

/**
 * This mapper maps navigation item database entries to [CustomHomeScreenTileItem]s.
 */
class CustomHomeScreenItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<CustomHomeScreenTileItem> {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun fromCursor(cursor: Cursor): CustomHomeScreenTileItem {
        val title = CursorHelper.getString(cursor, NavigationItemTable.homeScreenLabelColumn)
        val imageUrl = imageLoader.getThumbUrl(CursorHelper.getString(cursor, NavigationItemTable.homeScreenPictureColumn), ImageQualityPath.CLUB_IMAGE_300_120)
        val backgroundColor = CursorHelper.getString(cursor, NavigationItemTable.itemBackgroundColorColumn)
        val color: String
        // A stored color such as ff8800 becomes #ff8800; a null or empty column gives the fixed
        // #00000000.
        if (!TextUtils.isEmpty(backgroundColor)) {
            color = "#$backgroundColor"
        } else {
            color = "#00000000"
        }
        val route = CursorHelper.getString(cursor, NavigationItemTable.appLinkColumn)
        val subtitle = CursorHelper.getString(cursor, NavigationItemTable.webLinkAuthenticationMethodColumn)
        val showShadow = VelratoAppBase.prefs.getBoolean("primary_club.text_shadow_enabled", true)
        // Any value other than exactly left or right maps to CENTER.
        val textAlignment = CustomHomeScreenTileItem.TextAlignment.from(
            VelratoAppBase.prefs.getString("primary_club.horizontal_text_alignment", "center"))
        // No order is passed, so every mapped tile has order 0; a stable sort on order then keeps
        // the query's row order.
        return CustomHomeScreenTileItem(
            title,
            imageUrl,
            color,
            route,
            subtitle,
            showShadow,
            textAlignment);

    }
}
