/*
 * Maps the banner table row at the cursor's current position to a ClubBannerItem; the caller moves
 * the cursor.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.banner.BannerTable
import javax.inject.Inject

/**
 * This mapper maps database entries of banners to [ClubBannerItem]s.
 */
class ClubBannerItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ClubBannerItem> {

    override fun fromCursor(cursor: Cursor): ClubBannerItem {
        val id = CursorHelper.getLong(cursor, BannerTable.idColumn)
        // Null text columns become empty strings because ClubBannerItem takes non-null String
        // values; for example, a row with no link gives link "".
        val title = CursorHelper.getString(cursor, BannerTable.titleColumn) ?: ""
        val image = CursorHelper.getString(cursor, BannerTable.imageColumn) ?: ""
        val link = CursorHelper.getString(cursor, BannerTable.linkColumn) ?: ""
        val appLink = CursorHelper.getString(cursor, BannerTable.appLinkColumn) ?: ""
        val appLinkData = CursorHelper.getString(cursor, BannerTable.appLinkDataColumn) ?: ""
        // The arguments follow the constructor order title, image, id, so the id goes third.
        return ClubBannerItem(title, image, id, link, appLink, appLinkData)
    }
}
