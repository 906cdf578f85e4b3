/*
 * Converts ClubFeature values to and from rows of the club features table. Each row stores the
 * enum constant's name, not its key, and fromCursor finds the constant by that name. If a stored
 * name matches no constant, fromCursor logs the error and throws InvalidCursorException. The inner
 * ClubFeatureList collects the features of a single club.
 */
package velrato.android.common.domain.model.club.feature

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.logging.Logger
import javax.inject.Inject

class ClubFeatureMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ClubFeature>, Mapper.ContentValuesMapper<ClubFeature> {

    /** One row: the club, the option's constant name (what [fromCursor] matches on) and 1 or 0. */
    override fun toContentValues(value: ClubFeature): ContentValues = ContentValues().apply {
        put(ClubFeatureTable.COLUMN_CLUB_ID, value.clubId)
        put(ClubFeatureTable.COLUMN_NAME, value.featureOption.name)
        put(ClubFeatureTable.COLUMN_ENABLED, if (value.enabled) 1 else 0)
    }


    /**
     * Reads the cursor's current row; a null name throws from the !! and is not wrapped in
     * InvalidCursorException.
     */
    override fun fromCursor(cursor: Cursor): ClubFeature {
        return try {
            val clubFeatureString = CursorHelper.getString(cursor, ClubFeatureTable.COLUMN_NAME)!!
            // Matches on the constant name: a stored "QR_CODES" gives QR_CODES, but its key
            // "enable_qrcodes" matches nothing and leads to UnknownClubFeatureOption.
            val clubFeatureOption = ClubFeatureOption.entries.firstOrNull { it.name == clubFeatureString }
                ?: throw ClubFeatureOption.UnknownClubFeatureOption()

            ClubFeature(
                featureOption = clubFeatureOption,
                clubId = CursorHelper.getLong(cursor, ClubFeatureTable.COLUMN_CLUB_ID),
                enabled = CursorHelper.getBoolean(cursor, ClubFeatureTable.COLUMN_ENABLED),
            )
        } catch (exception: ClubFeatureOption.UnknownClubFeatureOption) {
            Logger.recordException(exception)
            // The original exception becomes the cause, so the reason is still available to the
            // caller after logging.
            throw InvalidCursorException(exception)
        }
    }

    /**
     * Builds the features of one club; addFeature widens the Int club id to Long so each entry
     * fits ClubFeature.
     */
    inner class ClubFeatureList(val clubId: Int) : ArrayList<ClubFeature>() {
        fun addFeature(option: ClubFeatureOption, enabled: Boolean) {
            add(ClubFeature(option, clubId.toLong(), enabled))
        }

        /**
         * These only delegate to ArrayList. ClubFeature is a plain class without equals, so
         * contains, indexOf and remove compare by identity, and an equal-looking new instance is
         * not found.
         */
        override fun contains(element: ClubFeature): Boolean = super.contains(element)
        override fun indexOf(element: ClubFeature): Int = super.indexOf(element)
        override fun lastIndexOf(element: ClubFeature): Int = super.lastIndexOf(element)
        override fun remove(element: ClubFeature): Boolean = super.remove(element)
    }
}
