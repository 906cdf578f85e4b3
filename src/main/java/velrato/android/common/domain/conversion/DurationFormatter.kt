/*
 * Turns a Duration into display text in one of seven styles, reading localized words and unit
 * suffixes through the injected ResourceRetriever. format switches on DurationFormat. The
 * TECHNICAL styles go through formatTechnical, while NORMAL, SHORT and VERY_SHORT build the text
 * part by part and may return early at smallestUnit. formatDuration picks one of two styles by a
 * 90-minute threshold, and formatPrettyStringFromSecondsWithTwoTimeUnits splits a raw second count
 * itself.
 */
package velrato.android.common.domain.conversion

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DurationFormatter @Inject constructor() {
    /**
     * Being lateinit, reading it before injection throws UninitializedPropertyAccessException; the
     * three TECHNICAL styles never touch it.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever

    enum class DurationFormat {
        NORMAL, SHORT, VERY_SHORT, VERY_SHORT_WITH_HOUR_TEXT, TECHNICAL, TECHNICAL_SHORT, TECHNICAL_MINUTES_SECONDS
    }

    /**
     * Pads each part to two digits and adds hundredths only when above zero, e.g. 1h 2m 3s with 4
     * hundredths gives "01:02:03.04", and with none gives "01:02:03".
     */
    private fun formatTechnical(duration: Duration): String {
        return if (duration.hundredths > 0) {
            String.format(
                "%02d:%02d:%02d.%02d",
                duration.hours,
                duration.minutes,
                duration.seconds,
                duration.hundredths
            )
        } else {
            String.format("%02d:%02d:%02d", duration.hours, duration.minutes, duration.seconds)
        }
    }

    /**
     * @param format Determines how to display the numbers
     * @param smallestUnit Determines which units should we display
     */
    @JvmOverloads
    fun format(
        duration: Duration,
        format: DurationFormat,
        smallestUnit: TimeUnit = TimeUnit.SECONDS
    ): String {
        // Stays empty when no branch adds text, so NORMAL with every part at zero returns an empty
        // string.
        var formattedDuration = ""

        when (format) {
            DurationFormat.TECHNICAL -> formattedDuration = formatTechnical(duration)
            DurationFormat.TECHNICAL_SHORT -> {
                // Only leading "00:" groups are stripped, so 1:00:05 stays "01:00:05" and
                // 00:02:15 becomes "02:15".
                val technicalTime = formatTechnical(duration).replace(Regex("^(00:)+"), "")
                // Under one minute everything before the seconds is stripped, so 45 seconds gives
                // "45", and the leading colon makes it ":45".
                formattedDuration = if (duration.totalSeconds < 60) ":$technicalTime" else technicalTime
            }

            DurationFormat.NORMAL, DurationFormat.SHORT -> {
                val hourPluralResId: Int
                val minutePluralResId: Int
                val secondPluralResId: Int

                if (format == DurationFormat.SHORT) {
                    hourPluralResId = R.plurals.duration_hours_short
                    minutePluralResId = R.plurals.duration_minutes_short
                    secondPluralResId = R.plurals.duration_seconds_short
                } else {
                    hourPluralResId = R.plurals.duration_hours
                    minutePluralResId = R.plurals.duration_minutes
                    secondPluralResId = R.plurals.duration_seconds
                }

                if (duration.hours > 0) {
                    formattedDuration = resourceRetriever.getPluralStringWithValue(hourPluralResId, duration.hours, duration.hours)
                }
                // HOURS stops here, so a 45-minute duration returns an empty string; any TimeUnit
                // other than HOURS and MINUTES carries on to seconds.
                if (smallestUnit == TimeUnit.HOURS) {
                    return formattedDuration
                }
                // Zero parts are skipped and a space goes only between parts, e.g. 2h 0m 5s gives
                // the hours text, one space, then the seconds text.
                if (duration.minutes > 0) {
                    if (formattedDuration.isNotEmpty()) {
                        formattedDuration += " "
                    }
                    formattedDuration += resourceRetriever.getPluralStringWithValue(
                        minutePluralResId,
                        duration.minutes,
                        duration.minutes
                    )
                }
                if (smallestUnit == TimeUnit.MINUTES) {
                    return formattedDuration
                }
                if (duration.seconds > 0) {
                    if (formattedDuration.isNotEmpty()) {
                        formattedDuration += " "
                    }
                    formattedDuration += resourceRetriever.getPluralStringWithValue(
                        secondPluralResId,
                        duration.seconds,
                        duration.seconds
                    )
                }
            }

            DurationFormat.VERY_SHORT -> {
                // From 90 minutes up, seconds only round the minutes and are never shown, and
                // smallestUnit is ignored because this branch returns directly.
                if (duration.totalMinutes >= 90) {
                    var roundedHours = duration.hours
                    var roundedMinutes = duration.minutes
                    // Seconds of 30 or more round the minutes up, so 1h 20m 45s gives 21 minutes
                    // and 1h 59m 30s gives 2h 0 minutes.
                    if (duration.seconds >= 30) {
                        roundedMinutes++
                    }
                    if (roundedMinutes >= 60) {
                        roundedHours++
                        roundedMinutes = 0
                    }
                    if (roundedHours > 0) {
                        formattedDuration += roundedHours.toString() + resourceRetriever.getString(R.string.duration_hours_veryshort)
                    }
                    formattedDuration += " " + roundedMinutes +
                            resourceRetriever.getString(R.string.duration_minutes_veryshort)
                    return formattedDuration
                } else if (duration.totalMinutes > 0) {
                    // Below 90 minutes all minutes form one number, so 75m 10s starts with "75"
                    // and the minutes suffix.
                    formattedDuration = duration.totalMinutes.toString() + "" + resourceRetriever.getString(R.string.duration_minutes_veryshort)
                }
                if (smallestUnit == TimeUnit.MINUTES) {
                    return formattedDuration
                }
                // The space is added before seconds are checked, so 5m 0s ends with a trailing
                // space.
                if (formattedDuration.isNotEmpty()) {
                    formattedDuration += " "
                }
                if (duration.seconds > 0) {
                    formattedDuration += duration.seconds.toString() + resourceRetriever.getString(R.string.duration_seconds_veryshort)
                } else if (duration.totalSeconds == 0) {
                    formattedDuration = "-"
                }
            }

            DurationFormat.VERY_SHORT_WITH_HOUR_TEXT -> {
                // smallestUnit is ignored and seconds never appear; the space is added even
                // without hours, so 0h 5m gives " 05".
                if (duration.hours > 0) {
                    formattedDuration += duration.hours.toString() + resourceRetriever.getString(R.string.duration_hours_veryshort)
                }
                // Zero-padded minutes after the hours
                formattedDuration = formattedDuration + " " + String.format("%02d", duration.minutes)
            }

            // Uses total minutes, so 75m 10s gives "75:10" rather than wrapping into hours.
            DurationFormat.TECHNICAL_MINUTES_SECONDS -> {
                formattedDuration =
                    String.format("%02d:%02d", duration.totalMinutes, duration.seconds)
            }
        }
        return formattedDuration
    }

    /**
     * A countdown text of the two largest units that are not zero, e.g. "2 days 3 hours" or
     * "5 hours 10 minutes".
     */
    fun formatPrettyStringFromSecondsWithTwoTimeUnits(seconds: Long): String {
        // Each unit is the remainder after the larger ones: 93784 seconds gives 1 day, 26 % 24 = 2
        // hours, 1563 % 60 = 3 minutes and 4 seconds.
        val units = listOf(
            R.plurals.x_days to TimeUnit.SECONDS.toDays(seconds).toInt(),
            R.plurals.duration_hours to (TimeUnit.SECONDS.toHours(seconds) % 24).toInt(),
            R.plurals.duration_minutes to (TimeUnit.SECONDS.toMinutes(seconds) % 60).toInt(),
            R.plurals.duration_seconds to (seconds % 60).toInt()
        )
        // Zero units are dropped before the first two are kept, so 1 day 0 hours 5 minutes gives
        // days and minutes, and 0 seconds gives an empty string.
        return units.filter { it.second > 0 }
            .take(2)
            .joinToString(" ") { (resId, value) -> resourceRetriever.getPluralStringWithValue(resId, value, value) }
    }

    // Under 90 minutes as minutes:seconds, otherwise as hours and minutes
    fun formatDuration(duration: Duration): String {
        val durationSeconds = duration.totalSeconds
        var durationText = ""

        val durationFormat: DurationFormat

        // 5400 seconds is 90 minutes. Totals at or below zero give "00:00" without calling format.
        // 66 minutes 40 seconds gives "66:40", while longer durations show hours and padded
        // minutes with seconds dropped.
        if (durationSeconds <= 0) {
            durationText = "00:00"
        } else if (durationSeconds < 5400) {
            durationFormat = DurationFormat.TECHNICAL_MINUTES_SECONDS
            durationText = format(duration, durationFormat, TimeUnit.SECONDS)
        } else {
            durationFormat = DurationFormat.VERY_SHORT_WITH_HOUR_TEXT
            durationText = format(duration, durationFormat, TimeUnit.SECONDS)
        }

        return durationText
    }
}
