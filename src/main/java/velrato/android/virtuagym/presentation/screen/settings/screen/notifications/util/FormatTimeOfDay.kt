package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util

import java.util.Locale

/**
 * Formats a time of day into a string either as [24 hour format]:[minute], for example, 21:50
 * or [12 hour format]:[minutes]am. Examples 8:00am, 8:30am, 11:10pm
 *
 */
fun formatTimeOfDay(hour: Int, minute: Int, is24HourFormat: Boolean): String {
    // Locale.ENGLISH keeps ASCII digits whatever the device locale, e.g. hour 9, minute 5 gives
    // "9:05".
    return if (is24HourFormat) {
        "%d:%02d".format(Locale.ENGLISH, hour, minute)
    } else {
        // Hour 0 becomes 12am, 12 stays 12pm, 13 becomes 1pm; hour 12 counts as pm.
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        val amPm = if (hour >= 12) "pm" else "am"
        "%d:%02d%s".format(Locale.ENGLISH, hour12, minute, amPm)
    }
}
