/*
 * Seeds webApi's store with an account, a cardio definition that has distance and GPS (5001), and
 * three of its activities. It then signs in and waits until the default sync's unique work has
 * finished. Only after that does it open ActivityHistoryActivity for that definition, pump the
 * main looper until the filter button shows, and check both adapters and the selected filter
 * label.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The history of a cardio activity, opened as ActivityDetailHistoryPresenter.onSeeHistoryClicked opens it, lists the member's synced activities of that definition. */
@RunWith(RobolectricTestRunner::class)
class ActivityHistoryActivityTest {
    /**
     * Not signed in at the start, so the account exists in the store with SignedInMember's
     * credentials before signIn is called.
     */
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun showsTheHistoryOfACardioActivity() {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0), owner = 0)
        // For i from 1 to 3, the timestamps step back by 86 400 per i, giving three distinct times
        // with distances 6.0, 7.0 and 8.0.
        for (i in 1..3) store.put("activity", 8000 + i, obj("act_id" to 5001L, "user_id" to account.id, "timestamp" to store.now() - 86_400L * i,
            "done" to true, "distance" to 5.0 + i, "duration" to 1800L, "kcal" to 400L), account.id)
        // Sign-in comes after the store is filled; the wait below then covers the sync's unique
        // work.
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var deadline = System.currentTimeMillis() + 60_000
        // all on an empty list is true, so the loop ends at once if no work of that name is listed
        // yet; otherwise it waits up to 60 s.
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)

        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityHistoryActivity::class.java)
            .putExtra("extra_activity_local_id", -1L)
            .putExtra("extra_activity_definition_remote_id", 5001L)
        // The definition is chosen by its remote id 5001, which matches the definition seeded
        // above.
        val activity = Robolectric.buildActivity(ActivityHistoryActivity::class.java, intent).setup().get().also(::drawFrame)
        deadline = System.currentTimeMillis() + 10_000
        // The filter button being shown is taken as the sign that the history has loaded.
        while (!activity.binding.filterButton.isShown && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // One graph item per seeded activity.
        assertEquals(3, activity.graphAdapter.items.size)
        assertEquals(3, activity.listAdapter.items.size)
        // The cardio filters of a definition with distance; the first one is applied.
        assertEquals(activity.resources.getStringArray(velrato.android.virtuagym.pro.huxsport.R.array.activity_statistics_cardio_has_distance_filters)[0],
            activity.binding.selectedText.text.toString())
    }
}
