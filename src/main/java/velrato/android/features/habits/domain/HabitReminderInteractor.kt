/*
 * Produces the habit-completed notification and the list of habits that reminders apply to.
 * getHabitCompletedNotification first pulls Health Connect activities since the last recorded
 * sync, then loads the current week's habits and asks HabitCompletedBottomSheetInteractor which
 * goals were reached, turning that list into one message.
 * getReminderSupportedHabitWeeksForCurrentWeek reuses the same weekly loading but drops step
 * habits. HabitNotification is the plain result carrying the text, a case and surrounding prefix
 * and suffix strings.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectActivityInteractor
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.bottomsheet.HabitCompletedBottomSheetState
import velrato.android.features.habits.presentation.bottomsheet.messagePrefixResId
import velrato.android.features.habits.presentation.bottomsheet.messageSuffixResId
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class HabitReminderInteractor @Inject constructor() {

    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var habitCompletedBottomSheetInteractor: HabitCompletedBottomSheetInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var healthConnect: HealthConnect

    @Inject
    lateinit var healthConnectActivityInteractor: HealthConnectActivityInteractor

    /**
     * Returns a notification for reached habit goals, or null when Health Connect is disabled or no goal was reached.
     */
    suspend fun getHabitCompletedNotification(): HabitNotification? {
        if (!healthConnect.isConnectionEnabled) {
            return null
        }
        // The last sync time is read before updating, so activities are fetched from where the
        // previous successful sync stopped.
        val lastSync = CommonSyncTimestampTracker.lastSyncTimestamp(
            CommonSyncTimestampTracker.Options.HEALTH_CONNECT,
        ).timeInMillis
        val success = healthConnectActivityInteractor.updateActivities(lastSync)
        // The sync time advances only on success, so a failed update is retried from the same
        // point on the next call.
        if (success) {
            CommonSyncTimestampTracker.setLastSyncTimestamp(
                CommonSyncTimestampTracker.Options.HEALTH_CONNECT,
                Timestamp.now(),
            )
        }

        // Habit weeks are loaded whether or not the activity update succeeded.
        val habitWeeks = habitWeekInteractor.retrieveAndProcessHabitsForWeek(Timestamp.now())

        val bottomSheetState: List<HabitCompletedBottomSheetState> = habitCompletedBottomSheetInteractor.loadCompletedHabitsForBottomSheet(habitWeeks)
        if (bottomSheetState.isEmpty()) {
            return null
        }
        // With exactly one completed habit the message names it, using the daily wording if
        // isDayCompleted and the weekly wording otherwise; with two or more a generic message
        // without names is used.
        val message = if (bottomSheetState.size == 1) {
            val habit = bottomSheetState.first()
            val habitName = resourceRetriever.getString(habit.habitType.nameResId)
            if (habit.isDayCompleted) {
                resourceRetriever.getFormattedStringWithArg(R.string.reached_daily_habit_goal, habitName)
            } else {
                resourceRetriever.getFormattedStringWithArg(R.string.reached_weekly_habit_goal, habitName)
            }
        } else {
            resourceRetriever.getString(R.string.habit_notification_multiple)
        }

        // The case is always ALL_DONE and not highlighted; the prefix gets a trailing space and
        // the suffix a leading one so they read correctly around other text.
        return HabitNotification(
            message,
            HabitNotification.Case.ALL_DONE,
            false,
            "${resourceRetriever.getString(messagePrefixResId())} ",
            " ${resourceRetriever.getString(messageSuffixResId())}",
        )
    }

    /**
     * Same weekly data as the notification path, with every STEPS habit removed.
     */
    suspend fun getReminderSupportedHabitWeeksForCurrentWeek(): List<HabitWeek> {
        val allHabitWeeks = habitWeekInteractor.retrieveAndProcessHabitsForWeek(Timestamp.now())
        return allHabitWeeks.filter {
            it.habit.habitType != HabitType.STEPS
        }
    }

    /**
     * Defaults leave the notification unhighlighted with empty prefix and suffix.
     */
    class HabitNotification(
        val message: String,
        val case: Case,
        val isHighlighted: Boolean = false,
        val messagePrefix: String = "",
        val messageSuffix: String = "",
    ) {
        enum class Case {
            NONE_DONE_NONE_PLANNED,
            NONE_DONE_SOME_PLANNED,
            SOME_DONE_NONE_PLANNED,
            SOME_DONE_SOME_PLANNED,
            ALL_DONE,
        }
    }
}
