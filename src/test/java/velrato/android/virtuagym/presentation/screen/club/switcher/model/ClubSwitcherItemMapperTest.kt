/*
 * Builds a one-row `MatrixCursor` in the club table's column order, passes it to
 * `ClubSwitcherItemMapper.fromCursor` and checks the item that comes back. The two tests differ
 * only in the print logo: a filled one is taken, an empty one gives way to the logo. A null hours
 * column is expected to come out as an empty opening-hours text.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import android.app.Application
import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.common.domain.db.club.ClubTable

/** A club row of the club switcher: the print logo wins over the logo, and no hours give an empty text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubSwitcherItemMapperTest {

    /**
     * Each value in the row built by `map` belongs to the column at the same index here, so the
     * two lists must keep the same order.
     */
    private val columns = arrayOf(
        ClubTable.idColumn, ClubTable.printLogoColumn, ClubTable.logoColumn, ClubTable.gradientStartColumn,
        ClubTable.nameColumn, ClubTable.formattedAddressColumn, ClubTable.superclubIdColumn, ClubTable.hoursColumn
    )

    private fun map(printLogo: String?, logo: String?): ClubSwitcherItem {
        val cursor = MatrixCursor(columns)
        // Id 7, the two logos, a gradient colour, name, address, superclub id 3 and a null for the
        // hours.
        cursor.addRow(arrayOf<Any?>(7L, printLogo, logo, 0xFF0000, "North Gym", "Main St 1", 3L, null))
        // A new cursor sits before its first row, so it must be moved onto the row before the
        // mapper reads it.
        cursor.moveToFirst()
        return ClubSwitcherItemMapper().fromCursor(cursor)
    }

    @Test
    fun printLogoIsPreferredAndMissingHoursGiveEmptyText() {
        val item = map("print.png", "logo.png")
        assertEquals(7L, item.clubId)
        // The item's `name` is expected to hold the chosen logo, "print.png", not the name
        // column's "North Gym".
        assertEquals("print.png", item.name)
        assertEquals("", item.openingHours)
    }

    @Test
    fun emptyPrintLogoFallsBackToTheLogo() {
        assertEquals("logo.png", map("", "logo.png").name)
    }
}
