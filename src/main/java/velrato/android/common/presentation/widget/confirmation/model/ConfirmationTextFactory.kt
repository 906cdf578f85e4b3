/*
 * Builds the localized confirmation messages for added activities, joined or cancelled events and
 * added workouts. Every message that carries a date passes its timestamp through
 * getRelativeDateText. That method returns a word for today, tomorrow or yesterday, and otherwise
 * the day of month plus the long month name, with no year. All strings come from the injected
 * resourceRetriever, which must be set before any method is called.
 */
package velrato.android.common.presentation.widget.confirmation.model

import android.text.format.DateUtils
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ConfirmationTextFactory
@Inject
constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    // A null timestamp falls back to the current time, so the date part then reads as the today
    // string. numberOfActivities is both the plural quantity and the first format argument. For
    // example, 3 activities on a day five days away become quantity 3 with arguments 3 and "20
    // March" (in an English locale).
    fun buildAddedActivitiesText(numberOfActivities: Int, timestamp: Timestamp?): String {
        val date = timestamp ?: Timestamp.Factory.now()
        return resourceRetriever.getPluralStringWithArgs(
            R.plurals.confirmation_added_activities,
            numberOfActivities,
            numberOfActivities,
            getRelativeDateText(date)
        )
    }

    fun getRelativeDateText(timestamp: Timestamp): String {
        // The checks run in order, so today wins over the other two. Any other day, past or
        // future, falls to the day-and-month form. getMonth() is handed to
        // DateUtils.getMonthString, which expects a Calendar month constant.
        return when {
            timestamp.isToday() -> resourceRetriever.getString(R.string.today)
            timestamp.isTomorrow() -> resourceRetriever.getString(R.string.tomorrow)
            timestamp.isYesterday() -> resourceRetriever.getString(R.string.yesterday)
            else -> {
                val month = DateUtils.getMonthString(timestamp.getMonth(), DateUtils.LENGTH_LONG)
                "${timestamp.toCalendar().get(java.util.Calendar.DAY_OF_MONTH)} $month"
            }
        }
    }

    fun getJoinedEventText(eventName: String, timestamp: Timestamp): String {
        return resourceRetriever.getFormattedString(
            R.string.confirmation_joined_event,
            eventName,
            getRelativeDateText(timestamp)
        )
    }

    fun getCancelledEventText(eventName: String, timestamp: Timestamp): String {
        return resourceRetriever.getFormattedString(
            R.string.confirmation_cancelled_event,
            eventName,
            getRelativeDateText(timestamp)
        )
    }

    /**
     * The day as the confirmations write it: today, tomorrow, yesterday or "day month".
     */
    fun getDateText(timestamp: Timestamp): String = getRelativeDateText(timestamp)

    // Gives the same result as getDateText and getRelativeDateText.
    fun formatDate(timestamp: Timestamp): String = getRelativeDateText(timestamp)

    /**
     * After a workout was added to the calendar.
     */
    fun getAddedWorkoutText(): String = resourceRetriever.getString(R.string.confirmation_added_workout)

    /**
     * After a video workout was added on [timestamp]'s day.
     */
    fun getAddedVideoWorkoutText(timestamp: Timestamp): String =
        resourceRetriever.getFormattedString(R.string.confirmation_added_video_workout, getRelativeDateText(timestamp))
}
