package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util

import android.content.Context
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * An enum class to indicate how far in advance should notification be triggered for the joined events
 *
 * @param timeInSeconds - How far in advance in second, for example [ONE_HOUR] should be triggered at 60*60
 * @param nameResId - The string resource used to display the option, shared by the options of the same unit
 * */
enum class ReminderInAdvance(
    val timeInSeconds: Long,
    @StringRes val nameResId: Int,
) {
    /**
     * The three minute options share one string; toDisplayableString fills in the count, so every
     * option needs a distinct timeInSeconds.
     */
    FIVE_MINUTES(5 * 60, R.string.x_minutes_before_class),
    FIFTEEN_MINUTES(15 * 60, R.string.x_minutes_before_class),
    THIRTY_MINUTES(30 * 60, R.string.x_minutes_before_class),
    ONE_HOUR(60 * 60, R.string.x_hour_before_class),
    ONE_DAY(24 * 60 * 60, R.string.x_day_before_class);

    /**
     * Retrieves the [nameResId] corresponding to the enum value and formats it with the
     * appropriate time unit. For example, for [FIVE_MINUTES] the minutes resource is
     * formatted with 5.
     *
     * @param context The context used to get the string resource.
     * @return The formatted string that displays how far in advance a notification was sent
     */
    fun toDisplayableString(context: Context): String = when (this) {
        // Seconds are converted back to the resource's unit, e.g. 900 / 60 = 15 for
        // FIFTEEN_MINUTES.
        FIVE_MINUTES, FIFTEEN_MINUTES, THIRTY_MINUTES -> {
            context.getString(nameResId, timeInSeconds / 60)
        }

        ONE_HOUR -> {
            context.getString(nameResId, timeInSeconds / 60 / 60)
        }

        ONE_DAY -> {
            // 86400 / 60 / 60 / 24 = 1.
            context.getString(nameResId, timeInSeconds / 60 / 60 / 24)
        }
    }

    companion object {
        /** The options keyed by their [timeInSeconds]. */
        @JvmField
        val map: Map<Long, ReminderInAdvance> = values().associateBy { it.timeInSeconds }
    }
}
