package velrato.android.virtuagym.presentation.screen.activity.detail.view

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.swipe
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.shownText
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R

/** The detail of a synced activity, opened as Navigator.openActivityDetail opens it, shows its definition and the member's earlier ones of it. */
@RunWith(RobolectricTestRunner::class)
class ActivityDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** Signs the member in with the activities [activities] (of the definition [definition], by remote id) synced, and opens the detail of the first. */
    private fun openDetail(definitionId: Long, definition: Map<String, Any>, activities: List<Map<String, Any>>): ActivityDetailActivity {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", definitionId, obj(*definition.toList().toTypedArray()), owner = 0)
        activities.forEachIndexed { i, a -> store.put("activity", 8001L + i, obj(*(a + mapOf("act_id" to definitionId, "user_id" to account.id, "timestamp" to store.now() - 86_400L * (i + 1), "done" to true)).toList().toTypedArray()), account.id) }
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val localId = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM actinst WHERE actinstid = 8001", null).use { it.moveToFirst(); it.getLong(0) }

        val intent = ActivityDetailActivity.createIntent(app, localId, definitionId, ActivityFlowConfig.Builder().build())
        val activity = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get().also(::drawFrame)
        deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.toolbar.title.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(localId, activity.presenter.activityEditableData.activityInfo.activityLocalId)
        return activity
    }

    @Test
    fun showsTheActivityAndItsHistory() {
        val activity = openDetail(5001, mapOf("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"),
            (1..2).map { mapOf("distance" to 5.0 + it, "duration" to 1800L, "kcal" to 400L) })
        assertEquals("Running", activity.binding.toolbar.title.toString())
        assertEquals(View.VISIBLE, activity.binding.previousStatsView.visibility)
        // The raised button, which this screen never uses, stays hidden (it read "raised button").
        drawFrame(activity)
        assertEquals(emptyList<String>(), idNameTexts(activity.window.decorView))
        // The distance reads in its unit (it read "6 Distance unit metric"), and the history's row says what its tap opens.
        assertTrue(ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "6 km", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertEquals("History", activity.findViewById<TextView>(R.id.see_history).text.toString())
    }

    /** A strength activity's detail is taller than the screen: swipes up inside its scroll view bring the muscle groups and difficulty titles, laid out below the screen's edge, on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun swipesBringTheLowerTitlesOnScreen() {
        val activity = openDetail(5002, mapOf("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"),
            listOf(mapOf("reps" to listOf(3, 3), "weights" to listOf(0, 0))))
        val titles = listOf(activity.binding.primaryMuscleGroupsTitle, activity.binding.activityDifficultyTitle)
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        fun onScreen(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && view.height > 0 && screen.contains(it) }
        assertFalse(titles.any(::onScreen))

        val list = Rect().also { activity.binding.scrollView.getGlobalVisibleRect(it) }
        assertTrue("the scroll view is $list", list.height() > 100)
        repeat(6) {
            if (titles.all(::onScreen)) return@repeat
            swipe(activity, list.exactCenterX(), list.bottom - 10, list.top + 10)
            drawFrame(activity)
        }
        assertTrue(titles.all(::onScreen))
        assertEquals("Novice", activity.binding.activityDifficultyTitle.text.toString())
    }

    /**
     * A strength activity's editor, as the detail opens it: its add-set button reads its word, and the rest sheet of a
     * set reads its buttons' words, with a backward and a forward arrow that differ.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun strengthEditorAndRestSheetReadTheirWords() {
        val detail = openDetail(5002, mapOf("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"),
            listOf(mapOf("reps" to listOf(3, 3), "weights" to listOf(0, 0))))
        // A tap on the first set opens the editor, a tap on its rest the rest sheet.
        val set = detail.binding.tordeZaView.findViewWithTag<View>(0)
        val list = Rect().also { detail.binding.scrollView.getGlobalVisibleRect(it) }
        repeat(6) { if (!Rect().let { set.getGlobalVisibleRect(it) && it.height() == set.height }) { swipe(detail, list.exactCenterX(), list.bottom - 10, list.top + 10); drawFrame(detail) } }
        tap(set)
        val editor = ScreenLauncher().launch<ActivityEditorActivity>(shadowOf(detail).nextStartedActivity)
        assertEquals(emptyList<String>(), idNameTexts(editor.binding.strengthEditor))
        assertEquals(editor.getString(R.string.add_set), editor.binding.strengthEditor.addSetButton.text.toString())
        tap(editor.binding.strengthEditor.findViewById(R.id.rest_value_input_background))
        idleUntil(5) { editor.supportFragmentManager.findFragmentByTag("rest_selection")?.view != null }
        val sheet = editor.supportFragmentManager.findFragmentByTag("rest_selection") as ActivityRestSelectionBottomSheetFragment
        val window = sheet.dialog!!.window!!.decorView
        assertEquals(emptyList<String>(), idNameTexts(window))
        assertEquals(listOf(editor.getString(R.string.apply_to_all), editor.getString(R.string.ok)), listOf(sheet.binding.applyToAllTextButton.text.toString(), sheet.binding.okButton.text.toString()))
        assertTrue((sheet.binding.arrowBackward as android.widget.ImageView).drawable.constantState != (sheet.binding.arrowForward as android.widget.ImageView).drawable.constantState)
    }

    /**
     * A strength activity's editor, opened from its detail: the add-set row, tapped up to ten sets and once more,
     * shows the limit banner with its words inside the window, above the sets' rows, gone after its four seconds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anEleventhSetShowsTheLimitBannerThenItGoes() {
        val detail = openDetail(5002, mapOf("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"),
            listOf(mapOf("reps" to listOf(3, 3), "weights" to listOf(0, 0))))
        val set = detail.binding.tordeZaView.findViewWithTag<View>(0)
        val list = Rect().also { detail.binding.scrollView.getGlobalVisibleRect(it) }
        repeat(6) { if (!Rect().let { set.getGlobalVisibleRect(it) && it.height() == set.height }) { swipe(detail, list.exactCenterX(), list.bottom - 10, list.top + 10); drawFrame(detail) } }
        tap(set)
        val editor = ScreenLauncher().launch<ActivityEditorActivity>(shadowOf(detail).nextStartedActivity)
        val addSet = editor.binding.strengthEditor.findViewById<View>(R.id.add_set_button_background)
        // The add-set row is at the editor's top; a swipe down brings it back once the new sets scrolled it away.
        fun tapAddSet() { drawFrame(editor); if (!addSet.getGlobalVisibleRect(Rect())) { swipe(editor, 540f, 600, 1500); drawFrame(editor) }; tap(addSet) }
        repeat(8) { tapAddSet() }
        assertEquals(10, editor.presenter.activityEditableData.sets.size)
        tapAddSet()
        val banner = editor.binding.setLimitMessage.findViewById<TextView>(R.id.confirmation)
        idleUntil(5) { banner.isShown && banner.alpha == 1f }
        drawFrame(editor)
        val shown = Rect()
        assertTrue(banner.isShown && banner.getGlobalVisibleRect(shown))
        assertEquals(editor.getString(R.string.max_sets_reached), banner.text.toString())
        assertTrue("$shown", shown.height() == banner.height && shown.bottom < editor.window.decorView.height)
        // The add-set row keeps its size at ten sets, so the first set's row stays on screen below it.
        val firstSet = editor.binding.strengthEditor.setsContainer.getChildAt(0)
        assertTrue(Rect().let { firstSet.getGlobalVisibleRect(it) && it.height() == firstSet.height })
        idleUntil(10) { !banner.isShown }
        assertFalse(banner.isShown)
        assertEquals(10, editor.presenter.activityEditableData.sets.size)
    }

    /**
     * A cardio activity synced with no distance and no duration, in its editor opened from the detail's distance: the
     * distance confirmed at 0 (a touch on it, then on the calories) makes the speed 0, not NaN (0 km over 0 s), in the
     * editor's data and its speed field, and in the data that saving hands back to be stored.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aZeroDistanceOverAZeroDurationGivesSpeedZero() {
        val detail = openDetail(5001, mapOf("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"),
            listOf(mapOf("distance" to 0.0, "duration" to 0L, "kcal" to 0L)))
        val list = Rect().also { detail.binding.scrollView.getGlobalVisibleRect(it) }
        fun distance() = shownText(detail.binding.cardioDataView, detail.getString(R.string.distance))
        repeat(6) { if (distance()?.let { v -> Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } } != true) { swipe(detail, list.exactCenterX(), list.bottom - 10, list.top + 10); drawFrame(detail) } }
        tap(distance()!!)
        val editor = ScreenLauncher().launch<ActivityEditorActivity>(shadowOf(detail).nextStartedActivity)
        val cardio = editor.binding.cardioEditor
        tap(cardio.findViewById(R.id.distance_input_background))
        tap(cardio.findViewById(R.id.calories_input_background))
        assertEquals(0f, editor.presenter.activityEditableData.speed.value, 0f)
        assertEquals("0.0", cardio.findViewById<TextView>(R.id.speed_input_text).text.toString())
        tap(editor.binding.saveButton)
        idleUntil(5) { editor.isFinishing }
        val saved = shadowOf(editor).resultIntent.getSerializableExtra("extra_editable_data") as ActivityEditableData
        assertEquals(0f, saved.speed.value, 0f)
    }

    /**
     * A cardio activity's editor, opened from its detail's distance: 120 typed as its seconds (a touch on them, then
     * on the calories) carries into the minutes, 0:02:00 in its fields and its data (one minute was carried, 0:01:60,
     * and the fields read 0:01:59).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun secondsPastAMinuteCarryIntoTheMinutes() {
        val detail = openDetail(5001, mapOf("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"),
            listOf(mapOf("distance" to 0.0, "duration" to 0L, "kcal" to 0L)))
        val list = Rect().also { detail.binding.scrollView.getGlobalVisibleRect(it) }
        fun distance() = shownText(detail.binding.cardioDataView, detail.getString(R.string.distance))
        repeat(6) { if (distance()?.let { v -> Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } } != true) { swipe(detail, list.exactCenterX(), list.bottom - 10, list.top + 10); drawFrame(detail) } }
        tap(distance()!!)
        val editor = ScreenLauncher().launch<ActivityEditorActivity>(shadowOf(detail).nextStartedActivity)
        val cardio = editor.binding.cardioEditor
        fun field(id: Int) = cardio.findViewById<TextView>(id)
        tap(cardio.findViewById(R.id.seconds_input_background))
        field(R.id.seconds_text).text = "120"
        tap(cardio.findViewById(R.id.calories_input_background))
        assertEquals(listOf("0", "2", "0"), listOf(R.id.hours_text, R.id.minutes_text, R.id.seconds_text).map { field(it).text.toString() })
        assertEquals(listOf(0, 2, 0), editor.presenter.activityEditableData.duration.let { listOf(it.hours, it.minutes, it.seconds) })
    }
}
