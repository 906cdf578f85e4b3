/*
 * Schedules three kinds of reminder alarms through AlarmManager. Goals and workout reminders fire
 * at a stored time of day. A one-off reminder fires some time before the first upcoming booked
 * diary event. Each kind has its own request code, which is also the identity of its
 * PendingIntent, so cancelReminder can find and cancel the earlier alarm before a new one is set.
 * The enabled flags default from club features and coaching status unless a stored preference
 * overrides them. A missing reminder time is picked at random once and saved.
 */
package velrato.android.virtuagym.data.notification.reminder

import android.app.AlarmManager
import android.app.AlarmManager.RTC_WAKEUP
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_NO_CREATE
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.ReminderInAdvance
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import javax.inject.Inject

/**
 * Dependencies are injected into fields, so every member here throws
 * UninitializedPropertyAccessException if it is called before injection has filled them.
 */
class ReminderNotificationController @Inject constructor() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * A stored preference wins when present. Without one, the default is true only if the HABITS
     * feature is enabled and the user has no coaching features. HABITS is treated as disabled when
     * its state is unknown.
     */
    val isGoalsReminderEnabled: Boolean
        get() {
            val goalsFeatureEnabled = clubFeatures.isFeatureEnabled(ClubFeatureOption.HABITS, false)
            val defaultValueGoals = !userDetails.hasCoachingFeatures() && goalsFeatureEnabled
            return ActivitySyncCallbacks.getPreferenceBoolean(
                VelratoAppBase,
                REMINDER_GOALS_ENABLED,
                defaultValueGoals
            )
        }

    /**
     * When nothing is stored, this defaults to true only if the activity calendar is on, either
     * directly or through any club, and the user has no coaching features.
     */
    val isWorkoutReminderEnabled: Boolean
        get() {
            val activityCalendarEnabled = clubFeatures.isActivityCalendarEnabled() || clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_CALENDAR)
            val defaultValueWorkout = !userDetails.hasCoachingFeatures() && activityCalendarEnabled
            return ActivitySyncCallbacks.getPreferenceBoolean(
                VelratoAppBase,
                REMINDER_WORKOUT_ENABLED,
                defaultValueWorkout
            )
        }

    /**
     * Only the booked-event path checks this gate; goals and workout reminders depend only on
     * their enabled flags.
     */
    fun isReminderAllowed(): Boolean {
        return clubFeatures.hasAnySchedule() && !userDetails.hasCoachingFeatures()
    }

    /**
     * Cancelling first and then scheduling from now picks the next booking again. When reminders
     * are not allowed, the call only cancels.
     */
    suspend fun cancelBookedEventReminders() {
        cancelReminder(REMINDER_ALARM_CODE_BOOKED_EVENTS)
        Logger.log("Notification: all reminders for booked events cancelled")
        scheduleUpcomingBookedEventReminder(null)
    }

    /**
     * Uses the first item of the timeframe list as the booking to remind about; a null timestamp
     * means the list starts at now.
     */
    suspend fun scheduleUpcomingBookedEventReminder(timestamp: Timestamp?) {
        if (!isReminderAllowed()) return

        val dateTime = timestamp ?: Timestamp.now()
        val items = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(dateTime, null)
        if (items.isNotEmpty()) {
            val firstBooking = items.first()
            val reminderInAdvance = getReminderInAdvance()
            // For example, a booking starting at 10:00 with the one-hour setting gives an alarm at
            // 09:00, with both values in epoch seconds.
            val alarmTimeInSeconds = firstBooking.startTime.toSeconds() - reminderInAdvance.timeInSeconds

            // Both sides are whole seconds, so an alarm time equal to the current second is still
            // scheduled; a time already past is silently skipped.
            if (ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) / 1000 <= alarmTimeInSeconds) {
                val alarmTime: Timestamp = Timestamp.Factory.fromSeconds(alarmTimeInSeconds)
                val intent = Intent(context, AlarmReceiver::class.java)
                intent.putExtra("alarm_type", REMINDER_ALARM_CODE_BOOKED_EVENTS)
                intent.putExtra("event_guid", firstBooking.eventId)
                intent.putExtra("event_name", firstBooking.eventName ?: resourceRetriever.getString(R.string.schedule_class))
                intent.putExtra("event_timestamp_seconds", firstBooking.startTime.toSeconds())
                intent.putExtra("event_club_id", firstBooking.clubId)
                // FLAG_CANCEL_CURRENT replaces any PendingIntent with the same request code, so
                // the new extras take effect. Android 12 and later require an explicit mutability
                // flag.
                val pendingFlags = FLAG_CANCEL_CURRENT or FLAG_IMMUTABLE
                val alarmIntent = PendingIntent.getBroadcast(context, REMINDER_ALARM_CODE_BOOKED_EVENTS, intent, pendingFlags)

                // Enables the boot receiver component without killing the app process; it is left
                // enabled afterwards.
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, ReminderBootReceiver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                scheduleAlarm(alarmTime.timeInMillis, alarmIntent!!, exactAlarm = true)
            }
        }
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists, so
     * there is nothing to cancel. Matching ignores extras, so this bare intent still matches one
     * built with the booking extras.
     */
    fun cancelReminder(reminderAlarmCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingFlags = FLAG_NO_CREATE or FLAG_CANCEL_CURRENT or FLAG_IMMUTABLE
        val intent = createPendingIntent(reminderAlarmCode, pendingFlags)
        intent?.let {
            alarmManager.cancel(it)
        }
    }

    /**
     * The request code is used twice: as the alarm_type extra read by the receiver, and as the
     * PendingIntent request code that tells the three alarms apart.
     */
    fun createPendingIntent(reminderAlarmCode: Int, pendingFlags: Int): PendingIntent? {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm_type", reminderAlarmCode)
        return PendingIntent.getBroadcast(context, reminderAlarmCode, intent, pendingFlags)
    }

    /**
     * Always cancels first, so calling this after the flag is switched off clears the alarm. A
     * single one-shot alarm is set for the next occurrence.
     */
    fun scheduleGoalsReminder() {
        cancelReminder(REMINDER_ALARM_CODE_GOALS)
        Logger.log("cancelGoalsReminders: reminder for goals cancelled")

        if (isGoalsReminderEnabled) {
            val reminder = getReminderTime(REMINDER_GOALS_DEFAULT_HOUR_OF_DAY, REMINDER_GOALS_HOUR_OF_DAY, REMINDER_GOALS_MINUTE)
            val pendingFlags = FLAG_IMMUTABLE

            val alarmIntent = createPendingIntent(REMINDER_ALARM_CODE_GOALS, pendingFlags)

            // Requests an inexact alarm, so the system may deliver it later than the chosen
            // minute.
            scheduleAlarm(getTriggerTimeMillis(reminder), alarmIntent!!, false)
            Logger.log("scheduleWorkoutReminder: Workout reminder set @" + reminder.hourOfDay + ":" + reminder.minute)
        }
    }

    /**
     * RTC_WAKEUP uses wall-clock milliseconds and wakes the device.
     */
    fun scheduleAlarm(alarmTimeMillis: Long, alarmIntent: PendingIntent, exactAlarm: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // From Android 12, exact alarms need a permission the user can revoke. Without it, the
        // code falls back to set(), which the system may batch or defer.
        val canScheduleExactAlarm = if (SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

        if (exactAlarm && canScheduleExactAlarm) {
            alarmManager.setExactAndAllowWhileIdle(
                RTC_WAKEUP,
                alarmTimeMillis,
                alarmIntent
            )
        } else {
            alarmManager.set(
                RTC_WAKEUP,
                alarmTimeMillis,
                alarmIntent
            )
        }
    }

    fun scheduleWorkoutReminder() {
        cancelReminder(REMINDER_ALARM_CODE_WORKOUT)
        Logger.log("cancelWorkoutReminder: reminder for workouts cancelled")

        if (isWorkoutReminderEnabled) {
            val reminder =
                getReminderTime(REMINDER_WORKOUT_DEFAULT_HOUR_OF_DAY, REMINDER_WORKOUT_HOUR_OF_DAY, REMINDER_WORKOUT_MINUTE)
            val pendingFlags = FLAG_IMMUTABLE
            val alarmIntent = createPendingIntent(REMINDER_ALARM_CODE_WORKOUT, pendingFlags)

            scheduleAlarm(getTriggerTimeMillis(reminder), alarmIntent!!, false)
            Logger.log("scheduleWorkoutReminder: Workout reminder set @" + reminder.hourOfDay + ":" + reminder.minute)
        }
    }

    /**
     * hourOfDay can be defaultHourOfDay plus one when the random minute rolled over.
     */
    class ReminderTime(val hourOfDay: Int, val minute: Int)

    companion object {
        /**
         * Each reminder kind needs a distinct code, because reusing one would make them replace or
         * cancel each other's alarm.
         */
        private const val REMINDER_ALARM_CODE_WORKOUT = 192671
        private const val REMINDER_ALARM_CODE_GOALS = 192672
        private const val REMINDER_ALARM_CODE_BOOKED_EVENTS = 192673

        private const val REMINDER_GOALS_DEFAULT_HOUR_OF_DAY = 18
        private const val REMINDER_WORKOUT_DEFAULT_HOUR_OF_DAY = 16

        private const val REMINDER_GOALS_ENABLED = "usersettings.reminder.goals.enabled"
        private const val REMINDER_GOALS_HOUR_OF_DAY = "usersettings.reminder.goals.hourofday"
        private const val REMINDER_GOALS_MINUTE = "usersettings.reminder.goals.minute"
        private const val REMINDER_WORKOUT_ENABLED = "usersettings.reminder.workout.enabled"
        private const val REMINDER_WORKOUT_HOUR_OF_DAY = "usersettings.reminder.workout.hourofday"
        private const val REMINDER_WORKOUT_MINUTE = "usersettings.reminder.workout.minute"
        /**
         * Stores the lead time in seconds as a Long.
         */
        private const val REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE = "usersettings.reminder.joined_events.seconds_in_advance"

        /**
         * -1 marks an unset value. The hour and the minute are read through different helpers, and
         * a missing value in either one triggers a fresh random pick.
         */
        fun getReminderTime(defaultHourOfDay: Int, hour: String, minute: String): ReminderTime {

            var hourOfDay = ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase, hour, -1)
            var reminderMinute = VelratoAppBase.prefs.getOrSetInt(minute, -1)

            if (hourOfDay == -1 || reminderMinute == -1) {
                // Pick a random minute in steps of five; 60 rolls over into the next hour.
                reminderMinute = (0..60 step 5).shuffled().first()
                // The range has 13 values. With default 18, a roll of 25 gives 18:25 and a roll of
                // 60 gives 19:00. Both values are saved, so later calls return the same time.
                if (reminderMinute == 60) { reminderMinute = 0; hourOfDay = defaultHourOfDay + 1 } else { hourOfDay = defaultHourOfDay }
                VelratoAppBase.prefs.putInt2(hourOfDay, hour)
                VelratoAppBase.prefs.putInt2(reminderMinute, minute)
            }

            return ReminderTime(hourOfDay, reminderMinute)
        }

        /**
         * Builds today's date at the given hour and minute in the default time zone and calendar.
         */
        fun getTriggerTimeMillis(reminderTime: ReminderTime): Long {
            val time = Calendar.getInstance()
            time[Calendar.HOUR_OF_DAY] = reminderTime.hourOfDay
            time[Calendar.MINUTE] = reminderTime.minute
            time[Calendar.SECOND] = 0
            time[Calendar.MILLISECOND] = 0
            // if the time is before "now", set to next day
            if (time.before(Calendar.getInstance())) {
                // Because seconds and milliseconds are zeroed, a reminder in the current minute
                // also counts as passed. For example, 18:25 checked at 18:25:00.500 moves to
                // tomorrow at 18:25.
                time.add(Calendar.DAY_OF_MONTH, 1)
            }
            return time.timeInMillis
        }

        fun getReminderInAdvance(): ReminderInAdvance {
            // The ONE_HOUR seconds value is only the default for an absent key; a stored value not
            // in the map is handled by the lookup below.
            val secondsInAdvance = VelratoAppBase.prefs.sharedPreferences.getLong(
                REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE,
                ReminderInAdvance.ONE_HOUR.timeInSeconds
            )


            val reminderInAdvance = ReminderInAdvance.map[secondsInAdvance]

            // fallback to 1 hour prior to event again if invalid value is fetched
            return reminderInAdvance ?: ReminderInAdvance.ONE_HOUR
        }
    }
}
