/*
 * Drives the schedule screen in two ways. The first test creates a workout through the workout
 * browser's presenter and polls its repository until the member's one workout is stored. It then
 * opens the detail with that workout's local id and today's noon date and asks the detail's
 * presenter to open the schedule with the member's effective weight. The test taps plan and checks
 * the newest stored plan instance against the result's diary data, which it then feeds back to the
 * detail. The second test opens the schedule directly on a local id for which no workout is stored
 * and an empty weight list.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking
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
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil

/** The schedule screen, opened from the workout detail of a workout the member created (as a multi-day workout's schedule button opens it); its plan button plans the workout and hands the diary its day back through the detail. */
@RunWith(RobolectricTestRunner::class)
class ScheduleWorkoutActivityTest {
    /**
     * signedIn = true starts each test with a member already signed in, so neither test registers
     * or signs in itself.
     */
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun plansTheWorkoutOpenedFromTheWorkoutDetail() {
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val browser = screens.launch<WorkoutOverviewActivity>()
        browser.presenter.onCreateWorkoutClicked()
        val repository = browser.presenter.workoutInteractor.elraLorRepository
        // The repository is polled from the test thread through runBlocking until the create flow
        // has stored the workout.
        idleUntil { runBlocking { repository.findAllFromUser() }.isNotEmpty() }
        // single fails if the create flow stored more than one workout for the user.
        val workout = runBlocking { repository.findAllFromUser() }.single()

        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutDetailActivity::class.java)
            .putExtra("extra_plan_definition_local_id", workout.localId!!)
            .putExtra("extra_selected_date", Timestamp.now().atNoon().timeInMillis)
        // drawFrame runs on the set-up activity so its views are laid out before the presenter is
        // polled.
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java, intent).setup().get().also(::drawFrame)
        idleUntil { runCatching { detail.presenter.result }.isSuccess }
        // The schedule screen gets a one-element list holding the member's effective weight.
        detail.presenter.openScheduleScreen(listOf(detail.presenter.userDetails.effectiveWeight))
        // The intent is kept so that the schedule's result can be delivered back to the detail
        // under the same request.
        val opened = shadowOf(detail).nextStartedActivityForResult
        val schedule = ScreenLauncher().launch<ScheduleWorkoutActivity>(opened.intent)
        assertFalse(schedule.isFinishing)

        schedule.binding.planWorkoutButton.performClick()
        idleUntil { schedule.isFinishing }
        // Ordering by _id descending picks the newest plan instance not marked deleted; the
        // assertion fails if none was stored.
        val planInstance = CommonInjector.applicationComponent.sqliteDatabase
            .rawQuery("SELECT _id FROM plan_instance WHERE deleted = 0 ORDER BY _id DESC", null)
            .use { assertTrue("no plan instance stored", it.moveToFirst()); it.getLong(0) }
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).resultCode)
        val diaryData = shadowOf(schedule).resultIntent.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData
        // The diary data must name the plan instance just stored.
        assertEquals(planInstance, diaryData.planInstanceLocalId)
        // The detail hands the planned day on to the diary that opened it.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)
        // Receiving the schedule's result makes the detail finish.
        assertTrue(detail.isFinishing)
        // The detail passes on the same diary data it received.
        assertEquals(diaryData, shadowOf(detail).resultIntent.getSerializableExtra("extra_diary_modified_data"))
    }

    /** The schedule of a workout no longer stored (removed after the screen opened): the end date shown is not before the start, and the plan button's loading dialog goes away again. */
    @Test
    fun aWorkoutNoLongerStoredEndsAfterItsStartAndLeavesNoLoadingDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleWorkoutActivity::class.java)
            .putExtra(ScheduleWorkoutActivity.EXTRA_PLAN_DEFINITION_LOCAL_ID, 424242L)
            .putExtra(ScheduleWorkoutActivity.EXTRA_WORKOUT_USER_WEIGHTS, ArrayList<UserWeight>())
        val schedule = ScreenLauncher().launch<ScheduleWorkoutActivity>(intent)
        // endDate must be set (the !! fails on null) and not earlier than startDate, even with no
        // workout stored.
        assertFalse(schedule.endDate!!.timeInMillis < schedule.startDate.timeInMillis)

        schedule.binding.planWorkoutButton.performClick()
        // A dialog that was never made gives null, not false, so the wait lasts until a loading
        // dialog exists and is hidden again.
        idleUntil { schedule.loadingDialog?.isShowing == false }
        assertEquals(false, schedule.loadingDialog?.isShowing)
    }
}
