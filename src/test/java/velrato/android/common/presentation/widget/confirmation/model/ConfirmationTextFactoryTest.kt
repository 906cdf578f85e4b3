/*
 * Checks the texts a confirmation text factory builds against the app's own resources, under
 * Robolectric with a plain Application. One test covers the added-activities plural when no day is
 * given; the other covers a day ten days ahead, expected as day of month and long month name.
 */
package velrato.android.common.presentation.widget.confirmation.model

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The confirmation shown after activities were added names the day relative to today, and an
 * absolute day and month further away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmationTextFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The factory is built with its no-argument constructor, so its resource retriever is assigned
     * here, over the test application, before either test calls it.
     */
    private val factory = ConfirmationTextFactory().apply { resourceRetriever = ResourceRetrieverImpl(context) }

    @Test
    fun addedActivitiesWithoutADayReadAsAddedToday() {
        val today = context.getString(R.string.today)

        // The quantity 2 picks the plural form and is also the first format argument; the "today"
        // string is the second, which is what a null day is expected to produce.
        assertEquals(
            context.resources.getQuantityString(R.plurals.confirmation_added_activities, 2, 2, today),
            factory.buildAddedActivitiesText(2, null)
        )
    }

    @Test
    fun aDayFurtherAwayIsWrittenAsDayAndMonth() {
        // The expected text is the day of month, a space, then DateUtils' long name for the
        // calendar's month, both taken from the same moment passed to the factory.
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
        val day = Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS)
        val month = android.text.format.DateUtils.getMonthString(calendar.get(Calendar.MONTH), android.text.format.DateUtils.LENGTH_LONG)

        assertEquals("${calendar.get(Calendar.DAY_OF_MONTH)} $month", factory.getRelativeDateText(day))
    }
}
