/*
 * Builds a list of per-day opening periods from JSON models and turns the current time into a
 * status string such as "open till" or "closed since". The constructor groups entries for the same
 * day into periods. getOpeningHoursForToday maps today to a Monday-first day number, finds that
 * day's period and walks its time ranges. The private helpers pick the label and format the time
 * by the device's 24-hour setting.
 */
package velrato.android.common.domain.api.club

import android.content.res.Resources
import android.text.format.DateFormat
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.Locale

class ClubOpeningPeriodHandler(openingPeriodJsonModels: List<ClubOpeningPeriodJsonModel>?) {

    private val resources: Resources = VelratoAppBase.getInstance().resources
    val openingPeriods = mutableListOf<ClubOpeningPeriod>()

    init {
        // Consecutive entries for the same day are merged into one period with several time ranges.
        openingPeriodJsonModels?.forEachIndexed { i, p ->
            val dayOfWeek = p.day
            val start = p.start
            val end = p.end

            // Creating the first period here means the last-element lookups below never index an
            // empty list.
            if (i == 0) {
                val openingPeriod = ClubOpeningPeriod(dayOfWeek, start, end)
                openingPeriods.add(openingPeriod)
            } else if (openingPeriods[openingPeriods.size - 1].dayOfWeek == dayOfWeek) {
                // Only adjacent entries merge; if the same day appears again after another day, it
                // becomes a separate period.
                openingPeriods[openingPeriods.size - 1].timeRanges.add(ClubOpeningPeriod.TimeRange(start, end))
            } else {
                val openingPeriod = ClubOpeningPeriod(dayOfWeek, start, end)
                openingPeriods.add(openingPeriod)
            }
        }
    }

    fun getOpeningHoursForToday(): String {
        if (openingPeriods.isEmpty()) return ""

        val calendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7, so Tuesday 3 becomes 2 and Sunday 1
        // becomes 7.
        var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Monday is 1 and Sunday is 7
        dayOfWeek = if (dayOfWeek != Calendar.SUNDAY) dayOfWeek - 1 else 7

        // Only the first period matching today is used, since every branch inside it returns.
        openingPeriods.forEach {
            if (it.dayOfWeek == dayOfWeek) {
                if (it.isEmptyPeriod) {
                    return resources.getString(R.string.clubinfo_today_opening_hours_24h)
                } else {
                    val now = Calendar.getInstance()
                    it.timeRanges.forEach {
                        // Ranges are checked in list order. With 08:00–12:00 and 14:00–22:00,
                        // 13:00 gives "open at 14:00" and 15:00 gives "open till 22:00".
                        if (now.before(it.start)) {
                            return openAt(it.start)
                        } else if (now.before(it.end)) {
                            return openTil(it.end)
                        }
                    }
                    // Reached only when now is past every range's end.
                    return closedSince(it.timeRanges[it.timeRanges.size - 1].end)
                }
            }
        }
        // No period for today, including when today's entry is missing.
        return resources.getString(R.string.closed)
    }

    private fun openTil(calendar: Calendar): String {
        return fixEnd(formatOpeningHours(resources.getString(R.string.open_till), calendar))
    }

    private fun openAt(calendar: Calendar): String {
        return formatOpeningHours(resources.getString(R.string.open_at), calendar)
    }

    private fun closedSince(calendar: Calendar): String {
        return formatOpeningHours(resources.getString(R.string.closed_since), calendar)
    }

    /**
     * Replaces a 00:00 closing time with 24:00.
     *
     * @param text open_until string with 00:00 in it
     * @return 24-hour based closing hours
     */
    private fun fixEnd(text: String): String {
        var result = text
        // This replaces every "00:00" in the text. In 12-hour mode midnight prints as "12:00 AM",
        // so nothing is replaced there.
        if (text.contains("00:00")) result = text.replace("00:00", "24:00")
        return result
    }

    fun hasOpeningPeriods(): Boolean {
        // False for both null and empty input lists.
        return openingPeriods.size != 0
    }

    private fun formatOpeningHours(string: String, calendar: Calendar): String {
        return if (DateFormat.is24HourFormat(VelratoAppBase.getInstance())) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            String.format(Locale.ENGLISH, "%s %02d:%02d", string, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        } else {
            var hour: Int
            // HOUR runs 0–11, so 0 is shown as 12: midnight prints "12:00 AM" and noon prints
            // "12:00 PM".
            hour = calendar.get(Calendar.HOUR)
            if (hour == 0) hour = 12
            String.format(
                    Locale.ENGLISH, "%s %02d:%02d %s", string,
                    hour,
                    calendar.get(Calendar.MINUTE),
                    if (calendar.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
            )
        }
    }
}
