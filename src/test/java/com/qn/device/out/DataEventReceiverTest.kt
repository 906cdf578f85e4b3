/*
 * Checks that DataEventReceiver, registered on LocalBroadcastManager, passes scale results to a
 * QNScaleDataListener only for a device it knows by MAC. measuredBean builds a real
 * ScaleMeasuredBean by feeding one final frame to YolandaWeightDecoderImpl, and send wraps it with
 * a device address in the real-time broadcast. The second test sends the bean in the stored-data
 * broadcast instead. Each delivery runs by idling the main looper before the assertions.
 */
package com.qn.device.out

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravanex.scale.decoder.MeasureCallback
import com.dravanex.scale.decoder.ble.YolandaWeightDecoderImpl
import com.dravanex.scale.model.BleScale
import com.dravanex.scale.model.BleUser
import com.dravanex.scale.model.ScaleMeasuredBean
import com.qn.device.listener.QNScaleDataListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The SDK's data receiver turns a scale's finished measurement into the app's scale data. */
@RunWith(RobolectricTestRunner::class)
class DataEventReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:01"
    private val results = mutableListOf<Pair<QNBleDevice?, QNScaleData?>>()

    /** The bean the Yolanda decoder reports for the final frame 65.6 kg of a scale. */
    private fun measuredBean(): ScaleMeasuredBean {
        var bean: ScaleMeasuredBean? = null
        // The label this@DataEventReceiverTest picks the test's mac over the BleScale's own
        // property inside apply, so the scale carries the test's MAC.
        val decoder = YolandaWeightDecoderImpl(BleScale().apply { this.mac = this@DataEventReceiverTest.mac }, BleUser(),
            object : MeasureCallback {
                override fun onMeasureStateChange(state: Int) {}
                override fun onGetUnsteadyWeight(weight: Double) {}
                override fun onGetSteadyWeight(weight: Double, resistance: Int) {}
                override fun onGetMeasuredData(measured: ScaleMeasuredBean, scale: BleScale) { bean = measured }
            })
        // 0x0290 is 656, read as 65.6 kg; the callback runs inside handleData, so bean is set
        // before it returns and the !! does not throw.
        decoder.handleData(UUID.randomUUID(), byteArrayOf(0x10, 1, 0, 0x02, 0x90.toByte()))
        return bean!!
    }

    private fun send(address: String) {
        val intent = Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA")
            .putExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA", measuredBean())
            .putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", address)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // LocalBroadcastManager delivers on the main looper, so idling it runs the receiver before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMeasurementOfTheBoundScaleReachesTheListener() {
        val device = QNBleDevice().apply { this.mac = this@DataEventReceiverTest.mac }
        val receiver = DataEventReceiver().apply {
            // The receiver looks up the broadcast's device address in this map, and an address
            // outside it reaches no listener, as the first send shows.
            deviceMap = hashMapOf(mac to device)
            user = QNUser()
            measureWeightHolder = object : QNScaleDataListener {
                override fun onScaleEventChange(device: QNBleDevice) {}
                override fun onScaleStateChange(device: QNBleDevice) {}
                override fun onGetScaleData(device: QNBleDevice?, data: QNScaleData?) { results.add(device to data) }
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
            IntentFilter("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA"))

        send("AA:BB:CC:DD:EE:99")
        assertTrue(results.isEmpty())

        send(mac)
        assertEquals(1, results.size)
        // The listener gets the same device object that is stored in deviceMap, and the weight
        // becomes both data.weight and the first item, named "weight".
        assertSame(device, results[0].first)
        val data = results[0].second!!
        assertEquals(65.6, data.weight, 1e-9)
        assertEquals("weight", data.items[0].name)
        assertEquals(65.6, data.items[0].value, 1e-9)
    }

    @Test
    fun aMeasurementTheBoundScaleStoredReachesTheListener() {
        val device = QNBleDevice().apply { this.mac = this@DataEventReceiverTest.mac }
        val stored = mutableListOf<QNScaleStoreData>()
        val receiver = DataEventReceiver().apply {
            deviceMap = hashMapOf(mac to device)
            user = QNUser()
            measureWeightHolder = object : QNScaleDataListener {
                override fun onScaleEventChange(device: QNBleDevice) {}
                override fun onScaleStateChange(device: QNBleDevice) {}
                override fun onGetScaleData(device: QNBleDevice?, data: QNScaleData?) {}
                // Only onGetStoredScale is recorded here; the bean's weight and MAC carry over
                // into each QNScaleStoreData.
                override fun onGetStoredScale(device: QNBleDevice?, storedDataList: List<QNScaleStoreData>) { stored.addAll(storedDataList) }
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
            IntentFilter("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA"))

        val intent = Intent("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA")
            .putParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS", arrayListOf(measuredBean()))
            .putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mac)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, stored.size)
        assertEquals(65.6, stored[0].weight, 1e-9)
        assertEquals(mac, stored[0].mac)
    }
}
