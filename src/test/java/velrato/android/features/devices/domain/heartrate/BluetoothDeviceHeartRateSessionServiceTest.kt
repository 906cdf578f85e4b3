/*
 * Runs BluetoothDeviceHeartRateSessionService under Robolectric and checks its session state, its
 * foreground notification and the zone messages it causes. Each test calls one of the service's
 * static starters (start, startClubShare, finishClubShare) and takes the intent that starter sent
 * from the application's shadow. That intent is delivered to a service built by Robolectric, or,
 * for a later command, to the same instance with a higher start id. Results are read from the
 * static sessionState flow, the service's shadow, the strap's GATT list, or
 * heart_rate_zone_message rows in the web API rule's store. The main looper is idled by hand so
 * posted work runs before each assertion.
 */
package velrato.android.features.devices.domain.heartrate

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState
import velrato.android.features.heartrate.domain.notification.HeartRateSessionNotificationManager
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.webapi.J
import velrato.android.webapi.WebApiStandInRule

/**
 * The member's heart rate session service: the session as the GPS tracker starts it, with a paired strap and without one, and the club share
 * as the training's zone choice starts it (the zone's socket hears the member join and finish).
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothDeviceHeartRateSessionServiceTest {
    /**
     * signedIn = true provides webApi.member, whose id is the user_id expected in the zone
     * messages.
     */
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * Returns the data of the first heart_rate_zone_message row whose action matches. It polls for
     * up to 20 seconds, idling the main looper and sleeping 50 ms per round, and fails with the
     * missing action named on timeout.
     */
    private fun awaitZoneMessage(action: String): J {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // The rows are read while holding the store's monitor, so the read cannot interleave
            // with any writer that locks the store too.
            synchronized(webApi.store) { webApi.store.rows("heart_rate_zone_message").firstOrNull { it.data["action"] == action } }
                ?.let { return it.data }
            check(System.currentTimeMillis() < end) { "the zone's socket got no $action" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun sharingWithAZoneOpensTheMembersConnectionAndFinishingSendsItsStatus() {
        val app = RuntimeEnvironment.getApplication()
        // This only sends the start intent; the service acts on it once that intent is delivered
        // as its first command below.
        BluetoothDeviceHeartRateSessionService.startClubShare(
            app, "zone-7", HeartRateSessionState.Content(HeartRateSessionState.Content.Type.TRAINING_SESSION, null), null)
        val service = Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        val open = awaitZoneMessage("open_connection")
        val userId = webApi.member!!.id
        // user_id is compared as a Long because the parsed JSON number's own type is not fixed.
        // The content type is expected in lower snake case.
        assertEquals(listOf(userId, "zone-7", "training_session", "Mia"),
            listOf((open["user_id"] as Number).toLong(), open["zone_id"], open["content_type"], open["user_first_name"]))

        // finishClubShare also only sends an intent. Delivering it by hand to the same service,
        // with start id 2, is what makes the running session act on it.
        BluetoothDeviceHeartRateSessionService.finishClubShare(app)
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        val status = awaitZoneMessage("send_status_update")
        // The test does not know club_id, so it must match the one sent in the open_connection
        // message.
        assertEquals(listOf(userId, "zone-7", "training_finished", open["club_id"]),
            listOf((status["user_id"] as Number).toLong(), status["zone_id"], status["status"], status["club_id"]))
    }

    @Test
    fun startingTheSessionConnectsThePairedStrapInTheForeground() {
        // The session looks for its strap under this preference key; without it the later tests
        // get DEVICE_NOT_FOUND.
        VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.mac_address", "00:11:22:33:44:55")
        val app = RuntimeEnvironment.getApplication()
        BluetoothDeviceHeartRateSessionService.start(app)
        val service = Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()

        // A matching notification id shows that the service went into the foreground with the
        // session's notification.
        assertEquals(HeartRateSessionNotificationManager.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        val state = BluetoothDeviceHeartRateSessionService.sessionState.value
        // CONNECTING is expected because nothing in this test completes a GATT connection.
        assertEquals(listOf(BluetoothDevice.Model.POLAR_DEVICES, HeartRateSessionState.BluetoothSessionState.CONNECTING),
            listOf((state.device as BluetoothDevice).model, state.bluetoothSessionState))
    }

    /** Without a paired strap the session finds no device (and says so) instead of connecting. */
    @Test
    fun startingTheSessionWithoutAPairedStrapFindsNoDevice() {
        val app = RuntimeEnvironment.getApplication()
        BluetoothDeviceHeartRateSessionService.start(app)
        Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val state = BluetoothDeviceHeartRateSessionService.sessionState.value
        // With no MAC stored, the state has no device and reports DEVICE_NOT_FOUND.
        assertEquals(listOf(null, HeartRateSessionState.BluetoothSessionState.DEVICE_NOT_FOUND), listOf(state.device, state.bluetoothSessionState))
    }

    /** Having found no device, the session ends: the service stops itself and the state is back to its start. */
    @Test
    fun startingTheSessionWithoutAPairedStrapEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        BluetoothDeviceHeartRateSessionService.start(app)
        val service = Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // idleFor moves the looper clock forward two seconds, so delayed work posted after
        // DEVICE_NOT_FOUND also runs; a plain idle would leave it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The state must equal a freshly constructed HeartRateSessionState, and the service must
        // have stopped itself.
        assertEquals(listOf(true, HeartRateSessionState()),
            listOf(shadowOf(service).isStoppedBySelf, BluetoothDeviceHeartRateSessionService.sessionState.value))
    }

    /** A second start while the paired strap is activating (the test acts as the strap) keeps the session: no new connection. */
    @Test
    fun startingTheSessionAgainWhileTheStrapIsActivatingKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        // BLUETOOTH_CONNECT is granted so the service can open a GATT connection to the strap.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.mac_address", "00:11:22:33:44:55")
        BluetoothDeviceHeartRateSessionService.start(app)
        val service = Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val strap = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55"))
        // Waits until the service has opened its first GATT connection to the strap.
        idleUntil(60) { strap.bluetoothGatts.isNotEmpty() }
        val gatt = strap.bluetoothGatts.single()
        // The heart rate service, its measurement characteristic and that characteristic's client
        // config descriptor are built here so that service discovery finds them.
        val measurement = BluetoothGattCharacteristic(OpenBluetoothHeartRateController.HEART_RATE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(OpenBluetoothHeartRateController.CLIENT_CONFIG_DESCRIPTOR, 0)) }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(OpenBluetoothHeartRateController.HEART_RATE_SERVICE, 0).apply { addCharacteristic(measurement) })
        // Reports the link as connected, which moves the session on to the strap's activation.
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55")
        shadowOf(Looper.getMainLooper()).idle()

        BluetoothDeviceHeartRateSessionService.start(app)
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        // The wait for a second GATT is expected to run out: the assertion wants the state still
        // ACTIVATING and exactly one GATT.
        idleUntil(2) { strap.bluetoothGatts.size > 1 }
        assertEquals(listOf(BluetoothSessionState.ACTIVATING, 1),
            listOf(BluetoothDeviceHeartRateSessionService.sessionState.value.bluetoothSessionState, strap.bluetoothGatts.size))
    }
}
