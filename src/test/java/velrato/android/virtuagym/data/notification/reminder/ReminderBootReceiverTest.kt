/*
 * Calls the boot receiver directly with a boot-completed intent after storing an enabled workout
 * reminder at 7:30 in prefs. It then reads the one scheduled alarm from the alarm manager shadow
 * and checks its time and target.
 */
package velrato.android.virtuagym.data.notification.reminder

import android.app.AlarmManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import java.util.Calendar

/** After a reboot the workout reminder is scheduled again, at the member's time, for AlarmReceiver. */
@RunWith(RobolectricTestRunner::class)
class ReminderBootReceiverTest {

    @Test
    fun bootSchedulesWorkoutReminderAtMembersTime() {
        val app = RuntimeEnvironment.getApplication()
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.workout.enabled", true)
        // putInt2 takes the value first and the key second.
        VelratoAppBase.prefs.putInt2(7, "usersettings.reminder.workout.hourofday")
        VelratoAppBase.prefs.putInt2(30, "usersettings.reminder.workout.minute")

        ReminderBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // single() also fails unless exactly one alarm was scheduled; the trigger time is read in
        // the default time zone, so hour 7 and minute 30 are local.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7, time[Calendar.HOUR_OF_DAY])
        assertEquals(30, time[Calendar.MINUTE])
        // savedIntent is the intent wrapped in the alarm's PendingIntent, the one delivered when
        // it fires.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals(192671, fired.getIntExtra("alarm_type", 0))
    }
}
