package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.common.data.unit.Timestamp
import java.util.Calendar

/**
 * Builds an [ActivityForDay] from the values a tracker reports for one day. The month is
 * zero-based, as in [Calendar].
 */
class ActivityForDayBuilder {

    private val activityForDay = ActivityForDay()

    fun daysAgo(daysAgo: Int) = apply { activityForDay.daysAgo = daysAgo.toByte() }

    fun dayOfMonth(day: Int) = apply { activityForDay.day = day }

    fun monthOfYear(month: Int) = apply { activityForDay.month = month }

    fun year(year: Int) = apply { activityForDay.year = year }

    fun totalSteps(steps: Int) = apply { activityForDay.totalSteps = steps }

    fun calories(calories: Int) = apply { activityForDay.calories = calories }

    fun distance(distanceKm: Float) = apply { activityForDay.distance = distanceKm }

    fun duration(minutes: Int) = apply { activityForDay.duration = minutes }

    /**
     * The day's timestamp is the start of the reported date in the device's time zone.
     */
    fun build(): ActivityForDay {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(activityForDay.year, activityForDay.month, activityForDay.day, 0, 0, 0)
        activityForDay.timestamp = Timestamp.fromCalendar(calendar)
        return activityForDay
    }
}
