package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.J
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration
import java.util.Calendar
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.playUntil
import velrato.android.virtuagym.presentation.screen.tap

/** On a phone's screen (1080x1920), where the screen's taps are touches through the window. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TrainingDetailsActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    private fun forwarded(intent: Intent): Intent = intent.getParcelableExtra("extra_forward_intent") ?: intent

    /**
     * Signs in a member with the activities of [definitions] (id to definition) today (or [at]), each a second after the one
     * before (as rows added one after another), each with the [values] of its index, once the sign-in's sync brought them.
     */
    private fun signInWith(vararg definitions: Pair<Int, J>, at: Long = Timestamp.now().startOfDay().timeInMillis / 1000, values: (Int) -> J = { obj("distance" to 5.0, "duration" to 1800L, "kcal" to 400L) }) {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        for ((index, definition) in definitions.withIndex()) {
            webApi.store.put("activity_definition", definition.first, definition.second, owner = 0)
            webApi.store.put("activity", 8001 + index, obj("act_id" to definition.first.toLong(), "user_id" to member.id, "timestamp" to at + index, "done" to false,
                "order" to index + 1L).apply { putAll(values(index)) }, member.id)
        }
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
    }

    /**
     * The training details of a day with one synced activity (of a definition without a thumbnail),
     * opened from the diary's activities row: a member who never chose a display density gets the
     * density onboarding first, which carries the details' intent on; the details list the
     * activity, and a tap on its row opens the activity player, whose changes they show on return.
     */
    @Test
    fun opensTodaysTrainingAfterTheDensityOnboarding() {
        signInWith(5001 to obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0))

        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.now(), null)
        val diary = screens.launch<DiaryActivity>()
        idleUntil { diary.adapter.items.any { it is DiaryActivitiesItem } }
        diary.presenter.onItemClicked(diary.adapter.items.first { it is DiaryActivitiesItem })
        idleUntil { shadowOf(diary).peekNextStartedActivity() != null }
        val intent = forwarded(shadowOf(diary).nextStartedActivity)
        assertEquals(TrainingDetailsActivity::class.java.name, intent.component!!.className)
        val details = screens.launch<TrainingDetailsActivity>(intent)
        assertFalse(details.isFinishing)

        idleUntil { details.adapter.items.any { it is ActivityDiaryDayItem } }
        // A frame lays the row out in the list (the list had no room left under the views above it).
        drawFrame(details)
        // The day's start button says so; the buttons that today doesn't use stay hidden (they read their ids' names).
        assertEquals(emptyList<String>(), idNameTexts(details.window.decorView))
        assertEquals(details.getString(R.string.start_workout), details.binding.primaryButton.text.toString())
        val row = details.list.findViewHolderForAdapterPosition(details.adapter.items.indexOfFirst { it is ActivityDiaryDayItem }) as TrainingDetailsActivityItemViewHolder
        tap(row.binding.detailText)
        idleUntil { shadowOf(details).peekNextStartedActivityForResult() != null }
        val started = shadowOf(details).nextStartedActivityForResult
        assertEquals(ActivityPlayerActivity::class.java.name, started.intent.component!!.className)

        // Done in the player: back in the details the activity shows done; closing them hands the day back to the diary.
        val player = screens.launch<ActivityPlayerActivity>(started.intent)
        idleUntil { runCatching { player.presenter.playerPresenter.playlist; player.presenter.selectedActivityEditableData }.isSuccess }
        player.bindingControls.playerDoneButton.performClick()
        val db = CommonInjector.applicationComponent.sqliteDatabase
        idleUntil { db.rawQuery("SELECT done FROM actinst WHERE actinstid = 8001", null).use { it.moveToFirst() && it.getInt(0) == 1 } }
        player.finish()
        shadowOf(details).receiveResult(started.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        idleUntil { (details.adapter.items.firstOrNull { it is ActivityDiaryDayItem } as ActivityDiaryDayItem?)?.isDone == true }
        assertTrue((details.adapter.items.first { it is ActivityDiaryDayItem } as ActivityDiaryDayItem).isDone)
        details.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertNotNull(shadowOf(details).resultIntent.getSerializableExtra("extra_timestamp"))
    }

    /**
     * Today's two activities, through the screen's buttons: Start plays the first in the player
     * (auto play) and the workout is under way; leaving asks to stop it, and OK closes the screen.
     * Started again, the button finishes it: with none done the sheet offers to mark everything
     * done, which stores the training session of both and opens its summary.
     */
    @Test
    fun startsStopsAndFinishesTodaysWorkout() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "has_distance" to 1, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0))
        fun start(): TrainingDetailsActivity {
            val details = openDetails(Timestamp.now())
            idleUntil { details.binding.primaryButton.isShown }
            details.binding.primaryButton.performClick()
            val player = shadowOf(details).nextStartedActivity
            assertTrue(player.getBooleanExtra("extra_activity_detail_auto_play", false))
            assertEquals(0, (player.getSerializableExtra("extra_activity_player_flow_config") as ActivityPlayerFlowConfig).startIndex)
            shadowOf(details).receiveResult(player, Activity.RESULT_CANCELED, null)
            idleUntil { details.binding.primaryButton.isShown }
            assertEquals(details.getString(R.string.finish_training), details.binding.primaryButton.text.toString())
            return details
        }
        fun sheet(details: TrainingDetailsActivity) = details.confirmationSheet.also { sheet -> idleUntil { sheet.isResumed } }

        val stopped = start()
        stopped.binding.toolbar.touchables.first { it is ImageButton }.performClick()
        assertFalse(stopped.isFinishing)
        sheet(stopped).positiveButton.performClick()
        idleUntil { stopped.isFinishing }
        assertTrue(stopped.isFinishing)

        val finished = start()
        finished.binding.primaryButton.performClick()
        assertEquals(finished.getString(R.string.mark_manually), sheet(finished).negativeButton.text.toString())
        finished.confirmationSheet.positiveButton.performClick()
        idleUntil { shadowOf(finished).peekNextStartedActivity() != null }
        val summary = shadowOf(finished).nextStartedActivity
        assertEquals(TrainingSummaryActivity::class.java.name, summary.component!!.className)
        assertEquals(2, count("SELECT COUNT(*) FROM training_session_activity_instance t JOIN actinst a ON a._id = t.local_id WHERE t.training_session_guid = ? AND a.done = 1",
            summary.getStringExtra("extra_session_guid")!!))
    }

    private fun openDetails(day: Timestamp): TrainingDetailsActivity {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingDetails(day, TrainingDetailsDisplayState.SINGLE)
        val details = screens.launch<TrainingDetailsActivity>(forwarded(screens.opened()))
        idleUntil { details.adapter.items.any { it is ActivityDiaryDayItem } }
        return details.also { drawFrame(it) }
    }

    /** Row [index] as the list shows it, once the list has been laid out again (a selection rebinds its rows). */
    private fun row(details: TrainingDetailsActivity, index: Int): TrainingDetailsActivityItemViewHolder {
        drawFrame(details)
        return details.list.findViewHolderForAdapterPosition(index) as TrainingDetailsActivityItemViewHolder
    }

    /** A finger's tap on the text [text] in [root] (the bottom menu's labels), once the menu has slid in. */
    private fun touch(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(find(root)!!)
    }

    /** A finger held on the name of row [index], as a long press. */
    private fun hold(details: TrainingDetailsActivity, index: Int) = tap(row(details, index).binding.detailText, 600)

    private fun count(sql: String, vararg args: String) = CommonInjector.applicationComponent.sqliteDatabase.rawQuery(sql, args).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Selecting today's rows: a finger held on a row selects it, a tap on
     * another adds it; the select-all box and its label show while selecting and read "Deselect all" once all are
     * selected; the bar's "Mark as done" (a touch on its label) stores both done and ends selecting, the title back, the
     * select-all box gone; select-all and the bar's Delete remove both, and the day is left empty, with no start button.
     */
    @Test
    fun selectsRowsAndMarksThemDoneOrDeletesThem() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0))
        val details = openDetails(Timestamp.now())
        fun selected() = details.presenter.selectInteractor.selector.getSelectedItems().size
        hold(details, 0)
        assertEquals(1, selected())
        assertEquals(listOf(true, "Select all"), listOf(details.binding.selectAllText.isShown, details.binding.selectAllText.text.toString()))
        tap(row(details, 1).binding.detailText)
        assertEquals(2, selected())
        assertTrue(details.binding.selectAllCheckbox.isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(details)
        assertTrue(row(details, 0).binding.checkbox.isChecked)
        assertEquals("2 selected", details.supportActionBar!!.title)
        assertEquals("Deselect all", details.binding.selectAllText.text.toString())

        touch(details.binding.bottomMenu, details.getString(R.string.mark_as_done))
        idleUntil { !details.isSelectMode }
        assertEquals(2, count("SELECT COUNT(*) FROM actinst WHERE actinstid IN (8001, 8002) AND done = 1"))
        assertNotEquals("2 selected", details.supportActionBar!!.title)
        assertFalse(details.binding.selectAllCheckbox.isShown || details.binding.selectAllText.isShown)

        hold(details, 0)
        tap(details.binding.selectAllCheckbox)
        assertEquals(2, selected())
        touch(details.binding.bottomMenu, details.getString(R.string.menu_delete_screens1))
        idleUntil { details.binding.emptyState.isShown }
        assertFalse(details.binding.primaryButton.isShown)
        assertEquals(0, count("SELECT COUNT(*) FROM actinst WHERE actinstid IN (8001, 8002) AND deleted = 0"))
    }

    /**
     * Move's date picker: both buttons read, and a later day than the one shown can be picked; the
     * row is stored there.
     */
    @Test
    fun movesTodaysRowToALaterDay() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0))
        val details = openDetails(Timestamp.now())
        hold(details, 0)
        touch(details.binding.bottomMenu, details.getString(R.string.menu_move_screens1))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(listOf("OK", "Cancel"), listOf(picker.binding.buttonOk.text.toString(), picker.binding.buttonCancel.text.toString()))
        val tomorrow = Timestamp.now().plusDays(1)
        tomorrow.toCalendar().let { picker.datePicker.updateDate(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }
        picker.binding.buttonOk.performClick()
        fun moved() = count("SELECT COUNT(*) FROM actinst WHERE actinstid = 8001 AND timestamp >= ?", tomorrow.startOfDay().timeInMillis.toString())
        idleUntil { moved() == 1 }
        assertEquals(1, moved())
    }

    /**
     * Tomorrow's training moved to today with its "Scheduled" button, whatever the hour: the activity reads not done, its training session is open, and the screen offers "Start workout".
     */
    @Test
    fun movesTomorrowsTrainingToToday() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), at = webApi.store.now() + 86_400)
        val details = openDetails(Timestamp.now().plusDays(1))
        details.binding.roundedButton.performClick()
        idleUntil { details.binding.primaryButton.isShown }
        assertEquals(details.getString(R.string.start_workout), details.binding.primaryButton.text.toString())
        assertTrue(details.binding.primaryButton.isShown)
        assertEquals(1, count("SELECT COUNT(*) FROM actinst WHERE actinstid = 8001 AND done = 0"))
        assertEquals(1, count("SELECT COUNT(*) FROM training_session WHERE guid = ? AND timestamp_completed IS NULL", details.presenter.trainingSession!!.guid))
    }

    /**
     * A full day: with twelve rows on a phone's screen (the tests' text is smaller than
     * a phone's, so eight fill it there), the day's totals lie on screen and read, and "More" and, while selecting, the
     * select-all box lie on screen and take a finger: More offers the training's options, select-all selects the rows.
     */
    @Test
    fun keepsMoreAndSelectAllOnScreenOnAFullDay() {
        signInWith(*(1..12).map { 5000 + it to obj("name" to "Exercise $it", "type" to 0, "met" to 8.0) }.toTypedArray())
        val details = openDetails(Timestamp.now())
        for ((view, text) in listOf(details.binding.header.kcal to "4800 Kcal", details.binding.header.duration to "360 Duration minutes")) {
            assertTrue(Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height })
            assertEquals(text, view.text.toString())
        }
        tap(details.binding.fab)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        hold(details, 0)
        tap(details.binding.selectAllCheckbox)
        assertEquals(12, details.presenter.selectInteractor.selector.getSelectedItems().size)
    }

    /**
     * "Add activity": a touch on it opens the activity browser, and Sit-up, picked there by touch, is
     * stored on the day and shown last.
     */
    @Test
    fun addsTheActivityPickedInTheBrowser() {
        webApi.store.put("activity_definition", 5009, obj("name" to "Sit-up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "situp.png"), owner = 0)
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0))
        val details = openDetails(Timestamp.now())
        details.list.scrollToPosition(details.adapter.itemCount - 1)
        drawFrame(details)
        tap((details.list.findViewHolderForAdapterPosition(details.adapter.itemCount - 1) as TrainingDetailsButtonDelegateAdapter.ViewHolder).binding.addActivityButton)
        val started = shadowOf(details).nextStartedActivityForResult
        val browser = ScreenLauncher().launch<ActivityBrowserActivity>(started.intent)
        idleUntil { browser.listAdapter!!.items.any { (it as? ActivityBrowserItem)?.itemId == 5009L } }
        touch(browser.binding.activityList, "Sit-up")
        shadowOf(details).receiveResult(started.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        fun titles() = details.adapter.items.filterIsInstance<ActivityDiaryDayItem>().map { it.title }
        idleUntil { titles().size == 2 }
        assertEquals(listOf("Rowing", "Sit-up"), titles())
        assertEquals(1, count("SELECT COUNT(*) FROM actinst WHERE actdefid = 5009 AND deleted = 0"))
    }

    /**
     * Link and unlink: Rowing and Squat, with Burpee between them, each row
     * stored at its own time, linked through the bar become one superset stored and shown first, Burpee after it, each
     * order distinct; a finger held on the superset selects it, and Unlink leaves three single rows in that order.
     */
    @Test
    fun linksRowsThatAreNotNextToEachOther() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0),
            5003 to obj("name" to "Squat", "type" to 0, "met" to 8.0))
        val details = openDetails(Timestamp.now())
        fun stored() = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT actinstid, ord, linked_to_next_in_order FROM actinst ORDER BY ord", null)
            .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getLong(0), c.getLong(1), c.getLong(2)) else null }.toList() }
        hold(details, 0)
        tap(row(details, 2).binding.detailText)
        touch(details.binding.bottomMenu, details.getString(R.string.link))
        idleUntil { details.adapter.items.firstOrNull() is LinkedActivitiesDiaryDayListItem }
        assertEquals(listOf(listOf(8001L, 1L, 1L), listOf(8003L, 2L, 0L), listOf(8002L, 3L, 0L)), stored())
        val superset = details.adapter.items[0] as LinkedActivitiesDiaryDayListItem
        assertEquals(listOf("Rowing", "Squat", "Burpee"), (superset.items + details.adapter.items[1]).map { (it as ActivityDiaryDayItem).title })

        tap(details.list.findViewHolderForAdapterPosition(0)!!.itemView, 600)
        assertTrue(details.presenter.selectInteractor.selector.getSelectedItems().single() is LinkedActivitiesDiaryDayListItem)
        touch(details.binding.bottomMenu, details.getString(R.string.menu_unlink_screens1))
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == 3 }
        assertEquals(listOf("Rowing", "Squat", "Burpee"), details.adapter.items.filterIsInstance<ActivityDiaryDayItem>().map { it.title })
        assertEquals(listOf(listOf(8001L, 1L, 0L), listOf(8003L, 2L, 0L), listOf(8002L, 3L, 0L)), stored())
    }

    /**
     * An activity added inside a planned workout: the platform workout "Full body" planned tomorrow with
     * its detail's button, its training details opened from the diary's card; leaving the diary syncs the plan instance
     * while the details are open, and Sit-up added there reaches the server with the workout's plan instance when the
     * diary is left again (it went with none, as the details kept the ids they were opened with).
     */
    @Test
    fun anActivityAddedInAPlannedWorkoutReachesTheServerWithIt() {
        val store = webApi.store
        for ((id, name) in listOf(5002 to "Push-up", 5003 to "Squat", 5009 to "Sit-up")) {
            store.put("activity_definition", id, obj("name" to name, "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "$id.png"), owner = 0)
        }
        for ((id, definition) in listOf(9001 to 5002L, 9002 to 5003L)) {
            store.put("activity", id, obj("act_id" to definition, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to id - 9000L, "reps" to listOf(10, 10),
                "weights" to listOf(0, 0), "kcal" to 20L, "template" to true), 0)
        }
        store.put("plan", 7001, obj("name" to "Full body", "description" to "Push and squat", "act_days" to listOf(listOf(9001L, 9002L)), "difficulty" to 1L, "goal" to 2L), 0)
        signInWith()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val plan = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { it.moveToFirst(); it.getLong(0) }
        val tomorrow = Timestamp.now().plusDays(1)
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(plan, tomorrow, null)
        val detail = screens.launch<WorkoutDetailActivity>()
        idleUntil { runCatching { detail.presenter.result }.isSuccess }
        tap(detail.buttonBinding.playButton)
        idleUntil { detail.isFinishing }

        screens.navigator.openDiary(tomorrow, null)
        val diary = Robolectric.buildActivity(DiaryActivity::class.java, screens.opened()).setup()
        idleUntil { diary.get().adapter.items.any { it is DiaryWorkoutItem } }
        diary.get().presenter.onItemClicked(diary.get().adapter.items.first { it is DiaryWorkoutItem })
        idleUntil { shadowOf(diary.get()).peekNextStartedActivity() != null }
        val details = ScreenLauncher().launch<TrainingDetailsActivity>(forwarded(shadowOf(diary.get()).nextStartedActivity))
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == 2 }
        // Leaving the diary queues its sync (the dirty-activity sync), which runs once other default work is done.
        val dirtySync = FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type
        val work = { WorkManager.getInstance(details).getWorkInfosForUniqueWork(dirtySync.syncType.type).get() }
        fun leaveDiary() {
            idleUntil(60) { work().all { it.state.isFinished } }
            val before = work().map { it.id }
            diary.pause()
            idleUntil(60) { work().any { it.id !in before && it.state.isFinished && it.tags.contains(dirtySync.workerClass.name) } }
            diary.resume()
        }
        leaveDiary()
        assertEquals(1, store.rows("plan_instance").size)

        details.list.scrollToPosition(details.adapter.itemCount - 1)
        drawFrame(details)
        tap((details.list.findViewHolderForAdapterPosition(details.adapter.itemCount - 1) as TrainingDetailsButtonDelegateAdapter.ViewHolder).binding.addActivityButton)
        val started = shadowOf(details).nextStartedActivityForResult
        val browser = ScreenLauncher().launch<ActivityBrowserActivity>(started.intent)
        idleUntil { browser.listAdapter!!.items.any { (it as? ActivityBrowserItem)?.itemId == 5009L } }
        touch(browser.binding.activityList, "Sit-up")
        shadowOf(details).receiveResult(started.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == 3 }
        leaveDiary()

        val instance = store.rows("plan_instance").single().key.toLong()
        val sent = store.rows("activity").filter { it.data["template"] != true }.associate { (it.data["act_id"] as Number).toLong() to (it.data["plan_inst_id"] as Number?)?.toLong() }
        assertEquals("${webApi.standIn.log}", mapOf(5002L to instance, 5003L to instance, 5009L to instance), sent)
    }

    /** Today's Rowing (2 s), Burpee (2 reps) and Plank (2 s), two seconds' rest after each, as the player's tests play them. */
    private fun signInWithTodaysWorkout() = signInWith(
        5001 to obj("name" to "Rowing", "type" to 0, "has_distance" to 1, "met" to 8.0),
        5002 to obj("name" to "Burpee", "type" to 1, "category" to "strength", "met" to 8.0),
        5003 to obj("name" to "Plank", "type" to 1, "category" to "strength", "time_based" to true, "met" to 4.0)
    ) {
        listOf(obj("distance" to 0.5, "duration" to 2L, "rest_after_exercise" to 2L), obj("reps" to listOf(2), "weights" to listOf(0), "rest_sets" to listOf(2)),
            obj("time_reps" to listOf(2), "time_based" to true, "weights" to listOf(0), "rest_sets" to listOf(2)))[it].apply { put("kcal", 10L) }
    }

    /**
     * A workout played to its end: "Start workout" touched on today's Rowing, Burpee and Plank, the
     * whole list played in the player, which finishes with the training session it stored. Back in the details, they show
     * that session as a completed one: its three rows done, "All activities done", the button opening its summary, which
     * reads "Training summary" (it read "Finish training"); leaving asks nothing (the details were left
     * empty, and leaving asked to discard the recording).
     */
    @Test
    fun aWorkoutPlayedToItsEndShowsItsCompletedSession() {
        signInWithTodaysWorkout()
        val details = openDetails(Timestamp.now())
        idleUntil { details.binding.primaryButton.isShown }
        tap(details.binding.primaryButton)
        val started = shadowOf(details).nextStartedActivityForResult
        val player = Robolectric.buildActivity(ActivityPlayerActivity::class.java, started.intent).setup()
        playUntil(60) { player.get().isFinishing }
        player.pause().stop().destroy()
        val result = shadowOf(player.get()).resultIntent
        shadowOf(details).receiveResult(started.intent, shadowOf(player.get()).resultCode, result)
        fun rows() = details.adapter.items.filterIsInstance<ActivityDiaryDayItem>()
        idleUntil { rows().size == 3 && rows().all { it.isDone } }
        assertEquals(listOf(true, true, true), rows().map { it.isDone })
        assertEquals(details.getString(R.string.all_activities_done), details.binding.statusLabel.text)
        assertEquals(details.getString(R.string.training_summary), details.binding.primaryButton.text.toString())
        tap(details.binding.primaryButton)
        val summary = shadowOf(details).nextStartedActivity
        assertEquals(TrainingSummaryActivity::class.java.name, summary.component!!.className)
        assertEquals((result.getSerializableExtra("extra_activity_player_flow_config") as ActivityPlayerFlowConfig).trainingSessionGuid, summary.getStringExtra("extra_session_guid"))
        details.finish()
        assertTrue(details.isFinishing)
    }

    /**
     * A completed workout's card: today's Rowing and Burpee started, then finished with "Mark everything
     * done"; the diary opened afterwards shows the day's card with the session, and a touch on it opens the session's
     * rows, done (it opened an empty screen), with no heart-rate box or club sharing button and a "Training summary" button
     * that opens the session's summary (both stood over the list, and no button opened the summary). Back
     * from the summary that finishing opened, the details show the session as its card does (they kept
     * the started workout's screen, with no button, the more button and the timer's title shown, no status, the rows
     * without their checks and the header's kcal from before).
     */
    @Test
    fun aCompletedWorkoutsCardOpensItsSession() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0))
        val finished = openDetails(Timestamp.now())
        idleUntil { finished.binding.primaryButton.isShown }
        tap(finished.binding.primaryButton)
        shadowOf(finished).receiveResult(shadowOf(finished).nextStartedActivity, Activity.RESULT_CANCELED, null)
        idleUntil { finished.binding.primaryButton.isShown }
        tap(finished.binding.primaryButton)
        finished.confirmationSheet.also { sheet -> idleUntil { sheet.isResumed } }.positiveButton.performClick()
        idleUntil { shadowOf(finished).peekNextStartedActivity() != null }
        val session = shadowOf(finished).nextStartedActivity.getStringExtra("extra_session_guid")!!
        // What the details show of the session: the status, the button, the more button, the timer's title, the kcal and the rows' checks.
        fun shown(details: TrainingDetailsActivity) = with(details.binding) {
            listOf(statusLabel.text, primaryButton.text.toString().takeIf { primaryButton.isShown }, fab.isShown, titleView.isShown, header.kcal.text.toString()) +
                listOf(0, 1).map { row(details, it).binding.doneCheckmark.isShown }
        }
        idleUntil { finished.binding.primaryButton.isShown }
        val back = shown(finished)

        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.now(), null)
        val diary = screens.launch<DiaryActivity>()
        idleUntil { diary.adapter.items.any { it is DiaryActivitiesItem } }
        assertEquals(session, (diary.adapter.items.single { it is DiaryActivitiesItem } as DiaryActivitiesItem).trainingSessionGuid)
        drawFrame(diary)
        val list = diary.binding.recyclerView
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { diary.adapter.items[list.getChildAdapterPosition(it)] is DiaryActivitiesItem })
        idleUntil { shadowOf(diary).peekNextStartedActivity() != null }
        val details = screens.launch<TrainingDetailsActivity>(forwarded(shadowOf(diary).nextStartedActivity))
        idleUntil { details.adapter.items.any { it is ActivityDiaryDayItem } }
        assertEquals(listOf("Rowing" to true, "Burpee" to true), details.adapter.items.filterIsInstance<ActivityDiaryDayItem>().map { it.title to it.isDone })
        drawFrame(details)
        assertFalse(details.binding.heartRateBox.isShown)
        assertEquals(0, details.binding.clubSharingButton.height)
        assertEquals(listOf(details.getString(R.string.all_activities_done), details.getString(R.string.training_summary), false, false), shown(details).take(4))
        assertEquals(shown(details), back)
        tap(details.binding.primaryButton)
        val summary = shadowOf(details).nextStartedActivity
        assertEquals(TrainingSummaryActivity::class.java.name, summary.component!!.className)
        assertEquals(session, summary.getStringExtra("extra_session_guid"))
    }

    /** A done row's checkmark: Rowing marked done through the selection bar shows it, Burpee, not done, none. */
    @Test
    fun aDoneRowShowsItsCheckmark() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0))
        val details = openDetails(Timestamp.now())
        hold(details, 0)
        touch(details.binding.bottomMenu, details.getString(R.string.mark_as_done))
        idleUntil { !details.isSelectMode && count("SELECT COUNT(*) FROM actinst WHERE actinstid = 8001 AND done = 1") == 1 }
        // The checkmark's pop-in ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fun checkmark(title: String) = row(details, details.adapter.items.indexOfFirst { (it as? ActivityDiaryDayItem)?.title == title }).binding.doneCheckmark
        val done = checkmark("Rowing")
        assertTrue("${done.width}x${done.height}", done.isShown && done.width > 0 && done.height > 0)
        assertFalse(checkmark("Burpee").isShown)
    }

    /**
     * A day whose last row still links forward (Burpee, synced with its superset flag on and no row after it, as a
     * superset's first row copied alone to a day leaves it): the training details list it after Rowing (the group it
     * opened, never closed, was dropped), and a tap on it opens the player on Burpee, whose timeline shows both.
     */
    @Test
    fun aLastRowThatStillLinksForwardIsListedAndPlays() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), 5002 to obj("name" to "Burpee", "type" to 0, "met" to 8.0)) {
            obj("duration" to 1800L, "kcal" to 400L, "superset_with_next_act" to (it == 1))
        }
        val details = openDetails(Timestamp.now())
        fun titles() = details.adapter.items.filterIsInstance<ActivityDiaryDayItem>().map { it.title }
        idleUntil(5) { titles().size == 2 }
        assertEquals(listOf("Rowing", "Burpee"), titles())

        tap(row(details, details.adapter.items.indexOfFirst { (it as? ActivityDiaryDayItem)?.title == "Burpee" }).binding.detailText)
        idleUntil { shadowOf(details).peekNextStartedActivityForResult() != null }
        val player = Robolectric.buildActivity(ActivityPlayerActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup()
        try {
            idleUntil { runCatching { player.get().presenter.playerPresenter.playlist }.isSuccess }
            assertEquals("Burpee", player.get().presenter.playerPresenter.playlist.currentItem.activityInfo.definition.name)
            fun images(v: View): Int = if (v is ActivityPlayerTimelineItemImage) 1 else (v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { images(g.getChildAt(it)) } } ?: 0
            drawFrame(player.get())
            assertEquals(2, images(player.get().bindingControls.playerTimeline))
        } finally {
            // Left as a member leaves it, so it hears no later test's player buses.
            player.pause().stop().destroy()
        }
    }

    /** A cardio row's duration: 1 h 59 min 30 s rounds up to the next hour, not to 60 minutes beside the hour. */
    @Test
    fun aRowsDurationCarriesRoundedMinutesIntoTheHours() {
        signInWith(5001 to obj("name" to "Rowing", "type" to 0, "met" to 8.0), values = { obj("duration" to 7170L, "kcal" to 400L) })
        val details = openDetails(Timestamp.now())
        assertEquals("2h 0m", row(details, 0).binding.subtitleText.text.toString().substringBefore("   •"))
    }
}
