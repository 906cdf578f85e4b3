package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.common.data.unit.Timestamp

/**
 * Day summary from the device, ordered by timestamp; timestamp must be set before sorting or
 * mapping.
 */
class ActivityForDay : Comparable<ActivityForDay> {

    lateinit var timestamp: Timestamp

    var year = 0
    var month = 0
    var day = 0

    var duration = 0 // in minutes
    var totalSteps = 0
    var calories = 0
    var distance = 0f

    var daysAgo: Byte = 0

    /**
     * Comparator, for Collections.sort().
     *
     * @param other object
     * @return positive if this date is chronologically later, negative if earlier, 0 if equal.
     */
    override fun compareTo(other: ActivityForDay): Int {
        // Returns 0 for equal timestamps, so they are treated as equal.
        return this.timestamp.timeInMillis.compareTo(other.timestamp.timeInMillis)
    }

    override fun toString(): String {
        return "Date: $year-$month-$day | TotalStep: $totalSteps | RunningSteps: 0 | Calories: $calories | DistanceInKM: $distance | DurationInMinutes: $duration | SleepMinutesAM: 0 | SleepMinutesPM: 0 | DaysAgo: $daysAgo"
    }
}
