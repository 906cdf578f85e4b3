/*
 * Tests the bottom sheet's isSelectable, toUtcDateMillis and fromUtcDateMillis functions with days
 * built in the local time zone. Days before the initial day are refused whatever their hour, and a
 * max date bounds the pick unless the flag allowing every later day is set. A day converted to UTC
 * date millis and back stays the same local calendar day, even at 23:00 on the last day of the
 * year.
 */
package velrato.android.compose.bottomsheet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import velrato.android.common.data.unit.Timestamp
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MonthCalendarBottomSheetTest {

    /**
     * Clearing the calendar zeroes every field, milliseconds included, so each day is an exact
     * local time, by default 09:00.
     */
    private fun day(year: Int, month: Int, dayOfMonth: Int, hour: Int = 9): Timestamp {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth, hour, 0, 0)
        return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS)
    }

    @Test
    fun daysBeforeTheInitialDayCannotBePickedButTheInitialDayCan() {
        // The initial moment is 23:00 on the 10th while the candidate is 01:00 the same day, so
        // the candidate being selectable shows the comparison is by date, not by instant.
        val initial = day(2026, Calendar.MARCH, 10, hour = 23)

        assertFalse(isSelectable(toUtcDateMillis(day(2026, Calendar.MARCH, 9)), initial, false, null))
        assertTrue(isSelectable(toUtcDateMillis(day(2026, Calendar.MARCH, 10, hour = 1)), initial, false, null))
    }

    @Test
    fun theMaxDateBoundsThePickUnlessAllDaysAfterTheInitialOneAreAllowed() {
        val max = day(2026, Calendar.APRIL, 1)
        val after = toUtcDateMillis(day(2026, Calendar.APRIL, 2))

        assertFalse(isSelectable(after, null, false, max))
        assertTrue(isSelectable(after, null, true, max))
    }

    @Test
    fun thePickedDayComesBackAsThatLocalCalendarDay() {
        val picked = fromUtcDateMillis(toUtcDateMillis(day(2026, Calendar.DECEMBER, 31, hour = 23)))
        val calendar = picked.toCalendar()

        assertEquals(31, calendar.get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH))
    }
}
