/*
 * Builds a card that lists a club's weekly opening hours, one row per weekday, with an optional
 * note at the end. The binding is created only in onShown, so setData must come after it; each
 * setData call clears the container and rebuilds every row. Days that have opening periods are
 * added first, in the order of the data. Each weekday missing from the data is then inserted as a
 * closed row, and the note row is appended last. Day numbers from the data are mapped to Calendar
 * constants, which also index the localized weekday names.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderClubOpeningHoursItemBinding
import velrato.virtuagym.client.android.databinding.WidgetClubDetailOpeningHoursItemBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@StabilityInferred(parameters = 0)
class ClubOpeninghoursCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    /**
     * Assigned only in onShown; calling setData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewHolderClubOpeningHoursItemBinding

    fun setData(item: ClubOpeninghoursItem) {
        setOpeningHours(item)
    }

    private fun setOpeningHours(item: ClubOpeninghoursItem) {
        with(binding) {
            val openingHoursData = item.openingPeriods
            clubOpeningHours.removeAllViews()

            // The code below creates a set of translated weekday names where the first letter is capitalized.
            val df = DateFormatSymbols(Locale.getDefault())
            // The weekdays array is indexed by Calendar.SUNDAY (1) through SATURDAY (7), and index
            // 0 holds an empty string, which the isNotEmpty check skips.
            val weekdayNames = df.weekdays
            for (i in weekdayNames.indices) {
                if (weekdayNames[i] != null && weekdayNames[i].isNotEmpty()) {
                    // For example, "lundi" becomes "Lundi"; the rest of the name is left as the
                    // locale gives it.
                    weekdayNames[i] = weekdayNames[i][0].uppercaseChar() + weekdayNames[i].substring(1)
                }
            }

            // Holds the Calendar day numbers already rendered, so the second loop can find the
            // days with no period.
            val activeWeekdays = mutableListOf<Int>()

            // Loop over each weekday from the club opening hours
            with(clubOpeningHours) {
                val context = context
                for (i in openingHoursData.indices) {
                    // Inflated with clubOpeningHours as parent only for layout params and not
                    // attached; the row joins the container through addView below.
                    val openingHoursItemBinding = lazy(LazyThreadSafetyMode.NONE) {
                        WidgetClubDetailOpeningHoursItemBinding.inflate(LayoutInflater.from(context), this, false)
                    }
                    val openingPeriod = openingHoursData[i]
                    val time: String
                    // An empty period means the club is open all day, not closed.
                    if (openingPeriod.isEmptyPeriod) {
                        time = resources.getString(R.string.clubinfo_opening_hours_open24h)
                    } else {
                        val timeBuilder = StringBuilder()

                        val openingTimes = openingPeriod.timeRanges
                        for (x in openingTimes.indices) {
                            val openingTimeRange = openingTimes[x]
                            val openingTimeStart = formatTime(openingTimeRange.start)
                            val openingTimeEnd = formatTime(openingTimeRange.end)

                            // Check if the end time is 00:00 and if the device is set to a 24-hour format
                            timeBuilder.append(
                                String.format(
                                    "%s - %s",
                                    openingTimeStart,
                                    if (openingTimeEnd.endsWith("00:00") && DateFormat.is24HourFormat(context)) {
                                        // On a 24-hour device, a range ending at midnight such as
                                        // "18:00 - 00:00" is shown as "18:00 - 24:00", so the end
                                        // reads as later than the start.
                                        openingTimeEnd.replace("00:00", "24:00")
                                    } else {
                                        openingTimeEnd
                                    }
                                )
                            )

                            // Add a linebreak after each time range except the last
                            if (x < openingTimes.size - 1) {
                                timeBuilder.append("\n")
                            }
                        }

                        time = timeBuilder.toString()
                    }

                    // Obtain the int representation of the day as used by DateFormatSymbols.getWeekdays()
                    var weekday = openingPeriod.dayOfWeek
                    // Converts Monday-first numbering to Calendar's Sunday-first: 1 becomes 2
                    // (MONDAY), 6 becomes 7 (SATURDAY), and 7 becomes 1 (SUNDAY).
                    weekday = if (weekday == 7) Calendar.SUNDAY else weekday + 1

                    // See if the current weekday is today
                    val isToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == weekday

                    // Open days pass false as the last argument, and days with no period pass true
                    // (see below).
                    clubOpeningHours.OpeningHoursViewHolder(openingHoursItemBinding.value)
                        .bind(weekdayNames[weekday], time, isToday, false)

                    addView(openingHoursItemBinding.value.root)
                    // If two periods share a day, both get a row and the day is recorded twice.
                    activeWeekdays.add(weekday)
                }

                // Loop over the weekdays and show the ones that don't have an associated ClubOpeningPeriod object: the club is always closed those days.
                for (weekday in Calendar.SUNDAY..Calendar.SATURDAY) {
                    if (!activeWeekdays.contains(weekday)) {
                        val openingHoursItemBinding = lazy(LazyThreadSafetyMode.NONE) {
                            WidgetClubDetailOpeningHoursItemBinding.inflate(LayoutInflater.from(context), this, false)
                        }

                        val isToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == weekday

                        clubOpeningHours.OpeningHoursViewHolder(openingHoursItemBinding.value)
                            .bind(weekdayNames[weekday], "", isToday, true)
                        // Index weekday - 2 puts the row in its Monday-first place; for example,
                        // TUESDAY (3) goes to index 1. SUNDAY gives -1, which addView treats as
                        // appending at the end.
                        addView(openingHoursItemBinding.value.root, weekday - 2)
                    }
                }

                val notes = item.note
                // TextUtils.isEmpty is true for both null and "", so either one adds no note row.
                if (!TextUtils.isEmpty(notes)) {
                    val view: View = LayoutInflater.from(context)
                        .inflate(R.layout.widget_club_detail_opening_notes, this, false)
                    (view as TextView).text = notes
                    addView(view)
                }
            }
        }
    }

    override fun initViews() {
        // Only performs injection; the views are built in onShown.
        Injector.getViewComponent(this).injectClubOpeninghoursCard(this)
    }

    override fun onVisible() {
    }

    override fun shouldShow(): Boolean = true

    override fun onShown() {
        // Inflated without a parent and handed to setContentView, which places it in the card.
        binding = ViewHolderClubOpeningHoursItemBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        setTitle(resources.getString(R.string.clubinfo_opening_hours))
    }
}
