/*
 * Maps recent search entries between a search result, a database row and ContentValues. map turns
 * a result into an entry with a null id and the current time. toContentValues adds the club id
 * from the injected userDetails, and fromCursor rebuilds the entry with its _id. The type is
 * stored as its technicalValue string and resolved back by matching ResultType values.
 */
package velrato.android.virtuagym.domain.model.recentsearch

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import javax.inject.Inject

class RecentSearchMapper @Inject constructor() :
        Mapper(),
        Mapper.ContentValuesMapper<RecentSearchItem>,
        Mapper.CursorMapper<RecentSearchItem> {

    /**
     * Set by field injection after construction. toContentValues fails with an
     * uninitialized-property error if it runs before userDetails is set.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The entry's id is not written. isPro becomes 1 or 0, and the timestamp becomes its
     * milliseconds.
     */
    override fun toContentValues(item: RecentSearchItem): ContentValues {
        val cv = ContentValues()
        cv.put("club_id", userDetails.getClubId())
        cv.put("type", item.type.technicalValue)
        cv.put("local_id", item.localId)
        cv.put("remote_id", item.remoteId)
        cv.put("image_id", item.imageId)
        cv.put("title", item.title)
        cv.put("is_pro", if (item.isPro) 1 else 0)
        cv.put("timestamp", item.timestamp.timeInMillis)
        return cv
    }

    /**
     * A search result as a new recent search, stamped now. Stored entries are matched on type plus
     * local and remote id, which are the result's secondary and tertiary ids; expandable is the
     * result's pro flag.
     */
    fun map(item: ExploreSearchListResultItem): RecentSearchItem {
        return RecentSearchItem(
                id = null,
                type = item.itemType,
                localId = item.secondaryId,
                remoteId = item.tertiaryId,
                imageId = item.imageUrl,
                title = item.title,
                isPro = item.expandable,
                timestamp = Timestamp.now()
        )
    }

    @Throws(InvalidCursorException::class)
    override fun fromCursor(cursor: Cursor): RecentSearchItem {
        val typeValue = CursorHelper.getString(cursor, "type")!!
        // If no ResultType has a technicalValue equal to the stored string, InvalidCursorException
        // is thrown and no entry is returned. The message reads the type column again.
        val type = ExploreSearchListResultItem.ResultType.values().firstOrNull { typeValue == it.technicalValue }
                ?: throw InvalidCursorException(Exception("No type found for : " + CursorHelper.getString(cursor, "type")))
        val id = CursorHelper.getLong(cursor, "_id")
        // club_id is read but not kept in the item
        CursorHelper.getLong(cursor, "club_id")
        return RecentSearchItem(
                id = id,
                type = type,
                localId = CursorHelper.getLongOrNull(cursor, "local_id"),
                remoteId = CursorHelper.getLongOrNull(cursor, "remote_id"),
                imageId = CursorHelper.getString(cursor, "image_id")!!,
                title = CursorHelper.getString(cursor, "title")!!,
                isPro = CursorHelper.getBoolean(cursor, "is_pro"),
                timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        )
    }
}
