package velrato.android.gps_tracking.service

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

/**
 * A GPS session as the training screen starts it: the service starts, recording is activated,
 * and the fixes that the phone's GPS reports (Robolectric's location manager) become the route.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingSessionServiceTest {

    private fun fix(lat: Double, lon: Double, atMillis: Long, accuracy: Float = 5f) =
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = atMillis; this.accuracy = accuracy; altitude = 10.0
        }

    @Test
    fun recordsRouteFromLocationUpdates() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As TrainingDetailsPresenter.startGpsTracking builds it.
        val reopen = Intent(host, TrainingDetailsActivity::class.java).setAction(Intent.ACTION_MAIN)
        GpsTrackingSessionService.startTrackingService(host, reopen)
        val started = shadowOf(host).nextStartedService
        val controller = Robolectric.buildService(GpsTrackingSessionService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        Thread.sleep(1500); shadowOf(Looper.getMainLooper()).idle()
        // The service runs in the foreground with its session notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val start = Timestamp.now()
        GpsTrackingSessionService.activateRecording(host, start)
        controller.withIntent(shadowOf(host).nextStartedService).startCommand(0, 2)
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GpsTrackingSessionService.sessionState.value.isRecording)

        // The fused provider hands each fix to the service's callback (Play services, which
        // delivers them on a phone, is not part of Robolectric).
        fun report(f: Location) {
            service.locationCallback.onLocationResult(LocationResult.create(listOf(f)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val t = start.timeInMillis + 1000
        report(fix(52.0, 4.0, t))
        report(fix(52.001, 4.0, t + 5000))
        var state = GpsTrackingSessionService.sessionState.value
        assertEquals(2, state.recordedLocations.size)
        val route = state.sessionDistanceInMeters
        assertTrue(route in 100.0..120.0)
        // A fix of 500 m accuracy is not part of the route, nor one from before recording began,
        // and neither adds distance.
        report(fix(52.002, 4.0, t + 9000, accuracy = 500f))
        report(fix(52.003, 4.0, start.timeInMillis - 60_000))
        state = GpsTrackingSessionService.sessionState.value
        assertEquals(2, state.recordedLocations.size)
        assertEquals(route, state.sessionDistanceInMeters, 1e-6)
        assertEquals(52.001, state.lastKnownLocation!!.latitude, 1e-9)

        GpsTrackingSessionService.stopTracking(host)
        controller.withIntent(shadowOf(host).nextStartedService).startCommand(0, 3)
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GpsTrackingSessionService.sessionState.value.recordedLocations.isEmpty())
    }
}
