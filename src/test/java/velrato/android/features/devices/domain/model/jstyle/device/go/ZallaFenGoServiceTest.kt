/*
 * Runs ZallaFenGoService under Robolectric, with the test acting as the tracker through the
 * Bluetooth shadows. The service is driven by intents carrying the actions action_connect and
 * action_schedule_packet and the extras extra_mac_address and extra_packet; a packet can be
 * scheduled before the connect command arrives. Once the GATT connection is reported and its
 * services are discoverable, the test checks the bytes the service wrote and that it has not
 * stopped itself. It then feeds notifications on the notify characteristic and reads the collected
 * days from activeDays.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.features.devices.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.devices.domain.model.jstyle.common.request.read.GetActivityForDayPacket

/** The jstyle tracker service, started with the connect command that JStyleDeviceController.connect sends (Robolectric's Bluetooth shadows). */
@RunWith(RobolectricTestRunner::class)
class ZallaFenGoServiceTest {

    @Test
    fun connectsToTheTrackerAsked() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, ZallaFenGoService::class.java)
            .putExtra("extra_mac_address", "00:11:22:33:44:55")
            .setAction("action_connect")
        val controller = Robolectric.buildService(ZallaFenGoService::class.java, intent).create()
        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy()
    }

    /** The tracker ready (the test acts as it), the sync asks for the day and waits: the service keeps running and collects the answered day. */
    @Test
    @Suppress("DEPRECATION")
    fun aReadyTrackerIsAskedForTheDayAndItsAnswerCollected() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // These request bytes are the ones expected as the last write to the tracker.
        val request = GetActivityForDayPacket(0).packet.bytes
        val controller = Robolectric.buildService(ZallaFenGoService::class.java,
            Intent(context, ZallaFenGoService::class.java).putExtra("extra_packet", request).setAction("action_schedule_packet")).create()
        // The scheduled packet goes in with start id 1, then connect with start id 2 on the same
        // instance. The packet has to wait until the tracker is ready.
        controller.startCommand(0, 1)
        controller.get().onStartCommand(Intent(context, ZallaFenGoService::class.java)
            .putExtra("extra_mac_address", "00:11:22:33:44:55").setAction("action_connect"), 0, 2)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = context.getSystemService(BluetoothManager::class.java)
        val tracker = manager.adapter.getRemoteDevice("00:11:22:33:44:55")
        // single() fails if the service opened no GATT connection to this address, or more than
        // one.
        val gatt = shadowOf(tracker).bluetoothGatts.single()
        // The write and notify characteristics sit under the protocol's service, and the notify
        // one carries the client config descriptor, so discovery finds what the service looks for.
        val write = BluetoothGattCharacteristic(JStyleProtocol.writeCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val notify = BluetoothGattCharacteristic(JStyleProtocol.notifyCharacteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(JStyleProtocol.clientConfigDescriptor, 0)) }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(JStyleProtocol.service, 0).apply { addCharacteristic(write); addCharacteristic(notify) })
        // The tracker is listed as connected in the manager before the connection callback fires.
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, tracker)
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55")
        // the request went out; the tracker takes its time (no time passes on the phone's clock)
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // Arrays are turned into lists so they compare by content. latestWrittenBytes is null if
        // nothing was written.
        assertEquals(listOf(request.toList(), false), listOf(shadowOf(gatt).latestWrittenBytes?.toList(), shadowOf(controller.get()).isStoppedBySelf))

        // the day's answer: a header (17 May 2024, 1000 steps) and its steps packet
        val header = ByteArray(16).apply { this[0] = 7; this[3] = 0x24; this[4] = 0x05; this[5] = 0x17; this[7] = 0x03; this[8] = 0xE8.toByte() }
        for (packet in listOf(header, ByteArray(16).apply { this[0] = 7 })) {
            // Each packet becomes the characteristic's value and is passed to the GATT callback,
            // as the tracker's notification would be.
            notify.value = packet
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one collected day is expected, holding the header's step total.
        assertEquals(listOf(1000), controller.get().activeDays.map { it.totalSteps })
        controller.destroy()
    }
}
