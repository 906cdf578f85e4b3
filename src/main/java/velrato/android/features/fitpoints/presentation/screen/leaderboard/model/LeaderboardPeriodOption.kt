/*
 * Lists the leaderboard periods a user can pick, each with a fixed technical name and a display
 * string resource. Each option also computes a period key such as week_<n>_<year> or
 * month_<n>_<year> from the current time. Week keys use a UK-locale Calendar and a week-based year
 * correction, so the week number and year agree around New Year.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard.model

import androidx.annotation.StringRes

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.pro.huxsport.R

import java.util.Calendar
import java.util.Locale

enum class LeaderboardPeriodOption(val technicalName: String, @param:StringRes val nameResId: Int) {
    THIS_WEEK(technicalName = "this_week", nameResId = R.string.this_week),
    THIS_MONTH(technicalName = "this_month", nameResId = R.string.this_month),
    PREVIOUS_MONTH(technicalName = "previous_month", nameResId = R.string.previous_month),
    PREVIOUS_WEEK(technicalName = "previous_week", nameResId = R.string.previous_week);

    /**
     * Computed again on every read from Timestamp.Factory.now(), so the value moves when the week
     * or month changes.
     */
    val periodValue : String
        get() {
            val now = Timestamp.Factory.now()
            return when (this) {
                THIS_WEEK -> {
                    val calendar = Calendar.getInstance(Locale.UK).apply { timeInMillis = now.timeInMillis }
                    val week = calendar[Calendar.WEEK_OF_YEAR]
                    val year = weekBasedYear(calendar)
                    "week_${week}_${year}"
                }
                THIS_MONTH -> {
                    // Adds one to getMonth() before formatting, so a getMonth() of 0 gives
                    // month_1_<year>.
                    val thisMonth = now.getMonth() + 1
                    val thisYear = now.getYear()
                    "month_${thisMonth}_${thisYear}"
                }
                PREVIOUS_MONTH -> {
                    // The month and year both come from the same one-month shift, so the year
                    // changes along with the month across a year boundary.
                    val thisMonth = now.plusMonths(-1).getMonth() + 1
                    val thisYear = now.plusMonths(-1).getYear()
                    "month_${thisMonth}_${thisYear}"
                }
                PREVIOUS_WEEK -> {
                    // The UK locale makes weeks start on Monday
                    val date = now.minusWeek()
                    val calendar = Calendar.getInstance(Locale.UK).apply { timeInMillis = date.timeInMillis }
                    val week = calendar[Calendar.WEEK_OF_YEAR]
                    // The year is the week-based year of the shifted date, so it matches the week
                    // number near New Year.
                    val year = weekBasedYear(calendar)
                    "week_${week}_${year}"
                }
            }
        }

    /**
     * Calendar.YEAR is the calendar year, which can differ from the year that owns the week
     * number.
     */
    private fun weekBasedYear(calendar: Calendar): Int {
        val week = calendar[Calendar.WEEK_OF_YEAR]
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        return when {
            // A late-December day that falls in week 1 belongs to the next year's first week, so
            // the key is week_1_<year + 1>.
            week == 1 && month == Calendar.DECEMBER -> year + 1
            // An early-January day in week 52 or 53 belongs to the prior year's last week, so one
            // is subtracted.
            week >= 52 && month == Calendar.JANUARY -> year - 1
            else -> year
        }
    }

    companion object
}
