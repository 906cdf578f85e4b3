/*
 * Converts subscribed-content records to ContentValues and reads them back from cursor rows. Both
 * directions use the column names on ClubSubscribedContentTable, so a stored row maps back to an
 * equal SubscribedContent.
 */
package velrato.android.common.domain.model.clubsubscribedcontent

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable

import javax.inject.Inject

class ClubSubscribedContentMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<Any>, Mapper.CursorMapper<SubscribedContent> {

    /**
     * Reads the three columns in constructor order; a null content type throws from the non-null
     * assertion.
     */
    override fun fromCursor(cursor: Cursor): SubscribedContent = SubscribedContent(CursorHelper.getLong(cursor, ClubSubscribedContentTable.clubIdColumn),
            CursorHelper.getLong(cursor, ClubSubscribedContentTable.contentClubIdColumn),
            CursorHelper.getString(cursor, ClubSubscribedContentTable.contentTypeColumn)!!)

    /**
     * Accepts Any but casts to SubscribedContent, so any other object throws ClassCastException.
     */
    override fun toContentValues(o: Any): ContentValues = subscribedContentToContentValues(o as SubscribedContent)

    companion object {
        @JvmStatic
        fun subscribedContentToContentValues(subscribedContent: SubscribedContent): ContentValues = ContentValues().apply {
            put(ClubSubscribedContentTable.clubIdColumn, subscribedContent.clubId)
            put(ClubSubscribedContentTable.contentClubIdColumn, subscribedContent.contentClubId)
            put(ClubSubscribedContentTable.contentTypeColumn, subscribedContent.contentType)
        }
    }
}
