/*
 * Holds one weekday's opening times as a list of time ranges, each parsed from strings into
 * Calendar values on the current date, and reports whether the period is a zero-length range.
 */
package velrato.android.common.domain.model.club.openingperiod

import java.io.Serializable
import java.util.Calendar

/**
 * This class is a container that holds information about a period when the club is opened or closed.
 */
class ClubOpeningPeriod(val dayOfWeek: Int, start: String, end: String) : Serializable {

    val timeRanges: ArrayList<TimeRange> = ArrayList()

    init {
        this.timeRanges.add(TimeRange(start, end))
    }

    /**
     * Only a single range is checked, by hour and minute but not date or seconds: 00:00:00 to
     * 00:00:00 becomes midnight to next-day midnight, both 0:00, so it counts as empty.
     */
    val isEmptyPeriod: Boolean
        get() {
            if (this.timeRanges.size == 1) {
                val start = this.timeRanges[0].start
                val end = this.timeRanges[0].end
                return start.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY) &&
                        start.get(Calendar.MINUTE) == end.get(Calendar.MINUTE)
            }
            return false
        }

    class TimeRange(start: String, end: String) : Serializable {
        val start: Calendar
        val end: Calendar

        init {
            this.start = parseTime(start)
            // An end of 00:00:00 is read as 24:00 so the range ends after its start instead of at
            // the same instant.
            this.end = parseTime(if (end == "00:00:00") "24:00:00" else end)
        }

        companion object {
            fun parseTime(time: String): Calendar {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.HOUR, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.AM_PM, Calendar.AM)
                val dateRep = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                val hour = Integer.parseInt(dateRep[0])
                val minute = Integer.parseInt(dateRep[1])
                // Hours are added rather than set, so 24 rolls the calendar into the next day at
                // 00:00.
                calendar.add(Calendar.HOUR_OF_DAY, hour)
                calendar.add(Calendar.MINUTE, minute)
                return calendar
            }
        }
    }
}
