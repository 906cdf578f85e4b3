package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import android.widget.ImageButton
import androidx.work.WorkManager
import org.robolectric.Robolectric
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idNameTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenterSubscribeDayItemClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.swipe
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The workout editor, opened on a workout that the member created in the workout browser. */
@RunWith(RobolectricTestRunner::class)
class JalsaRelActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The workout browser with one workout the member created, and that workout's editor as the browser opens it. */
    private fun openEditorOnACreatedWorkout(): Pair<WorkoutOverviewActivity, JalsaRelActivity> {
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val browser = screens.launch<WorkoutOverviewActivity>()
        // The create-workout flow stores a new workout and opens the editor on it.
        browser.presenter.onCreateWorkoutClicked()
        idleUntil { shadowOf(browser).peekNextStartedActivity() != null }
        return browser to ScreenLauncher().launch(shadowOf(browser).nextStartedActivity)
    }

    @Test
    fun opensTheCreatedWorkout() {
        SignedInMember.signIn(webApi.standIn)
        val editor = openEditorOnACreatedWorkout().second
        assertFalse(editor.isFinishing)
        assertTrue(editor.dayAdapter.itemCount > 0)
        // The editor reads its words, not its layout's ("button add", "starting weights toggle").
        drawFrame(editor)
        assertEquals(emptyList<String>(), idNameTexts(editor.window.decorView))
        // A member's editor has no starting weights (its switch shows only in a coaching build with the setting on).
        assertFalse(editor.binding.startingWeightsToggle.isShown)
    }

    @Test
    fun addedExercisesShowInTheDayAndInTheSavedWorkoutsDetailInTheOrderDragged() {
        for ((id, name) in listOf(5002 to "Push up", 5003 to "Squat")) {
            webApi.store.put("activity_definition", id.toLong(), obj("name" to name, "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "$id.png"), owner = 0)
        }
        SignedInMember.signIn(webApi.standIn)
        val (overview, editor) = openEditorOnACreatedWorkout()
        // The exercises go to a second day; the empty first day is left out, and saving numbers the days from 0 again.
        val days = editor.binding.jalsaRelListDays
        idleUntil { days.scrollToPosition(1); days.findViewHolderForAdapterPosition(1) is JalsaRelAddDayItemViewHolder }
        (days.findViewHolderForAdapterPosition(1) as JalsaRelAddDayItemViewHolder).binding.colorBackground.performClick()
        idleUntil { editor.dayAdapter.itemCount == 3 }

        // Each exercise is added on its own: the add button opens the activity browser, a tap picks one.
        for (definitionId in listOf(5003L, 5002L)) {
            editor.binding.buttonAdd.performClick()
            val browserIntent = shadowOf(editor).nextStartedActivityForResult
            val picker = ScreenLauncher().launch<ActivityBrowserActivity>(browserIntent.intent)
            idleUntil { picker.listAdapter!!.items.any { (it as? ActivityBrowserItem)?.itemId == definitionId } }
            picker.onItemClicked(picker.listAdapter!!.items.filterIsInstance<ActivityBrowserItem>().first { it.itemId == definitionId })
            val added = editor.activityAdapter.itemCount
            shadowOf(editor).receiveResult(browserIntent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            idleUntil { editor.activityAdapter.itemCount > added }
        }
        assertEquals(listOf(5003L, 5002L), editor.activityAdapter.items.map { (it as ActivityListItem).activity!!.definitionRemoteId })
        // A drag (as the list's touch helper reports it) puts the second exercise first.
        editor.onItemMoved(1, 0)
        editor.onDragCompleted()
        val dragged = editor.activityAdapter.items.map { (it as ActivityListItem).activity!!.localId }
        val db = CommonInjector.applicationComponent.sqliteDatabase
        val stored = { db.rawQuery("SELECT _id FROM actinst ORDER BY ord", null).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() } }
        idleUntil { stored() == dragged }
        // Both checked and linked (the action mode's link) are stored as one group, the first linked to the next; unlinking splits them.
        val links = { db.rawQuery("SELECT linked_to_next_in_order FROM actinst ORDER BY ord", null).use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() } }
        editor.activityAdapter.items.forEach { editor.onCheckedChanged(it as JalsaRelActivityItem, true) }
        editor.presenter.link()
        idleUntil { editor.activityAdapter.items.singleOrNull() is LinkedActivitiesJalsaRelListItem }
        assertEquals(listOf(1, 0), links())
        editor.onItemClicked(editor.activityAdapter.items.single() as LinkedActivitiesJalsaRelListItem, 0)
        editor.presenter.unlink()
        idleUntil { editor.activityAdapter.itemCount == 2 }
        assertEquals(listOf(0, 0), links())

        // Saving closes the editor; the workout browser opens the saved workout's detail.
        editor.finish()
        idleUntil { editor.isFinishing }
        shadowOf(overview).receiveResult(editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val detail = ScreenLauncher().launch<WorkoutDetailActivity>(shadowOf(overview).nextStartedActivity)
        idleUntil { detail.adapter.items.any { it is WorkoutDetailActivityItem } }
        assertEquals(listOf(5002L, 5003L), detail.adapter.items.filterIsInstance<WorkoutDetailActivityItem>().map { it.activity!!.definitionRemoteId })
        assertEquals(listOf(0, 0), detail.adapter.items.filterIsInstance<WorkoutDetailActivityItem>().map { it.activity!!.planDayIndex })
    }

    /** A tapped day (the day list's click handler) is shown, and kept with the other days. */
    @Test
    fun aTappedDayIsSelectedAndKept() {
        SignedInMember.signIn(webApi.standIn)
        val editor = openEditorOnACreatedWorkout().second
        val days = editor.binding.jalsaRelListDays
        idleUntil { days.scrollToPosition(1); days.findViewHolderForAdapterPosition(1) is JalsaRelAddDayItemViewHolder }
        (days.findViewHolderForAdapterPosition(1) as JalsaRelAddDayItemViewHolder).binding.colorBackground.performClick()
        idleUntil { editor.dayAdapter.itemCount == 3 }
        val firstDay = editor.presenter.daysInteractor.dayListItems.filterIsInstance<JalsaRelDayListItem>().first()
        runBlocking { JalsaRelPresenterSubscribeDayItemClickedClosure(editor.presenter).invoke(firstDay) }
        assertEquals(3, editor.dayAdapter.itemCount)
        assertEquals(0, editor.presenter.daysInteractor.selectedDayIndex)
    }

    /** The workout's name field lies at the editor's top, under the toolbar, above the days list and the Add activity button, and takes a touch. */
    @Test
    fun theNameFieldLiesAboveTheDaysList() {
        SignedInMember.signIn(webApi.standIn)
        val editor = openEditorOnACreatedWorkout().second
        drawFrame(editor)
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(editor.binding.toolbar) < top(editor.binding.name) && top(editor.binding.name) < top(editor.binding.jalsaRelListDays) && top(editor.binding.name) < top(editor.binding.buttonAdd))
        tap(editor.binding.name)
        assertTrue(editor.binding.name.isFocused)
    }

    /** The editor shows the workout's name and a picture selected; a gallery picture picked through the add card and a new name are saved with it. */
    @Test
    fun savesTheNameAndAGalleryPicture() {
        SignedInMember.signIn(webApi.standIn)
        val editor = openEditorOnACreatedWorkout().second
        idleUntil { editor.imageAdapter.itemCount > 0 }
        assertEquals("New workout", editor.binding.name.text.toString())
        assertEquals(1, editor.imageAdapter.currentList.count { it.isSelected })
        val strip = editor.binding.workoutImagesList
        val last = editor.imageAdapter.itemCount - 1
        idleUntil { strip.scrollToPosition(last); strip.findViewHolderForAdapterPosition(last) != null }
        tap((strip.findViewHolderForAdapterPosition(last) as JalsaRelImagesAdapter.WorkoutImageViewHolder).binding.addImageHolder)
        val gallery = shadowOf(editor).nextStartedActivityForResult
        val picture = File(editor.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idleUntil { editor.imageAdapter.currentList.firstOrNull()?.localThumbnail != null }
        assertTrue(editor.imageAdapter.currentList.first().isSelected)
        editor.binding.name.setText("Core day")
        editor.finish()
        idleUntil { editor.isFinishing }
        val db = CommonInjector.applicationComponent.sqliteDatabase
        val stored = db.rawQuery("SELECT name, thumbnail FROM plan", null).use { c -> c.moveToFirst(); c.getString(0) to c.getString(1) }
        assertEquals("Core day" to webApi.store.uploads.keys.single(), stored)
    }

    /**
     * A member's plan renamed in the editor (opened by the plan detail's Edit) reaches the web API with the sync that the
     * diary queues each time it is left (the dirty-activity sync; the member build's full sync sends no plans), and once:
     * leaving the diary again sends it no second time, and the old version is deleted on the server.
     */
    @Test
    fun aRenamedPlanReachesTheServerOnceWhenTheDiaryIsLeft() {
        val store = webApi.store
        val member = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5002, obj("name" to "Planks", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "planks.png"), owner = 0)
        store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(10), "weights" to listOf(0), "template" to true), member.id)
        store.put("plan", 7001, obj("name" to "Core day", "description" to "Planks", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L, "thumb" to "workout_2.jpg"), member.id)
        SignedInMember.signIn(webApi.standIn)
        val db = CommonInjector.applicationComponent.sqliteDatabase
        val localId = { db.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { if (it.moveToFirst()) it.getLong(0) else null } }
        idleUntil(60) { localId() != null }
        val local = localId()!!
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(local, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        idleUntil { detail.editVisible }
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val editor = ScreenLauncher().launch<JalsaRelActivity>(shadowOf(detail).nextStartedActivity)
        idleUntil { editor.binding.name.text.toString() == "Core day" }
        tap(editor.binding.name)
        editor.binding.name.setText("Core day 2")
        tap(editor.binding.toolbar.touchables.first { it is ImageButton })
        idleUntil { editor.isFinishing }

        screens.navigator.openDiary(Timestamp.now(), null)
        val diary = Robolectric.buildActivity(DiaryActivity::class.java, screens.opened()).setup()
        // The diary queues its sync as the app's default work, which is dropped while other default work is still to run.
        val dirtySync = FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type
        val work = { WorkManager.getInstance(editor).getWorkInfosForUniqueWork(dirtySync.syncType.type).get() }
        for (exit in 1..2) {
            idleUntil(60) { work().all { it.state.isFinished } }
            val before = work().map { it.id }
            diary.pause()
            idleUntil(60) { work().any { it.id !in before && it.state.isFinished && it.tags.contains(dirtySync.workerClass.name) } }
            diary.resume()
        }
        val named = store.rows("plan").filter { it.data["name"] == "Core day 2" }
        assertEquals("${webApi.standIn.log}", listOf("workout_2.jpg"), named.map { it.data["thumb"] })
        // The edited plan took the old one's place on the server, under the id the phone now holds.
        val phoneId = db.rawQuery("SELECT planid FROM plan WHERE _id = ?", arrayOf("$local")).use { it.moveToFirst(); it.getString(0) }
        assertEquals(listOf(phoneId), store.rows("plan").filter { it.owner == member.id && !it.deleted }.map { it.key })
    }

    /**
     * The starting-weights switch in a coaching build with enable_training_plan_weights on: the coach's
     * workout with 20 kg sets opens with it on; turned off it keeps the sets' weights (it set them all to 0 at once), and
     * turned on it asks first with the starting weights prompt ("Enable"), whose Cancel turns it off again.
     */
    @Test
    @Config(shadows = [CoachingBuild::class])
    fun theStartingWeightsSwitchKeepsTheWeightsAndAsksBeforeTurningOn() {
        val store = webApi.store
        store.systemSettings["enable_training_plan_weights"] = true
        val coach = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Cora", "birthday" to "15-06-1985"))
        store.membersOf(coach.id).single().role = "coach"
        store.put("activity_definition", 5002, obj("name" to "Squat", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "squat.png"), owner = 0)
        store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(10, 10), "weights" to listOf(20, 20), "template" to true), coach.id)
        store.put("plan", 7001, obj("name" to "Legs", "description" to "Squats", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L, "thumb" to "workout_2.jpg"), coach.id)
        SignedInMember.signIn(webApi.standIn)
        val db = CommonInjector.applicationComponent.sqliteDatabase
        val localId = { db.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { if (it.moveToFirst()) it.getLong(0) else null } }
        idleUntil(60) { localId() != null }
        val screens = ScreenLauncher()
        screens.navigator.openJalsaRel(localId()!!, Timestamp.now())
        val editor = screens.launch<JalsaRelActivity>()
        val switch = editor.binding.startingWeightsToggle
        idleUntil { switch.isShown && switch.isChecked }
        // The switch lies under the workout's fields: a swipe up brings it on screen.
        drawFrame(editor)
        swipe(editor, 160f, 400, 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fun weights() = editor.presenter.daysInteractor.activitiesByDay.values.flatten().flatMap { it.sets }.map { it.weight.value }
        assertEquals(listOf(20f, 20f), weights())

        tap(switch)
        assertFalse(switch.isChecked)
        assertEquals(listOf(20f, 20f), weights())
        tap(switch)
        val prompt = ShadowDialog.getLatestDialog() as PromptDialog
        assertTrue(prompt.isShowing)
        assertEquals(editor.getString(R.string.enable), prompt.positiveButton.text.toString())
        prompt.negativeButton.performClick()
        assertFalse(switch.isChecked)
        assertEquals(listOf(20f, 20f), weights())
    }
}
