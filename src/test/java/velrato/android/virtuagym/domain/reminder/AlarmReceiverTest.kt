/*
 * Exercises AlarmReceiver three ways. The first test goes through the workout reminder that the
 * boot receiver schedules after a sign-in sync. The second goes through the class reminder alarm
 * the sync schedules for a booked event. The third calls showNotification twice in a row. The
 * first two seed the web API rule's store, sign in and wait for the default sync; the last injects
 * the receiver's dependencies by hand before calling it.
 */
package velrato.android.virtuagym.domain.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.notification.NotificationType
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The workout reminder's alarm shows a notification of today's planned activity and schedules the next reminder. */
    @Test
    fun workoutReminderShowsTodaysPlannedActivities() {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"), owner = 0)
        // One activity, not done, at the store's current time: the one planned activity that the
        // quantity of 1 in the expected text counts.
        store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to account.id, "timestamp" to store.now(), "done" to false, "distance" to 5.0, "duration" to 1800L, "kcal" to 400L), account.id)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 60_000
        // Each wait step also idles the main looper, so main-thread work posted by the sync runs
        // while the test waits.
        while (!WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.workout.enabled", true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Replaying the boot with the reminder enabled must schedule exactly one alarm; its saved
        // intent is then handed to AlarmReceiver as if the alarm had fired.
        ReminderBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val fired = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent

        AlarmReceiver().onReceive(app, fired)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(192671)
        // The plural text is resolved for quantity 1 and formatted with 1, so the check holds in
        // any language the resources provide.
        assertEquals(app.resources.getQuantityString(R.plurals.notification_reminder_workout_text, 1, 1), shadowOf(notification).contentText)
        // Still exactly one alarm after firing: the next reminder took the fired one's place
        // instead of adding a second.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    /** A class booked for tomorrow gets its reminder alarm an hour before it starts, once the sign-in's sync has brought the booking. */
    @Test
    fun bookedClassGetsItsReminderAnHourBefore() {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        // The event and booking are stored under the first club in the store; the booking key
        // joins the event id and the account id.
        val clubId = store.clubs.keys.first()
        // Epoch seconds a day ahead; the expected trigger is (start − 3600) × 1000 ms, so a start
        // S gives S·1000 − 3 600 000.
        val start = store.now() + 24 * 3600
        store.put("schedule_event", "79", obj("name" to "Spinning", "event_start" to start, "event_end" to start + 3600, "max_attendees" to 10L, "activity_id" to 5L), 0L, clubId)
        store.put("booking", "79:${account.id}", obj("event_id" to "79"), account.id, clubId)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + 60_000
        while (!WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Other alarms may be scheduled as well, so the reminder is picked by its alarm_type
        // extra; single fails if none or more than one match.
        val reminder = alarms.single { shadowOf(it.operation).savedIntent.getIntExtra("alarm_type", 0) == 192673 }
        assertEquals((start - 3600) * 1000, reminder.triggerAtTime)
    }

    /** A habit reminder and the habit-completed notification posted one right after the other: a tap on each opens its own target. */
    @Test
    fun remindersPostedTogetherOpenTheirOwnTargets() {
        val app = RuntimeEnvironment.getApplication()
        // showNotification is called without going through onReceive, so the receiver's
        // dependencies are injected from the application component first.
        val receiver = AlarmReceiver().also { Injector.getApplicationComponent().injectAlarmReceiver(it) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Takes a posted notification's content PendingIntent, unwraps the target intent stored
        // under extra_target_intent and returns that intent's action.
        fun target(id: Int) = shadowOf(notifications.getNotification(id).contentIntent).savedIntent.getParcelableExtra<Intent>("extra_target_intent")!!.action
        // Ten rounds, each posting a habit and a completed notification back to back under two
        // ids; each must still open its own action, not the one posted after it.
        repeat(10) {
            receiver.showNotification(app, Intent("habit $it"), "Reminder", "Habit $it", 192671, NotificationType.HABIT)
            receiver.showNotification(app, Intent("completed $it"), "Reminder", "Completed $it", 192674, NotificationType.HABIT_COMPLETED)
            assertEquals(listOf("habit $it", "completed $it"), listOf(target(192671), target(192674)))
        }
    }
}
