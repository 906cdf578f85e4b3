/*
 * Drives the scale scan through the Onyx SE controller under Robolectric. Each scan test first
 * loads a licence config into DeviceTypeResolver's shared static state. It then starts the scan
 * with findDevices and fakes the scanner's "device appeared" broadcast with appear(). Devices the
 * listener is told about collect in found, which the tests read after their broadcasts. The last
 * test calls initSdk twice, first without and then with the BLE system feature, and polls until
 * the asynchronous config check has reported and the callback is cleared.
 */
package com.qn.device.out

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ble.receiver.ScanExecutors
import com.dravanex.qnble.scanner.BleScanner
import com.dravanex.qnble.scanner.ScanRecord
import com.dravanex.qnble.scanner.ScanResult
import com.qn.device.constant.CheckStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.nit.DeviceTypeResolver
import sdk.nit.FileDataParser
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem

/** The scale scan as the Onyx SE scanner dialog runs it: the SDK's scan receiver hands accepted scales on. */
@RunWith(RobolectricTestRunner::class)
class QNBleApiTest {

    /**
     * The Robolectric application, used for the Bluetooth service, the local broadcasts and the
     * package manager shadow.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only onFound adds here; JUnit makes a new test instance per test method, so each test starts
     * with an empty list.
     */
    private val found = mutableListOf<DeviceItem>()

    /**
     * The controller's fields are set directly, with no injection; a new controller is built per
     * call.
     */
    private fun controller() = ZallaFenOnyxSeController().also {
        it.context = context
        it.zallaFenOnyxSe = ZallaFenOnyxSe().apply { resourceRetriever = ResourceRetrieverImpl(context) }
    }

    /**
     * Only found devices are recorded; connection and measurement callbacks are ignored.
     */
    private val listener = object : ZallaFenOnyxSeController.Listener {
        override fun onFound(device: DeviceItem) { found.add(device) }
        override fun onConnected(device: DeviceItem) {}
        override fun onDisconnected(device: DeviceItem) {}
        override fun onMeasurementResult(mac: String, measurementType: Int, result: Any) {}
    }

    /** The vendor scanner's "device appeared" broadcast for an advertisement named [name]. */
    private fun appear(mac: String, name: String) {
        // Robolectric's adapter, used only to turn the MAC string into a remote BluetoothDevice.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // One advertising structure: the length byte counts the type byte plus the name bytes, and
        // 0x09 is the Bluetooth complete-local-name type, so "QN-HS" (5 bytes) gives a length byte
        // of 6.
        val advert = byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()
        // The action and extra key must be the ones the SDK's scan receiver listens for; -60 is
        // the signal strength passed in the ScanResult.
        val intent = Intent("action_device_appear")
            .putExtra("extra_device_appear", ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parse(advert), -60))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // The main looper is idled, then an empty task is submitted to ScanExecutors.executor and
        // awaited, then the looper is idled again. This lets work passed from the broadcast to
        // that executor and back to the main thread run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        ScanExecutors.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScaleTheConfigAcceptsIsFoundUntilTheScanStops() {
        // The SDK's decoded licence config (the vendor's file needs their native decoder).
        DeviceTypeResolver.loadFileData(FileDataParser.parseFileData(
            "{\"app_id\":\"demo\",\"connect_other\":1,\"default_model\":\"Scale\",\"default_scale_name\":\"\"," +
                "\"models\":[{\"model\":\"CS20A\",\"method\":5,\"internal_model\":\"0012\",\"body_index_flag\":15}]}"
        ))
        val controller = controller()

        // Idling the main looper after findDevices lets the scan start before scanning is checked.
        controller.findDevices(listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.scaleApi.scanReceiver.scanning)
        // The same address appears twice, yet found holds it once, so a repeated address is not
        // handed on again.
        appear("AA:BB:CC:00:11:22", "QN-HS")
        appear("AA:BB:CC:00:11:22", "QN-HS")

        assertEquals(listOf("AA:BB:CC:00:11:22"), found.map { it.address })
        // The name comes from the controller's resources, not from the advertised "QN-HS".
        assertEquals("Neo health onyx se name", found[0].name)

        // Stopping clears both the receiver's scanning flag and BleScanner.startRequested. After
        // that, an appearance with a new MAC leaves found at one entry.
        controller.stopDeviceDiscovery()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.scaleApi.scanReceiver.scanning)
        assertFalse(BleScanner.startRequested)
        appear("AA:BB:CC:00:11:33", "QN-HS")
        assertEquals(1, found.size)
    }

    @Test
    fun aScaleOfAnUnknownTypeIsNotHandedOn() {
        // With an empty model list, the "Other-Scale" advertisement is not accepted, so onFound
        // never runs.
        DeviceTypeResolver.loadFileData(FileDataParser.parseFileData(
            "{\"app_id\":\"demo\",\"connect_other\":1,\"default_model\":\"Scale\",\"models\":[]}"
        ))
        controller().findDevices(listener)
        shadowOf(Looper.getMainLooper()).idle()

        appear("AA:BB:CC:00:11:44", "Other-Scale")

        assertTrue(found.isEmpty())
    }

    @Test
    fun initSdkReportsAMissingBleFeatureAtOnceAndAMissingConfigFileFromItsTask() {
        val api = QNBleApi(context)
        // Synchronised because the second result arrives from the init task rather than from the
        // test thread.
        val results = java.util.Collections.synchronizedList(mutableListOf<String>())

        // Robolectric reports no BLE feature by default, so the unsupported error is in results as
        // soon as initSdk returns, with no looper idling.
        api.initSdk { results.add(it) }
        assertEquals(listOf(CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED.msg), results)

        // With the feature present, initSdk goes on to the config-file check, which reports later
        // from its task.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        api.initSdk { results.add(it) }
        // Polls for up to 5 seconds, 10 ms apart, until the second result is in and initCallback
        // has been cleared; both are needed because the callback may be cleared after the result
        // is added.
        val end = System.currentTimeMillis() + 5000
        while ((results.size < 2 || api.initCallback != null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // No config file is found, so init fails with the data-file error. That error is kept in
        // the static lastCheckStatus, sdkInitialized stays false and the callback is dropped.
        assertEquals(CheckStatus.ERROR_FIRST_DATA_FILE_URI.msg, results[1])
        assertEquals(CheckStatus.ERROR_FIRST_DATA_FILE_URI, QNBleApi.lastCheckStatus)
        assertFalse(QNBleApi.sdkInitialized)
        assertEquals(null, api.initCallback)
    }
}
