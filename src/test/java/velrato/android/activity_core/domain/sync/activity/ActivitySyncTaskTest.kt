/*
 * Seeds the web API's store with an account, activity definition 5001 and activity 8001 of that
 * definition. It then signs in and waits for WorkManager's unique work named by SyncType.DEFAULT
 * to finish. Finally it reads each table's ids back from the app's SQLite database, expecting
 * exactly those two rows.
 */
package velrato.android.activity_core.domain.sync.activity

import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/** Signing in runs the login sync, which downloads the activity definitions and the member's activities into the database. */
@RunWith(RobolectricTestRunner::class)
class ActivitySyncTaskTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun signingInDownloadsTheMembersActivities() {
        val store = webApi.store
        // The returned account's id is the user and owner of the seeded activity.
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        // Stored with owner 0 rather than the account's id.
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0), owner = 0)
        // 86,400 seconds is one day, so the activity is dated a day before the store's clock.
        val day = store.now() - 86_400
        store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to account.id, "timestamp" to day, "done" to true, "distance" to 5.0, "duration" to 1800L, "kcal" to 400L), account.id)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        // Waits for up to 60 seconds, checking every 100 ms, until every work info of that unique
        // work is in a finished state.
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val db = CommonInjector.applicationComponent.sqliteDatabase
        // Reads column 0 of each row as a Long until the cursor runs out; use closes the cursor.
        fun ids(sql: String) = db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        assertEquals(listOf(5001L), ids("SELECT actdefid FROM activitydef"))
        assertEquals(listOf(8001L), ids("SELECT actinstid FROM actinst"))
    }
}
