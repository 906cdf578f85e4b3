/*
 * Turns Timestamps into display strings for dates, times, day labels and "add to day" labels.
 * Patterns from the DateFormat enum are either applied literally (formatDate, formatTime) or used
 * as skeletons that the locale reorders (formatLocalized). Both routes end in formatWithPattern.
 * Words such as today or yesterday come either from string resources or from Android's DateUtils.
 * The instance methods only forward to the companion, so injected and static callers get the same
 * output.
 */
package velrato.android.common.domain.conversion

import android.content.Context
import android.text.format.DateUtils

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.virtuagym.pro.huxsport.R

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class DateFormatter @Inject constructor() {
    /**
     * Each constant holds an ICU date pattern. Its name spells out the English rendering of
     * Thursday 1 January 1970; for example, _1_JAN_1970 "d MMM y" gives "1 Jan 1970".
     */
    enum class DateFormat constructor(val format: String) {
        _1("d"),
        _1_JAN("d MMM"),
        _JAN_1("MMM d"),
        _JAN_1_1970("MMM d y"),
        _1_JAN_70("d MMM yy"),
        _1_JAN_1970("d MMM y"),
        _1_JANUARY("d MMMM"),
        _1_01_1970_HYPHENATED("d-M-y"),
        _01_01_1970_HYPHENATED("dd-MM-yyyy"),
        _1970_01_01_HYPHENATED("yyyy-MM-dd"),
        _1970_01_01_SLASHED("yyyy/MM/dd"),
        _THU("E"),
        _TH("cccccc"),
        _THURSDAY("EEEE"),
        _THURSDAY_1_JANUARY("EEEE d MMMM"),
        _THURSDAY_COMMA_1_JAN("EEEE, d MMM"),
        _JANUARY("MMMM"),
        _JANUARY_1("MMMM d"),
        _TIME_24_HOUR("HH:mm"),
        _TIME_12_HOUR("hh:mm a")
    }

    fun formatDateTime(context: Context, date: Timestamp, includeRelative: Boolean): String {
        // Only a date falling today, and only when includeRelative is set, gets a span measured
        // from now, with every unit abbreviated.
        if (date.isToday && includeRelative) {
            return formatRelativeTime(DateUtils.FORMAT_ABBREV_ALL, date)
        }
        // Otherwise this returns a relative day name or a localized weekday and date. A comma
        // follows, then the time in the device's 12- or 24-hour format taken from the context. So
        // today without includeRelative still reads like "Today, 14:30".
        return "${formatRelativeOrDate(date)}, ${
                android.text.format.DateFormat.getTimeFormat(context).format(date.toDate())
            }"
    }

    fun formatDayLabel(context: Context, date: Timestamp): String {
        val isToday = date.isToday
        if (isToday) {
            return context.getString(R.string.today)
        } else {
            val isYesterday = date.isYesterday
            if (isYesterday) {
                return context.getString(R.string.yesterday)
            } else if (date.isThisYear) {
                return formatDate(date, DateFormat._1_JANUARY, false)
            } else {
                return formatDate(date, DateFormat._1_JAN_1970, false)
            }
        }
    }

    fun formatAddLabel(activity: Context, day: Timestamp, integer: Int?): String {
        val res = activity.resources
        // A null, zero or negative count selects the count-free strings in the else branch.
        if (integer != null && integer.toInt() > 0) {
            val isToday = day.isToday
            if (isToday) {
                return res.getString(R.string.add_x_to_today, integer)
            } else {
                val isTomorrow = day.isTomorrow
                if (isTomorrow) {
                    return res.getString(R.string.add_x_to_tomorrow, integer)
                } else {
                    val isYesterday = day.isYesterday
                    if (isYesterday) {
                        return res.getString(R.string.add_x_to_yesterday, integer)
                    } else {
                        // Any other day gets a localized day and short month with no year, even
                        // when the date is in another year.
                        return res.getString(R.string.add_x_to_date_short, integer, DateFormatter.formatLocalized(day, DateFormat._1_JAN, false))
                    }
                }
            }
        } else {
            val isToday = day.isToday
            if (isToday) {
                return res.getString(R.string.add_to_today)
            } else {
                val isTomorrow = day.isTomorrow
                if (isTomorrow) {
                    return res.getString(R.string.add_to_tomorrow)
                } else {
                    val isYesterday = day.isYesterday
                    if (isYesterday) {
                        return res.getString(R.string.add_to_yesterday)
                    } else {
                        return res.getString(R.string.add_to_date_short, DateFormatter.formatLocalized(day, DateFormat._1_JAN, false))
                    }
                }
            }
        }
    }

    /**
     * Instance forms forward to the companion so that code holding an injected formatter formats
     * exactly as the static calls do.
     */
    fun formatDate(date: Timestamp, shortFormat: DateFormat, includeYear: Boolean): String =
        DateFormatter.formatDate(date, shortFormat, includeYear)

    fun formatTime(date: Timestamp): String = DateFormatter.formatTime(date)

    fun formatLocalized(date: Timestamp, shortFormat: DateFormat, includeYear: Boolean = false): String =
        DateFormatter.formatLocalized(date, shortFormat, includeYear)

    fun formatRelativeOrDate(date: Timestamp, format: DateFormat = DateFormat._THURSDAY_1_JANUARY, includeYear: Boolean = false): String =
        DateFormatter.formatRelativeOrDate(date, format, includeYear)

    companion object {
        /**
         * Formats a date with the given format in the English locale, without any locale specific pattern.
         *
         * @param date The Timestamp to be formatted.
         * @param shortFormat The format to use.
         * @param includeYear If true, the year is appended for dates outside the current year when the format has none.
         * @return The formatted date.
         */
        fun formatDate(date: Timestamp, shortFormat: DateFormat, includeYear: Boolean): String {
            var format = shortFormat.format

            // A year is appended only when it was asked for, the date is outside the current year
            // and the pattern has no 'y'. For example, _1_JAN on an earlier year's date becomes "d
            // MMM yyyy".
            if (includeYear && !date.isThisYear && !format.contains("y")) {
                format += " yyyy"
            }
            // The locale is fixed to English, so month and weekday names are not translated on
            // this path.
            return formatWithPattern(date.timeInMillis, format, Locale.ENGLISH)
        }

        fun formatTime(date: Timestamp): String {
            val language = Language.getSupportedLocale()
            // The 12- or 24-hour choice follows the system setting read through the app instance.
            // The chosen pattern is applied as is, not rebuilt for the locale.
            var pattern = if (android.text.format.DateFormat.is24HourFormat(VelratoAppBase.instance))
                DateFormat._TIME_24_HOUR.format
            else
                DateFormat._TIME_12_HOUR.format

            return formatWithPattern(date.timeInMillis, pattern, language)
        }

        /**
         * Formats a date with the best matching pattern for the given format in the supported locale.
         *
         * @param date The Timestamp to be formatted.
         * @param shortFormat The format to use.
         * @param includeYear If true, the year is appended for dates outside the current year when the format has none.
         *
         * @return The formatted date.
         */
        fun formatLocalized(date: Timestamp, shortFormat: DateFormat, includeYear: Boolean): String {
            val locale = Language.getSupportedLocale()

            var format = shortFormat.format

            // The same year rule as formatDate is applied to the skeleton before it is localized.
            if (includeYear && !date.isThisYear && !format.contains("y")) {
                format += " yyyy"
            }

            // getBestDateTimePattern rebuilds the skeleton into the locale's field order and
            // separators, so a day-first skeleton may come out month-first.
            val localizedPattern = android.text.format.DateFormat.getBestDateTimePattern(locale, format)
            return formatWithPattern(date.timeInMillis, localizedPattern, locale)
        }

        fun formatLocalizedDefault(formatter: DateFormatter, format: DateFormat, date: Timestamp): String {
            // Same result as formatLocalized with no year appended.
            return formatLocalized(date, format, false)
        }

        fun formatRelativeOrDate(date: Timestamp, format: DateFormat = DateFormat._THURSDAY_1_JANUARY, includeYear: Boolean = false): String {
            // Only yesterday, today and tomorrow get day-resolution relative text from DateUtils
            // in the device language. Any other day gets the localized pattern, which by default
            // is the weekday with the day and full month.
            if (date.isToday || date.isTomorrow || date.isYesterday) {
                return DateUtils.getRelativeTimeSpanString(date.timeInMillis, System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_WEEKDAY).toString()
            } else {
                // The localized date is passed through ExtensionsUtils.capitalize before it is
                // returned.
                return ExtensionsUtils.capitalize(formatLocalized(date, format, includeYear))
            }
        }

        fun formatRelativeTime(relativeDayFlag: Int, date: Timestamp): String {
            // A minimum resolution of 0 lets the span be expressed down to seconds. The caller's
            // flag decides the abbreviation; formatDateTime passes FORMAT_ABBREV_ALL.
            return DateUtils.getRelativeTimeSpanString(date.timeInMillis, System.currentTimeMillis(), 0, relativeDayFlag).toString()
        }

        fun formatWithPattern(timeInMillis: Long, pattern: String, locale: Locale): String {
            // ICU's formatter, as Android's own SimpleDateFormat is: the best-pattern generator's
            // patterns use ICU letters (such as 'c') that a plain JVM's java.text rejects.
            var dateString = android.icu.text.SimpleDateFormat(pattern, locale).format(timeInMillis)
            // The match is on the exact pattern string, so no other weekday pattern is shortened.
            if (pattern == DateFormat._TH.format) {
                // Keeps at most the first two letters of the day name.
                dateString = dateString.substring(0, Math.min(2, dateString.length))
            }
            return dateString
        }
    }
}
