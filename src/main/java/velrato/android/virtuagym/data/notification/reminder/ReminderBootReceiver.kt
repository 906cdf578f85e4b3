/*
 * Reschedules the booked event reminder and the workout reminder whenever this receiver gets a
 * broadcast, whatever the intent's action. The receiver injects its controller itself, then blocks
 * onReceive until both suspend calls return.
 */
package velrato.android.virtuagym.data.notification.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import velrato.android.virtuagym.data.injection.Injector

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class ReminderBootReceiver : BroadcastReceiver() {

    @Inject lateinit var reminderNotificationController: ReminderNotificationController

    // Reschedules the reminders, blocking until both are scheduled.
    override fun onReceive(context: Context, intent: Intent) {

        // Injection runs inside onReceive, so the field is set before the reminder calls use it.
        Injector.getApplicationComponent().injectReminderBootReceiver(this)

        runBlocking {
            reminderNotificationController.scheduleUpcomingBookedEventReminder(null)
            reminderNotificationController.scheduleWorkoutReminder()
        }
    }
}
