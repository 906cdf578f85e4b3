/*
 * Holds a span as hours, minutes, seconds and hundredths in mutable fields. Values come from the
 * four-part constructor or from a length in a TimeUnit via setFromDuration. Whole-second and
 * whole-minute totals are derived from those fields, and equality compares all four of them.
 */
package velrato.android.common.domain.conversion

import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.math.floor

class Duration constructor(hours: Int, minutes: Int, seconds: Int, hundredths: Int): Serializable {

    companion object {
        val ZERO = Duration(0, 0, 0, 0)
    }

    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0
    var hundredths: Int = 0

    init {
        this.hours = hours
        this.minutes = minutes
        this.seconds = seconds
        this.hundredths = hundredths
    }

    /**
     * Starts at zero, so an out-of-range input leaves a zero duration.
     */
    constructor(duration: Long, timeUnit: TimeUnit): this(0, 0, 0, 0) {
        setFromDuration(duration, timeUnit)
    }

    val totalSeconds: Int
    get() {
        // Hundredths are ignored here; for example, 1 h 2 min 3 s gives 3723.
        return (TimeUnit.HOURS.toSeconds(hours.toLong())
                + TimeUnit.MINUTES.toSeconds(minutes.toLong())
                + seconds).toInt()
    }

    val totalMinutes: Int
    get() {
        // Rounds down, so 125 seconds gives 2 minutes.
        return floor((totalSeconds).toFloat() / 60).toInt()
    }

    /**
     * Returns the duration in whole minutes; above 15 minutes it is rounded up to the next multiple of 5,
     * i.e. 17 minutes becomes 20.
     */
    val roundedMinutes: Int
    get() {
        val minutes = totalMinutes
        if (minutes > 15) {
            val remainder = minutes % 5
            return minutes - remainder + if (remainder == 0) 0 else 5
        }
        return minutes
    }

    fun setFromDuration(duration: Long, timeUnit: TimeUnit) {
        val totalSeconds = timeUnit.toSeconds(duration).toInt()
        // Anything above one day, or not above zero, returns without touching the current fields.
        // Exactly 86400 seconds is accepted as 24 h. A 500 ms input truncates to 0 seconds and is
        // rejected.
        if (totalSeconds > TimeUnit.DAYS.toSeconds(1) || totalSeconds <= 0) {
            return
        }

        hours = totalSeconds / 3600
        minutes = totalSeconds % 3600 / 60
        seconds = totalSeconds % 60
        // The hundredths come from the millisecond remainder: 1500 ms gives 1 s and 50 hundredths.
        // Whole-second units always give 0.
        hundredths = (timeUnit.toMillis(duration) % 1000 / 10).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Duration) return false

        return hours == other.hours &&
            minutes == other.minutes &&
            seconds == other.seconds &&
            hundredths == other.hundredths
    }

    /**
     * Combines the same four fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result: Int = hours
        result = 31 * result + minutes
        result = 31 * result + seconds
        result = 31 * result + hundredths
        return result
    }
}
