/*
 * Covers the workout browser that the navigator opens: its collections after the login sync, the
 * duration filter and the Create workout card. The first two tests put an activity definition, one
 * template activity and a plan into the store, all owned by 0. They then sign in and wait for the
 * default unique sync work to finish, so the data is local before the screen loads. Each test
 * pauses the Choreographer before the screen opens so that idling can return. The @After hook
 * unpauses it, because the flag is set through a static call and would otherwise still be set in
 * the next test.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import org.junit.After
import androidx.core.view.children
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutFilterHandler
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Runs after every test, failed ones too, so frames run again in the next test.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** The workout browser ("show all" of the club workouts card) lists a platform workout that the login sync brought, under its goal, its one day's minutes in its subtitle. */
    @Test
    fun opensTheWorkoutBrowser() {
        val store = webApi.store
        // Uses SignedInMember's credentials, so that signIn below logs into this account.
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5002, obj("name" to "Squat", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "squat.png"), owner = 0)
        // plan_id 7201 with plan_day_index 0 and order 0 puts this activity first on the plan's
        // first day.
        store.put("activity", 9201, obj("act_id" to 5002L, "plan_id" to 7201L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(5, 5),
            "weights" to listOf(80, 80), "kcal" to 20L, "template" to true), 0)
        // One day that holds the one activity; duration 1800 seconds should read as 30 min, and
        // goal 2 is expected under the Build muscle collection.
        store.put("plan", 7201, obj("name" to "Leg day", "description" to "Squats", "act_days" to listOf(listOf(9201L)), "difficulty" to 1L, "goal" to 2L, "duration" to 1800L), 0)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val synced = System.currentTimeMillis() + 60_000
        // Polls for up to 60 seconds until every work info of the default sync is finished; all is
        // true for an empty list, so the loop also ends at once when no sync work was enqueued.
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < synced) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
        // The loader animates without end: frames wait for the clock, so that idling returns.
        ShadowChoreographer.setPaused(true)

        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val overview = screens.launch<WorkoutOverviewActivity>()
        // Maps each collection's title to the names of its preview items and leaves out items of
        // other types.
        fun shown() = overview.presenter.workoutCollections.associate { c -> c.title to c.workoutItems.filterIsInstance<WorkoutPreviewListItem>().map { it.name } }
        val deadline = System.currentTimeMillis() + 20_000
        // Waits for up to 20 seconds until any collection lists a workout.
        while (shown().values.flatten().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals(listOf("Leg day"), shown()["Build muscle"])
        val legDay = overview.presenter.workoutCollections.flatMap { it.workoutItems }.filterIsInstance<WorkoutPreviewListItem>().single()
        // 1800 seconds divided by 60 gives 30; only the text before the bullet is compared.
        assertEquals("30 min", legDay.subtitle.substringBefore(" •"))
        // On a frame the collections stack, each as wide as the screen (side by side, all but the first were 0 wide).
        drawFrame(overview)
        val container = overview.binding.collectionsContainer
        // Expects one width per child, each equal to the container's own width.
        assertEquals(List(container.childCount) { container.width }, container.children.map { it.width }.toList())
    }

    /** The "< 20 minutes" duration filter lists a one-day workout of 18 minutes. */
    @Test
    fun theUnderTwentyMinutesFilterListsAnEighteenMinuteWorkout() {
        val store = webApi.store
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5002, obj("name" to "Squat", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "squat.png"), owner = 0)
        store.put("activity", 9201, obj("act_id" to 5002L, "plan_id" to 7201L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(5), "weights" to listOf(80), "template" to true), 0)
        // 1080 seconds is 18 minutes, below the 20 of the filter under test.
        store.put("plan", 7201, obj("name" to "Leg day", "description" to "Squats", "act_days" to listOf(listOf(9201L)), "difficulty" to 1L, "goal" to 2L, "duration" to 1080L), 0)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The same wait for the sync as in the first test, through idleUntil with 60 as its limit.
        idleUntil(60) { work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } }
        ShadowChoreographer.setPaused(true)

        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        // Built through a controller rather than launched, so that the test can destroy it at the
        // end.
        val controller = Robolectric.buildActivity(WorkoutOverviewActivity::class.java, screens.opened()).setup()
        val overview = controller.get()
        idleUntil { overview.presenter.workoutCollections.isNotEmpty() }
        val options = overview.presenter.durationOptions.map { it.filterOption }
        // Selects only the option whose uniqueId is 1 and clears all the others; the test relies
        // on that id being the under-20-minutes choice.
        options.forEach { it.selected = it.uniqueId == 1L }
        // Applies the selected options to the presenter through WorkoutFilterHandler.
        WorkoutFilterHandler(overview.presenter, 5)(options)
        idleUntil { overview.adapter.itemCount > 0 }
        // Read before the destroy below, while the adapter's activity is still alive.
        val listed = overview.adapter.currentList.map { it.name }
        // Destroyed, so its presenter leaves the (static) workout bus to the next test's browser.
        controller.destroy()
        assertEquals(listOf("Leg day"), listed)
    }

    /**
     * A tap on the "Create workout" card stores a new workout of the (pro) member and opens the editor on it; again after
     * the overview was paused and resumed, as the editor (or a plan's detail) covering it and Back do.
     */
    @Test
    fun createWorkoutCardOpensTheEditorOnANewWorkout() {
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        // Marks the member pro in the store before sign-in, so the signed-in account carries the
        // flag.
        webApi.store.members.single { it.userId == account.id }.data["member_pro"] = 1L
        SignedInMember.signIn(webApi.standIn)
        ShadowChoreographer.setPaused(true)
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val controller = Robolectric.buildActivity(WorkoutOverviewActivity::class.java, screens.opened()).setup()
        val overview = controller.get()
        fun texts(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        // Two passes: the second checks that the card still works after pause and resume and that
        // a second workout is stored.
        for (created in 1..2) {
            idleUntil { texts(overview.binding.collectionsContainer).any { it.text == "Create workout" } }
            tap(texts(overview.binding.collectionsContainer).first { it.text == "Create workout" })
            // peek leaves the intent on the queue, so nextStartedActivity below still returns it.
            idleUntil { shadowOf(overview).peekNextStartedActivity() != null }
            val workouts = runBlocking { overview.presenter.workoutInteractor.elraLorRepository.findAllFromUser() }
            // One stored workout after the first tap, two after the second.
            assertEquals(created, workouts.size)
            val editor = shadowOf(overview).nextStartedActivity
            assertEquals(JalsaRelActivity::class.java.name, editor.component!!.className)
            // The editor must open on the newest workout, the one with the highest localId among
            // those stored.
            assertEquals(workouts.maxOf { it.localId!! }, (editor.getSerializableExtra("extra_construction_parameters") as JalsaRelConstructionParameters).elraLorLocalId)
            // Pause and resume play the part of the editor covering the overview and Back
            // returning to it.
            controller.pause().resume()
        }
    }
}
