package velrato.android.virtuagym.presentation.screen.activity.detail.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.pro.huxsport.R

/** The detail of a synced activity, opened as Navigator.openActivityDetail opens it, shows its definition and the member's earlier ones of it. */
@RunWith(RobolectricTestRunner::class)
class ActivityDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun showsTheActivityAndItsHistory() {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"), owner = 0)
        for (i in 1..2) store.put("activity", 8000 + i, obj("act_id" to 5001L, "user_id" to account.id, "timestamp" to store.now() - 86_400L * i,
            "done" to true, "distance" to 5.0 + i, "duration" to 1800L, "kcal" to 400L), account.id)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val localId = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM actinst WHERE actinstid = 8001", null).use { it.moveToFirst(); it.getLong(0) }

        val intent = ActivityDetailActivity.createIntent(app, localId, 5001L, ActivityFlowConfig.Builder().build())
        val activity = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get().also(::drawFrame)
        deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.toolbar.title.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Running", activity.binding.toolbar.title.toString())
        assertEquals(localId, activity.presenter.activityEditableData.activityInfo.activityLocalId)
        assertEquals(View.VISIBLE, activity.binding.previousStatsView.visibility)
        // The raised button, which this screen never uses, stays hidden (it read "raised button").
        drawFrame(activity)
        assertEquals(emptyList<String>(), idNameTexts(activity.window.decorView))
        // The distance reads in its unit (it read "6 Distance unit metric"), and the history's row says what its tap opens.
        assertTrue(ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "6 km", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertEquals("History", activity.findViewById<TextView>(R.id.see_history).text.toString())
    }
}
