package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
class NotificationCenterActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * The member's notifications, synced as the app syncs them, are all in the notification center's list (opened as
     * the profile header opens it), newest first, each dated by its time (milliseconds, as the app reads them).
     */
    @Test
    fun showsTheSyncedNotifications() {
        val member = webApi.member!!
        val now = System.currentTimeMillis()
        // The two notifications are an hour apart, with timestamps in milliseconds: n-1 is two
        // hours old and n-2 one hour old, so n-2 is the newest and must come first.
        webApi.store.put("notification", "n-1", obj("text" to "Joris liked your post", "timestamp" to now - 2 * 3_600_000L), member.id)
        webApi.store.put("notification", "n-2", obj("text" to "Joris started following you", "timestamp" to now - 3_600_000L), member.id)
        val context = RuntimeEnvironment.getApplication()
        val sync = FitnessSyncWorkerType.NOTIFICATION_SYNC.type
        // Lists the unique work named by the sync type and keeps only entries tagged with the
        // notification worker's class name, so other work under that name is ignored.
        fun works() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(sync.syncType.type).get().filter { sync.workerClass.name in it.tags }
        // These are the ids of runs that existed before the sync starts; the wait below looks only
        // for a run not in this set, so an earlier finished run cannot end it.
        val earlier = works().map { it.id }.toSet()
        SyncWorkerManager().apply { this.context = context }.startSync(sync)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for at most 20 seconds; on timeout the loop just ends and the assertions below
        // fail instead.
        while (System.currentTimeMillis() < deadline && works().none { it.id !in earlier && it.state.isFinished }) {
            // Idling the main looper runs whatever was posted back to it, and the sleep gives the
            // worker's own threads real time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val screens = ScreenLauncher()
        val intent = Intent(screens.host, NotificationCenterActivity::class.java)
        val center = screens.launch<NotificationCenterActivity>(intent)
        // Both are the list's, newest first, each at its own time; the newest is dated by it.
        assertEquals(webApi.standIn.log.toString(), listOf("Joris started following you" to now - 3_600_000L, "Joris liked your post" to now - 2 * 3_600_000L),
            center.adapter.notifications.map { it.notificationText to it.timestamp.getMillis() })
        // Row 0 of the laid-out list is the newest notification, one hour old, which is why the
        // expected label is one hour.
        val newest = center.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        assertEquals("1 hr. ago", newest.findViewById<TextView>(R.id.notification_time).text.toString())
    }

    /** Left before its first load ends and opened again, the center still lists the member's notification (the load was dropped on pause). */
    @Test
    fun listsTheNotificationsAfterLeavingDuringTheLoad() {
        webApi.store.put("notification", "n-1", obj("text" to "Joris liked your post", "timestamp" to System.currentTimeMillis()), webApi.member!!.id)
        val context = RuntimeEnvironment.getApplication()
        val sync = FitnessSyncWorkerType.NOTIFICATION_SYNC.type
        fun works() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(sync.syncType.type).get().filter { sync.workerClass.name in it.tags }
        val earlier = works().map { it.id }.toSet()
        SyncWorkerManager().apply { this.context = context }.startSync(sync)
        var deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && works().none { it.id !in earlier && it.state.isFinished }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The pause comes before the main looper is idled, which is the leaving during the first
        // load that the test header describes; the second resume must then produce the list again.
        val screen = Robolectric.buildActivity(NotificationCenterActivity::class.java).create().start().resume().pause()
        screen.resume()
        deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for the list to fill; if it is still empty after that, the
        // assertion below fails.
        while (System.currentTimeMillis() < deadline && screen.get().adapter.notifications.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf("Joris liked your post"), screen.get().adapter.notifications.map { it.notificationText })
    }
}
