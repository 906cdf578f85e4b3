/*
 * Splits a float number of seconds into a Duration, rounded to hundredths, or returns ZERO when
 * the value is out of range.
 */
package velrato.android.common.domain.conversion

import kotlin.math.roundToInt

object DurationComposer {

    fun fromSeconds(totalSeconds: Float): Duration {
        // The range matches Duration.setFromDuration: more than one day, or zero and below, is
        // rejected.
        if (totalSeconds > 86400f || totalSeconds <= 0) {
            return Duration.ZERO
        }

        // Rounds to the nearest hundredth: 61.256 becomes 6126, which gives 1 min, 1 s and 26
        // hundredths.
        val totalHundredths = (totalSeconds.toDouble() * 100).roundToInt()
        val wholeSeconds = totalHundredths / 100
        val hours = wholeSeconds / 3600
        val minutes = wholeSeconds % 3600 / 60
        val seconds = wholeSeconds % 60
        val hundredths = totalHundredths % 100

        return Duration(hours, minutes, seconds, hundredths)
    }
}
