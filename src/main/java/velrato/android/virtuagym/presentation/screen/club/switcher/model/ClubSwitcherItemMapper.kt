/*
 * Turns one club-table cursor row into a ClubSwitcherItem. Each column is read through
 * CursorHelper, and the stored opening-period JSON is reduced to a text of today's opening hours.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import android.database.Cursor
import android.text.TextUtils
import com.squareup.moshi.Types
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class ClubSwitcherItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ClubSwitcherItem> {

    override fun fromCursor(cursor: Cursor): ClubSwitcherItem {
        val clubId = CursorHelper.getLong(cursor, ClubTable.idColumn)
        val printLogo = CursorHelper.getString(cursor, ClubTable.printLogoColumn)
        // Prefers the print logo and falls back to the regular logo column when the print logo is
        // null or empty.
        val logo = if (TextUtils.isEmpty(printLogo)) CursorHelper.getString(cursor, ClubTable.logoColumn) else printLogo
        val sortOrder = CursorHelper.getInt(cursor, ClubTable.gradientStartColumn)
        val clubName = CursorHelper.getString(cursor, ClubTable.nameColumn)
        val address = CursorHelper.getString(cursor, ClubTable.formattedAddressColumn)
        val parentClubId = CursorHelper.getLong(cursor, ClubTable.superclubIdColumn)
        val hoursString = CursorHelper.getString(cursor, ClubTable.hoursColumn)

        // Stays empty when the hours column is empty or fails to parse, so bad hours never stop
        // the row from mapping.
        var openingHours = ""
        if (!TextUtils.isEmpty(hoursString)) {
            try {
                // Builds the List<ClubOpeningPeriodJsonModel> type at runtime, because Moshi needs
                // the element type that List::class alone erases.
                val type = Types.newParameterizedType(List::class.java, ClubOpeningPeriodJsonModel::class.java)
                val periods: List<ClubOpeningPeriodJsonModel>? = MoshiInstance.moshi.adapter<List<ClubOpeningPeriodJsonModel>>(type)
                    .fromJson(hoursString)
                // A JSON null parses to null and becomes an empty list before today's hours are
                // computed.
                openingHours = ClubOpeningPeriodHandler(periods.orEmpty()).getOpeningHoursForToday()
            } catch (e: IOException) {
                Logger.recordException(e)
            }
        }
        return ClubSwitcherItem(clubId, logo, sortOrder, clubName, openingHours, parentClubId)
    }
}
