package velrato.android.features.vod.presentation.screen.detail.presenter

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.coroutines.runBlocking
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.common.VelratoAppBase
import velrato.android.features.vod.presentation.screen.detail.view.openTheFirstVideoOfTheOverview
import velrato.android.features.vod.presentation.screen.detail.view.signInWithACatalogue
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration

/** In a club with an activity calendar, a video workout is planned for today when its member starts it, then plays, and finishing stores it as done. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutDetailPresenterTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun startingTheWorkoutPlansItForTodayBeforeItPlays() {
        // the platform's definition that every on-demand video is planned as
        webApi.store.put("activity_definition", 281509, obj("name" to "Video workout", "type" to 0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "met" to 6.0), owner = 0)
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true), memberPro = true)
        val detail = openTheFirstVideoOfTheOverview().get()
        assertFalse("no playback before the workout is planned", detail.isCastAvailable)
        assertEquals(detail.getString(R.string.start_workout), detail.binding.firstRoundedButton.text.toString())

        detail.binding.firstRoundedButton.performClick()
        // the plan is stored off the main thread
        val deadline = System.currentTimeMillis() + 10_000
        while (detail.presenter.trainingActivity == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val planned = detail.presenter.trainingActivity!!
        assertEquals("7", planned.externalActivityId)
        assertTrue(planned.plannedFor!!.isToday())
        assertFalse("planned, not done yet", planned.isDone)
        assertTrue("playback is available", detail.isCastAvailable)
        assertEquals(detail.getString(R.string.finish_training), detail.binding.firstRoundedButton.text.toString())

        // finishing stores the planned workout as done, with a training session of it (the button
        // takes a tap only 500 ms after its last one)
        Thread.sleep(600)
        detail.binding.firstRoundedButton.performClick()
        // stored off the main thread; the training ends once both are stored
        val finishDeadline = System.currentTimeMillis() + 20_000
        while (detail.presenter.isTraining && System.currentTimeMillis() < finishDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val stored = runBlocking { detail.presenter.activityRepository.findByLocalIdAsync(planned.localId!!) }!!
        assertTrue("stored as done", stored.isDone)
        assertEquals(1, runBlocking { TrainingSessionRepository.findByActivities(listOf(stored)) }.size)
    }

    /** With a paired strap, the heart rate box shown again (as stopping the services does) keeps the details one keyline up, not one more each time. */
    @Test
    fun theHeartRateBoxShownAgainKeepsTheDetailsInPlace() {
        webApi.store.put("activity_definition", 281509, obj("name" to "Video workout", "type" to 0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "met" to 6.0), owner = 0)
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true), memberPro = true)
        VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.mac_address", "00:11:22:33:44:55")
        val detail = openTheFirstVideoOfTheOverview().get()
        tap(detail.binding.firstRoundedButton)
        idleUntil { detail.presenter.trainingActivity != null && detail.binding.followHrHeartRateBox.isShown }
        detail.presenter.updateHeartRateBox()
        detail.presenter.updateHeartRateBox()
        assertEquals(-detail.resources.getDimension(R.dimen.keyline1), detail.binding.firstConstraintLayout.translationY, 0.01f)
    }
}
