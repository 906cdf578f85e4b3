package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import activity.player.handlers.PlayerStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import velrato.android.virtuagym.pro.huxsport.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerBus
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.playUntil
import velrato.android.virtuagym.presentation.screen.swipe
import velrato.android.virtuagym.presentation.screen.tap

/**
 * The player of a workout the member planned for today from a synced platform workout's detail:
 * opened from the day's training (diary -> training details -> the workout's activity).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityPlayerActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * A player left open stays subscribed to the buses' shared (process-wide) flows, where a later test's video start
     * plays it again and its items reach the later test's player, so each test's players are closed (paused, stopped,
     * destroyed) as a member leaving the screen closes them.
     */
    private val players = mutableListOf<ActivityPlayerActivity>()

    @Before
    fun recordThePlayers() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { if (activity is ActivityPlayerActivity) players += activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })

    @After
    fun leaveThePlayers() = InstrumentationRegistry.getInstrumentation().run { players.forEach { runCatching { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } } }

    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity.let { it.getParcelableExtra<Intent>("extra_forward_intent") ?: it }

    /** Plans the synced platform workout for today from its detail and opens today's training details, which list its activity. */
    private fun todaysTraining(screens: ScreenLauncher): Pair<TrainingDetailsActivity, ActivityDiaryDayItem> {
        val store = webApi.store
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"), owner = 0)
        store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(3, 3), "weights" to listOf(0, 0),
            "rest_period" to 5L, "kcal" to 20L, "template" to true), 0)
        store.put("plan", 7001, obj("name" to "Full body", "description" to "Push", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L), 0)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val planId = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { it.moveToFirst(); it.getLong(0) }

        // The workout detail's "start workout" plans it for today.
        screens.navigator.openWorkoutDetail(planId, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        idleUntil { runCatching { detail.presenter.result }.isSuccess }
        detail.buttonBinding.playButton.performClick()
        idleUntil { detail.isFinishing }
        assertTrue(detail.isFinishing)

        // Today's training details list the planned workout's activity, which opens in the player.
        screens.navigator.openTrainingDetails(Timestamp.now(), TrainingDetailsDisplayState.ALL)
        val details = screens.launch<TrainingDetailsActivity>(next(screens.host))
        idleUntil { details.adapter.items.any { it is ActivityDiaryDayItem } }
        return details to details.adapter.items.first { it is ActivityDiaryDayItem } as ActivityDiaryDayItem
    }

    @Test
    fun playsASetOfThePlannedWorkout() {
        val screens = ScreenLauncher()
        val (details, item) = todaysTraining(screens)
        details.presenter.openActivityPlayer(item, false)
        val player = screens.launch<ActivityPlayerActivity>(next(details))
        idleUntil { runCatching { player.presenter.playerPresenter.playlist; player.presenter.selectedActivityEditableData }.isSuccess }
        val controls = player.presenter.playerPresenter

        // Opened without auto play, the player waits for a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(player.isPlaybackMode)

        // A tap on the player: the 3-2-1 countdown, then the first set plays.
        player.presenter.onPlayerViewClicked()
        assertTrue(player.isPlaybackMode)
        assertFalse(controls.activityPlayerController.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(controls.activityPlayerController.isPlaying)

        // Next (the controls' skip): the player leaves the set for the rest before the second set.
        PlayerStateProvider(player, 0).invoke()
        assertEquals(1, controls.playlist.currentIndex)
        assertTrue(controls.playlist.items[0].selected)

        // Done, in the rest, ends it: the second set plays to the playlist's end, which stores the activity
        // as done (the button has room on the player's frame).
        drawFrame(player)
        assertTrue(player.bindingControls.playerDoneButton.width > 0)
        assertEquals(player.getString(R.string.done), player.bindingControls.playerDoneButton.text.toString())
        player.bindingControls.playerDoneButton.performClick()
        idleUntil { CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT done FROM actinst WHERE _id = ?", arrayOf(item.activityId.toString())).use { it.moveToFirst() && it.getInt(0) == 1 } }
        CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT done FROM actinst WHERE _id = ?", arrayOf(item.activityId.toString()))
            .use { assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0)) }
    }

    /**
     * The controls sheet, on a phone's screen: the page ends above the sheet's peek, so swipes on the
     * page bring its first set (under the sheet at first) above the sheet, where a touch opens the set's editor.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun bringsASetAboveTheControlsSheet() {
        val screens = ScreenLauncher()
        val (details, item) = todaysTraining(screens)
        drawFrame(details)
        tap((details.list.findViewHolderForAdapterPosition(details.adapter.items.indexOf(item)) as TrainingDetailsActivityItemViewHolder).binding.detailText)
        val player = screens.launch<ActivityPlayerActivity>(shadowOf(details).nextStartedActivityForResult.intent)
        idleUntil { runCatching { player.presenter.playerPresenter.playlist; player.presenter.selectedActivityEditableData }.isSuccess }
        val page = player.findCurrentPage()!!
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "3x") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val set = find(page.binding.strength)!!
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // The page spans from the header to the sheet's top (no empty band above it).
        assertEquals(listOf(player.binding.containerLayout.bottom, top(player.bindingControls.root)), listOf(top(player.binding.viewPager), top(player.binding.viewPager) + player.binding.viewPager.height))
        // Slow short swipes (no fling) until the set's bottom is above the sheet's top.
        repeat(10) { top(player.bindingControls.root).let { sheet -> if (top(set) + set.height > sheet) swipe(player, 540f, sheet - 10, sheet - 160, 2000) } }
        generateSequence { shadowOf(player).nextStartedActivityForResult }.count()
        tap(set)
        assertEquals(29, shadowOf(player).nextStartedActivityForResult?.requestCode)
    }

    /** "Start workout" opens the player with auto play: it starts the first activity on its own, the 3-2-1 countdown, then the set. */
    @Test
    fun startWorkoutPlaysTheFirstActivity() {
        val screens = ScreenLauncher()
        val (details, _) = todaysTraining(screens)
        idleUntil { details.binding.primaryButton.isShown }
        details.binding.primaryButton.performClick()
        val player = screens.launch<ActivityPlayerActivity>(next(details))
        idleUntil { player.isPlaybackMode }
        val controller = player.presenter.playerPresenter.activityPlayerController
        assertTrue(player.isPlaybackMode)
        assertFalse(controller.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(controller.isPlaying)
        // After Go the set is started on screen: the countdown's subtitle goes, Done shows, the ring
        // reads the set's 3 reps.
        assertEquals(View.GONE, player.binding.subtitleText.visibility)
        assertEquals(1f, player.bindingControls.playerDoneButton.alpha)
        assertTrue(player.bindingControls.playerDoneButton.isClickable)
        assertEquals("3", player.bindingControls.progressBarInnerValue.text.toString())
    }

    /** "Start workout" on [details]: the player in playback, its 3-2-1 countdown under way. */
    private fun startWorkout(screens: ScreenLauncher, details: TrainingDetailsActivity = todaysTraining(screens).first): ActivityPlayerActivity {
        idleUntil { details.binding.primaryButton.isShown }
        details.binding.primaryButton.performClick()
        val player = screens.launch<ActivityPlayerActivity>(next(details))
        idleUntil { player.isPlaybackMode }
        return player
    }

    /** Done in playback: faded in (here by a finger dragged on the page), it reads its word on the sheet, clickable on its selectable background. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun doneReadsItsWordInPlayback() {
        val player = startWorkout(ScreenLauncher())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val pageTop = IntArray(2).also { player.binding.viewPager.getLocationOnScreen(it) }[1]
        swipe(player, 540f, pageTop + 300, pageTop + 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val done = player.bindingControls.playerDoneButton
        assertEquals(listOf(1f, true), listOf(done.alpha, done.isClickable))
        assertNotNull(done.background)
        assertNotEquals(Color.WHITE, done.currentTextColor)
    }

    /** The ring: its value and the countdown's 3-2-1 stand in its centre. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun ringValueAndCountdownStandInTheRingsCentre() {
        val player = startWorkout(ScreenLauncher())
        drawFrame(player)
        val ring = player.bindingControls.progressBar
        val at = IntArray(2).also { ring.getLocationOnScreen(it) }
        val centre = listOf(at[0] + ring.width / 2, at[1] + ring.height / 2)
        fun textCentre(t: TextView): List<Int> {
            val pos = IntArray(2).also { t.getLocationOnScreen(it) }
            return listOf(pos[0] + t.compoundPaddingLeft + ((t.layout.getLineLeft(0) + t.layout.getLineRight(0)) / 2).toInt(), pos[1] + t.extendedPaddingTop + (t.layout.getLineTop(0) + t.layout.getLineBottom(0)) / 2)
        }
        val countdown = player.bindingControls.playerCountdown.findViewById<TextView>(R.id.countdown_text)
        assertTrue(countdown.text.isNotEmpty())
        for (text in listOf(player.bindingControls.progressBarInnerValue, countdown)) {
            val c = textCentre(text)
            assertTrue("$c at the ring's centre $centre", (c zip centre).all { (a, b) -> Math.abs(a - b) <= 3 })
        }
    }

    /** The controls sheet dragged up shows, on its own background, the activity's sets and reps with their labels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun draggedUpSheetShowsTheActivitysValues() {
        val screens = ScreenLauncher()
        val (details, item) = todaysTraining(screens)
        details.presenter.openActivityPlayer(item, false)
        val player = screens.launch<ActivityPlayerActivity>(next(details))
        idleUntil { runCatching { player.presenter.playerPresenter.playlist; player.presenter.selectedActivityEditableData }.isSuccess }
        drawFrame(player)
        val sheetTop = IntArray(2).also { player.bindingControls.root.getLocationOnScreen(it) }[1]
        swipe(player, 540f, sheetTop + 30, sheetTop - 600, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(player)
        assertNotNull(player.bindingControls.root.background)
        fun shown(v: View): List<String> = if (v is AppCompatTextView) listOfNotNull(v.text.toString().takeIf { v.isShown && v.getGlobalVisibleRect(android.graphics.Rect()) })
            else (v as ViewGroup).let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }
        assertEquals(1f, player.bindingControls.expandedControls.alpha)
        assertEquals(listOf("1/2", player.resources.getQuantityString(R.plurals.sets_only_text, 2), "3", player.getString(R.string.reps_as_text_short)),
            shown(player.bindingControls.activityDetailsContainer))
    }

    /** Today's Rowing (2 s), Burpee (2 reps) and Plank (2 s), or [activities], [rest] seconds' rest after each, started with "Start workout" from today's training details. */
    private fun startTodaysWorkout(screens: ScreenLauncher, rest: Long = 2L, activities: List<Pair<String, List<Long>>> = todaysActivities): ActivityPlayerActivity {
        val player = startWorkout(screens, todaysWorkout(screens, rest, activities))
        // The 3-2-1 countdown runs on the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return player
    }

    private val todaysActivities = listOf("Rowing" to listOf(2L), "Burpee" to listOf(2L), "Plank" to listOf(2L))

    /** Today's training details listing today's [activities] in their order (Rowing's seconds, Burpee's reps or Plank's seconds a set), [rest] seconds' rest after each. */
    private fun todaysWorkout(screens: ScreenLauncher, rest: Long = 2L, activities: List<Pair<String, List<Long>>> = todaysActivities): TrainingDetailsActivity {
        val store = webApi.store
        val member = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5001, obj("name" to "Rowing", "type" to 0, "has_distance" to 1, "met" to 8.0), owner = 0)
        store.put("activity_definition", 5002, obj("name" to "Burpee", "type" to 1, "category" to "strength", "met" to 8.0), owner = 0)
        store.put("activity_definition", 5003, obj("name" to "Plank", "type" to 1, "category" to "strength", "time_based" to true, "met" to 4.0), owner = 0)
        val at = Timestamp.now().startOfDay().timeInMillis / 1000  // today, whatever the time of day
        activities.forEachIndexed { i, (name, sets) ->
            store.put("activity", 8001L + i, when (name) {
                "Rowing" -> obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to at + i, "done" to false, "distance" to 0.5, "duration" to sets[0],
                    "kcal" to 10L, "order" to i + 1L, "rest_after_exercise" to rest)
                "Burpee" -> obj("act_id" to 5002L, "user_id" to member.id, "timestamp" to at + i, "done" to false, "reps" to sets,
                    "weights" to sets.map { 0 }, "rest_sets" to sets.map { rest }, "kcal" to 10L, "order" to i + 1L)
                else -> obj("act_id" to 5003L, "user_id" to member.id, "timestamp" to at + i, "done" to false, "time_reps" to sets,
                    "time_based" to true, "weights" to sets.map { 0 }, "rest_sets" to sets.map { rest }, "kcal" to 10L, "order" to i + 1L)
            }, member.id)
        }
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        screens.navigator.openTrainingDetails(Timestamp.now(), TrainingDetailsDisplayState.ALL)
        val details = screens.launch<TrainingDetailsActivity>(next(screens.host))
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == activities.size }
        return details
    }

    /**
     * Outside playback, Done on Rowing marks it and pages to Burpee; a finger swipe back to Rowing's
     * page, then Done, undoes Rowing (Burpee stays undone).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun doneActsOnThePageSwipedBackTo() {
        val screens = ScreenLauncher()
        val details = todaysWorkout(screens)
        val rowing = details.adapter.items.first { it is ActivityDiaryDayItem }
        drawFrame(details)
        tap((details.list.findViewHolderForAdapterPosition(details.adapter.items.indexOf(rowing)) as TrainingDetailsActivityItemViewHolder).binding.detailText)
        val player = screens.launch<ActivityPlayerActivity>(shadowOf(details).nextStartedActivityForResult.intent)
        idleUntil { runCatching { player.presenter.playerPresenter.playlist; player.presenter.selectedActivityEditableData }.isSuccess }
        assertEquals("Rowing", player.presenter.selectedActivityDefinition.name)
        fun done() = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT actinstid FROM actinst WHERE done = 1 ORDER BY actinstid", null).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        tap(player.bindingControls.playerDoneButton)
        idleUntil(5) { done() == listOf(8001L) && player.binding.viewPager.currentItem == 1 && player.binding.viewPager.scrollState == 0 }
        assertEquals(listOf(listOf(8001L), 1), listOf(done(), player.binding.viewPager.currentItem))
        val y = IntArray(2).also { player.binding.viewPager.getLocationOnScreen(it) }[1] + 200
        swipe(player, 200f, y, y, toX = 900f)
        idleUntil(3) { player.binding.viewPager.currentItem == 0 && player.binding.viewPager.scrollState == 0 }
        assertEquals(0, player.binding.viewPager.currentItem)
        // Done takes one click in 500 ms (of real time).
        Thread.sleep(600)
        tap(player.bindingControls.playerDoneButton)
        idleUntil(5) { done().isEmpty() }
        assertEquals(emptyList<Long>(), done())
    }

    /**
     * A finished item leads to its rest, the rest to the next activity (the header and the page
     * follow), and the last item ends the playlist, which stores the activities as done.
     */
    @Test
    fun playsTheWorkoutThroughItsRestsToItsEnd() {
        val player = startTodaysWorkout(ScreenLauncher())
        val playlist = player.presenter.playerPresenter.playlist
        // A rest carries the activity that follows it.
        assertEquals(listOf("Rowing", "Burpee", "Burpee", "Plank", "Plank"), playlist.items.map { it.activityInfo.definition.name })
        // Rowing's end: its rest, "Up next" Burpee.
        playUntil { playlist.currentIndex == 1 && player.binding.titleText.text.toString() == "Burpee" }
        assertEquals(1, playlist.currentIndex)
        assertEquals(player.getString(R.string.activity_player_up_next), player.binding.subtitleText.text.toString())
        assertEquals("Burpee", player.binding.titleText.text.toString())
        // The rest's end: Burpee's set, on Burpee's page.
        playUntil { playlist.currentIndex == 2 && player.binding.viewPager.currentItem == 1 }
        assertEquals(2, playlist.currentIndex)
        assertEquals(1, player.binding.viewPager.currentItem)
        // Burpee's end, its rest, then Plank, whose end ends the playlist: the three activities are stored as done.
        fun doneCount() = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM actinst WHERE done = 1", null).use { it.moveToFirst(); it.getInt(0) }
        playUntil(40) { doneCount() == 3 && player.binding.viewPager.currentItem == 2 }
        assertEquals(2, player.binding.viewPager.currentItem)
        assertEquals(3, doneCount())
        assertTrue(player.dataChanged)
    }

    /** A workout whose last item is timed (Plank), played to its end, is saved as one training session. */
    @Test
    fun aWorkoutPlayedToItsEndIsSavedOnce() {
        val player = startTodaysWorkout(ScreenLauncher())
        fun sessions() = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM training_session", null).use { it.moveToFirst(); it.getInt(0) }
        val before = sessions()
        var ends = 0
        CoroutineBus.subscribe(ActivityPlayerBus.endOfPlaylistFlow, player.lifecycleScope) { ends++ }
        // Plank's ring fills at ':01' and again at ':00'; here both ticks reach the screen together (its main thread
        // busy a moment), so the second fill comes while the first one's animation runs.
        playUntil(40) { player.presenter.playerPresenter.playlist.currentIndex == 4 }
        Thread.sleep(2500)
        playUntil(10) { player.isFinishing }
        assertTrue(player.isFinishing)
        playUntil(3) { false }
        assertEquals(listOf(1, 1), listOf(ends, sessions() - before))
    }

    /**
     * Done tapped during playback ends the playing item (or rest) and the playback moves on at once:
     * Rowing's rest plays (Burpee's page, "Up next" Burpee, the timeline at 2/3), runs on to Burpee's set, and Done
     * there leads to Burpee's rest.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun doneInPlaybackEndsTheItemAndPlaysOn() {
        val player = startTodaysWorkout(ScreenLauncher())
        val playlist = player.presenter.playerPresenter.playlist
        val done = player.bindingControls.playerDoneButton
        val title = player.bindingControls.playerTimeline.findViewById<TextView>(R.id.timeline_title)
        val activity = player.getString(R.string.challenge_tab_activity)
        tap(done)
        assertEquals(1, playlist.currentIndex)
        idleUntil(2) { player.binding.viewPager.currentItem == 1 && title.text.toString() == "$activity 2/3" }
        assertEquals(listOf(1, "Burpee", "$activity 2/3"), listOf(player.binding.viewPager.currentItem, player.binding.titleText.text.toString(), title.text.toString()))
        playUntil { playlist.currentIndex == 2 && player.bindingControls.progressBarInnerValue.text.toString() == "2" }
        assertEquals(listOf(2, "2"), listOf(playlist.currentIndex, player.bindingControls.progressBarInnerValue.text.toString()))
        tap(done)
        assertEquals(3, playlist.currentIndex)
    }

    /** During a rest the header reads "Up next" above the next item's name, both whole on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRestsHeaderReadsUpNextAboveTheNextItemsName() {
        val player = startTodaysWorkout(ScreenLauncher())
        playUntil { player.presenter.playerPresenter.playlist.currentIndex == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        drawFrame(player)
        val subtitle = player.binding.subtitleText
        val name = player.binding.titleText
        assertEquals(listOf(View.VISIBLE, 1f, player.getString(R.string.activity_player_up_next), "Burpee"),
            listOf(subtitle.visibility, subtitle.alpha, subtitle.text.toString(), name.text.toString()))
        fun shown(v: View) = android.graphics.Rect().also { assertTrue(v.getGlobalVisibleRect(it)) }
        val (up, next) = shown(subtitle) to shown(name)
        assertEquals(listOf(subtitle.height, name.height), listOf(up.height(), next.height()))
        assertTrue("$up above $next", up.bottom <= next.top)
    }

    /** A rest's ring reads the rest's length (2 s) from the rest's start, not the last value of the item before it. */
    @Test
    fun aRestsRingReadsItsLengthFromItsStart() {
        val player = startTodaysWorkout(ScreenLauncher())
        val playlist = player.presenter.playerPresenter.playlist
        // Rowing's end: its rest starts; its first tick comes a second later.
        playUntil { playlist.currentIndex == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, ":02"), listOf(playlist.currentIndex, player.bindingControls.progressBarInnerValue.text.toString()))
    }

    /** An hour-long Rowing's ring reads its hours, minutes and seconds (01:00:04), not "01:04" as if a minute were left. */
    @Test
    fun anHourLongItemsRingReadsItsHours() {
        val player = startTodaysWorkout(ScreenLauncher(), activities = listOf("Rowing" to listOf(3605L)))
        val ring = player.bindingControls.progressBarInnerValue
        playUntil(10) { ring.text.startsWith("01:") }
        assertTrue(ring.text.toString(), ring.text.startsWith("01:00:0"))
    }

    /**
     * With 0 s rests every set plays, in the orders Rowing, Plank, Burpee and Plank,
     * Rowing, Burpee, each with its ring and its own header, not the rest's "Up next", and the workout is saved once. A
     * timed ring fills at ':01' and again at ':00'; when the second fill came while the first one's animation ran (here
     * the main thread busy from ':02' on), its end moved on the set after the 0 s rest; and the pair of a set followed
     * by a 0 s rest counted its activity done as the next set started, so the rest after the activity was passed over.
     */
    @Test
    fun zeroSecondRestsLeaveEachItemItsRingAndHeader() {
        val player = startTodaysWorkout(ScreenLauncher(), rest = 0L, activities = listOf("Rowing" to listOf(3L), "Plank" to listOf(4L, 3L),
            "Burpee" to listOf(2L, 1L), "Plank" to listOf(4L, 3L), "Rowing" to listOf(3L), "Burpee" to listOf(2L, 1L)))
        val playlist = player.presenter.playerPresenter.playlist
        fun sessions() = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM training_session", null).use { it.moveToFirst(); it.getInt(0) }
        val before = sessions()
        fun shown() = listOf(player.bindingControls.progressBar.sweepAngle.isNaN(), player.binding.subtitleText.visibility, player.binding.titleText.text.toString())
        // Each set as its ring reads one step before its end: ':02' for a timed set, 1 rep to go.
        val sets = mutableMapOf<Int, List<Any>>()
        var ring = ""
        playUntil(120) {
            val now = player.bindingControls.progressBarInnerValue.text.toString()
            if (now == ":02" && now != ring) Thread.sleep(2500)
            ring = now
            if (playlist.currentItem !is ActivityRestPlaylistItem && now in listOf(":02", "1")) sets.getOrPut(playlist.currentIndex) { shown() }
            player.isFinishing
        }
        playUntil(3) { false }
        // After the first, each set's header is written as the rest before it starts.
        val played = playlist.items.withIndex().filter { it.value !is ActivityRestPlaylistItem }
        assertEquals(played.map { it.index }, sets.keys.sorted())
        assertEquals(played.drop(1).map { listOf(false, View.GONE, it.value.activityInfo.definition.name) }, played.drop(1).map { sets[it.index] })
        assertEquals(listOf(true, false, 1), listOf(player.isFinishing, player.bindingControls.progressBar.sweepAngle.isNaN(), sessions() - before))
    }

    /** The controls' timeline follows the playback, from Rowing (1/3) to Burpee (2/3) after its rest. */
    @Test
    fun theTimelineFollowsThePlayback() {
        val player = startTodaysWorkout(ScreenLauncher())
        val title = player.bindingControls.playerTimeline.findViewById<TextView>(R.id.timeline_title)
        val activity = player.getString(R.string.challenge_tab_activity)
        assertEquals("$activity 1/3", title.text.toString())
        playUntil { player.presenter.playerPresenter.playlist.currentIndex == 2 && title.text.toString() != "$activity 1/3" }
        assertEquals("$activity 2/3", title.text.toString())
    }

    /**
     * Back during playback stops it (the screen stays, the item's timer stops), and during playback a
     * tap on the video pauses it instead of starting the countdown again.
     */
    @Test
    fun backOrATapOnTheVideoStopsPlayback() {
        val player = startTodaysWorkout(ScreenLauncher())
        val controller = player.presenter.playerPresenter.activityPlayerController
        assertTrue(controller.isPlaying)
        player.onBackPressed()
        assertFalse(player.isPlaybackMode)
        assertFalse(controller.isPlaying)
        assertFalse(player.isFinishing)
        // Rowing (2 s) does not run on to its rest.
        playUntil(4) { false }
        assertEquals(0, player.presenter.playerPresenter.playlist.currentIndex)

        // A tap on the video plays it again (the countdown, then Rowing); a second tap pauses it.
        val video = player.findCurrentPage()!!.binding.videoClickOverlayOverride
        tap(video)
        assertTrue(player.isPlaybackMode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(controller.isPlaying)
        Thread.sleep(600)
        tap(video)
        assertFalse(player.isPlaybackMode)
        assertFalse(controller.isPlaying)
    }
}
