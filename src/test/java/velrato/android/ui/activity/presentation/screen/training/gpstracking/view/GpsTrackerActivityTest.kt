/*
 * Drives the GPS tracker screen end to end under Robolectric. Each test seeds the web API rule's
 * store with a member and GPS-trackable activity definitions, signs in, and waits for the default
 * sync's unique work to finish so the local database holds that data. It then grants location
 * permission and builds the activity with the choreographer paused. The tests poll the view
 * model's state until loading ends, then act through the view model, the tracking service's
 * location callback and the activity controller, checking state, database rows, started intents
 * and registered receivers. openTracker gathers that setup for the last two tests; the first two
 * repeat it inline with their own store data.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.work.WorkManager
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingLocationProviderStatusChangedReceiver
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The cardio tracker, opened as the home screen's "track cardio" item opens it: it preselects a
 * GPS activity, records the route that the location updates report while the workout runs, and
 * finishing saves it as a done activity of a training session.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackerActivityTest {
    /**
     * JUnit rule serving the web API the app talks to in each test; its store is filled before
     * SignedInMember.signIn so that the sync which follows the sign-in brings the data into the
     * app.
     */
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Builds a GPS-provider fix at the given coordinates and epoch milliseconds, with accuracy
     * fixed at 5 m and altitude at 10 m, so only position and time differ between fixes.
     */
    private fun fix(lat: Double, lon: Double, atMillis: Long) =
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = atMillis; accuracy = 5f; altitude = 10.0 }

    /**
     * Lets background threads run for ms of real time, then advances the paused main looper by the
     * same span so main-thread work posted or delayed up to then runs; the default 300 ms is one
     * step of the loading polls.
     */
    private fun idle(ms: Long = 300) { Thread.sleep(ms); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)) }

    @Test
    fun tracksARouteAndSavesTheActivity() {
        val store = webApi.store
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        // Definition 5001 is the only one stored and is GPS-trackable with distance, so it is the
        // definition the screen is expected to preselect below.
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        var deadline = System.currentTimeMillis() + 60_000
        // Polls the sync's WorkInfos every 100 ms until all are finished or 60 s pass; an empty
        // list passes at once, since all() is true for no items.
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // Both location permissions are granted before the activity is built, so the screen
        // reports GRANTED and starts the tracking service that the next steps capture.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The started screen's map loader animates without end: frames follow the test's clock only.
        ShadowChoreographer.setPaused(true)
        // setup() runs create, start, postCreate, resume and visible in that order, so the screen
        // is fully shown before its loading is polled.
        val activity = Robolectric.buildActivity(GpsTrackerActivity::class.java, Intent(app, GpsTrackerActivity::class.java)).setup().get().also(::drawFrame)
        deadline = System.currentTimeMillis() + 10_000
        // Each idle() lets loading progress and delivers its posted results; the 10 s deadline
        // ends the loop instead of hanging, leaving the assertions to fail if loading never ended.
        while (activity.viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) idle()
        val model = activity.viewModel
        assertEquals(5001L, model.state.value.activityDefinition?.remoteId)
        assertEquals(GpsTrackingState.LocationPermissionState.GRANTED, model.state.value.locationPermissionState)
        // Location is permitted: the tracking service starts (the fused provider's fixes reach its callback).
        val started = shadowOf(activity).nextStartedService
        val service = Robolectric.buildService(GpsTrackingSessionService::class.java, started).create().startCommand(0, 1)
        idle(1000)
        // A second of idling gives the service time to go to the foreground; a non-null last
        // foreground notification shows it did.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        // Start, as the start button does: recording begins; fixes become the route.
        model.startWorkout()
        idle()
        // The start reaches the service as a second started intent, delivered here with start id
        // 2; it has to arrive before timestampRecordingStarted is read, since the !! throws if
        // that is still null.
        service.withIntent(shadowOf(activity).nextStartedService).startCommand(0, 2)
        idle()
        // Fix times are offsets from this recording start, so both fixes fall inside the
        // recording, 10 ms and 600 ms after it.
        val start = GpsTrackingSessionService.sessionState.value.timestampRecordingStarted!!.timeInMillis
        // Feeds a one-fix LocationResult straight into the service's callback, as the fused
        // provider would, then idles 50 ms so the service handles it before the next report.
        fun report(f: Location) { service.get().locationCallback.onLocationResult(LocationResult.create(listOf(f))); idle(50) }
        report(fix(52.0, 4.0, start + 10))
        report(fix(52.001, 4.0, start + 600))
        // Two reports, 590 ms apart, must give two recorded locations.
        assertEquals(2, GpsTrackingSessionService.sessionState.value.recordedLocations.size)
        Thread.sleep(1100)

        // Pause, then finish: the finish button's action saves the activity and opens the training summary.
        model.pauseWorkout()
        // Leaving with a recorded route asks first whether to discard it (the confirmation sheet).
        activity.finish()
        idle()
        assertFalse(activity.isFinishing)
        // The sheet's title is compared with the string resource, so the check holds in any
        // language the resources provide.
        assertEquals(activity.getString(R.string.discard_recording), activity.confirmationSheet.titleTextView.text.toString())
        // Runs the finish button's closure directly with the view model, navigator and activity
        // inside runBlocking, so its suspending work completes before the database is read; the
        // sheet itself is never answered.
        runBlocking { ActionButtonRowActionButtonRowFinishWorkoutClosure(model, activity.navigator, activity).invoke(this) }
        idle()
        val db = velrato.android.common.injection.CommonInjector.applicationComponent.sqliteDatabase
        // Reads the app's own SQLite database: exactly one undeleted activity instance must exist,
        // for definition 5001, with done set to 1.
        db.rawQuery("SELECT actdefid, done FROM actinst WHERE deleted = 0", null).use { c ->
            assertEquals(1, c.count); c.moveToFirst()
            assertEquals(5001L, c.getLong(0)); assertEquals(1, c.getInt(1))
        }
        // Exactly one completed training session must exist, and its gps_start_point must be
        // non-null.
        db.rawQuery("SELECT gps_start_point FROM training_session WHERE timestamp_completed IS NOT NULL", null).use { c ->
            assertEquals(1, c.count); c.moveToFirst(); assertNotNull(c.getString(0))
        }
        // Only after the closure has run is the activity finishing, and the intent it started must
        // name the training summary.
        assertTrue(activity.isFinishing)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TrainingSummaryActivity::class.java.name, opened.component?.className)
        // The summary draws the route's speed graph with room for it.
        val summary = ScreenLauncher().launch<TrainingSummaryActivity>(opened)
        assertTrue(summary.findViewById<View>(R.id.speed_elevation_graph).height > 0)
    }

    /** The tracker preselects the activity of the latest GPS session, even when an older session's activity stood later in its day. */
    @Test
    fun preselectsTheActivityOfTheLatestSession() {
        val store = webApi.store
        val member = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1), owner = 0)
        store.put("activity_definition", 5002, obj("name" to "Cycling", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1), owner = 0)
        // Start of today in epoch seconds; the older activity and session sit one day (86 400 s)
        // before it.
        val today = Timestamp.now().startOfDay().timeInMillis / 1000
        // Running has order 5 on the earlier day and Cycling order 1 today, so picking by order
        // within a day would give Running; expecting Cycling shows that the later session decides.
        store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to today - 86_400, "done" to true, "distance" to 1.0, "duration" to 600L, "kcal" to 10L, "order" to 5L), member.id)
        store.put("activity", 8002, obj("act_id" to 5002L, "user_id" to member.id, "timestamp" to today, "done" to true, "distance" to 1.0, "duration" to 600L, "kcal" to 10L, "order" to 1L), member.id)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // Yesterday's GPS session with Running, today's with Cycling.
        val db = velrato.android.common.injection.CommonInjector.applicationComponent.sqliteDatabase
        // Sessions are written straight into the database after the sync, each completed 600 s
        // after it was created and linked to its activity through remote_id; gps-new at today is
        // later than gps-old at today minus 86 400.
        listOf(Triple("gps-old", 8001L, today - 86_400), Triple("gps-new", 8002L, today)).forEach { (guid, activity, at) ->
            db.execSQL("INSERT INTO training_session (guid, user_id, perform_date, timestamp_created, timestamp_updated, timestamp_completed, gps_start_point, dirty) VALUES (?, ?, '', ?, ?, ?, '{}', 0)",
                arrayOf(guid, member.id, at, at, at + 600))
            db.execSQL("INSERT INTO training_session_activity_instance (training_session_guid, remote_id) VALUES (?, ?)", arrayOf(guid, activity))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(GpsTrackerActivity::class.java, Intent(app, GpsTrackerActivity::class.java)).setup().get()
        deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) idle()
        // Cycling is definition 5002, the activity of 8002, which is linked to gps-new, the later
        // session.
        assertEquals("Cycling", activity.viewModel.state.value.activityDefinition?.name)
    }

    /** The tracker opened for a signed-in member with location permitted and Running to track. */
    private fun openTracker(): ActivityController<GpsTrackerActivity> {
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "thumb" to "running.png"), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app)
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowChoreographer.setPaused(true)
        // The controller is returned rather than the activity: configurationChange and the pause,
        // stop, destroy steps need it, and after a recreation its get() gives the current
        // activity.
        val controller = Robolectric.buildActivity(GpsTrackerActivity::class.java, Intent(app, GpsTrackerActivity::class.java)).setup()
        deadline = System.currentTimeMillis() + 10_000
        while (controller.get().viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) idle()
        return controller
    }

    /** Turning the device during a workout keeps the workout running on the screen. */
    @Test
    fun aTurnKeepsTheRunningWorkout() {
        val controller = openTracker()
        controller.get().viewModel.startWorkout()
        idle()
        // The leading + adds landscape to the current qualifiers; configurationChange then
        // recreates the activity unless it handles the change, so the state is read through the
        // controller afterwards.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        idle()
        assertEquals(GpsTrackingState.WorkoutState.STARTED, controller.get().viewModel.state.value.workoutState)
    }

    /** Closing the tracker takes its location provider receiver off the app's receivers. */
    @Test
    fun closingUnregistersTheLocationProviderReceiver() {
        val controller = openTracker()
        val app = RuntimeEnvironment.getApplication()
        // Counts the app's registered receivers of the provider-status type; comparing with the
        // count while open, not with zero, keeps the check right if other instances are
        // registered.
        fun receivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is GpsTrackingLocationProviderStatusChangedReceiver }
        val open = receivers()
        assertTrue(open > 0)
        // Runs the rest of the lifecycle in order; the count must drop by exactly one, the
        // receiver this activity registered.
        controller.pause().stop().destroy()
        assertEquals(open - 1, receivers())
    }
}
