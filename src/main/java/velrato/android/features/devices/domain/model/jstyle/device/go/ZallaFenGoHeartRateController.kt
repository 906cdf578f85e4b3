/*
 * Connects to the GO over Bluetooth, switches on its real-time heart rate mode, starts measuring
 * and passes each reading to measuringCallback on the main thread. start() builds the device from
 * JStyleProtocol and connects. BLEListener then drives activation as acknowledgements arrive. A
 * reconnect timer in the companion watches the connecting, activating and connectionReady flags
 * and calls start() again when the link stalls or drops. stop() clears reconnectRequested, cancels
 * the timer and asks the GO to stop, so that the next acknowledgement disconnects it; progress
 * goes to the main thread as a ZallaFenGoHeartRateAction with a numeric code.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.features.devices.domain.heartrate.HeartRateDisconnectListener
import velrato.android.features.devices.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.devices.domain.model.jstyle.common.request.write.StartStopHeartRateMeasuring
import velrato.android.features.devices.domain.model.jstyle.common.request.write.TurnOnOffRealTimeHeartRateMode
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import net.openid.appauth.internal.Logger as AppAuthLogger
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * A JStyle controller for interacting with the ZallaFen GO and its heart rate measuring functionality
 */
class ZallaFenGoHeartRateController
@Inject constructor() {

    // Receives errors, the missing-Bluetooth case and each BPM reading. It must be set before
    // readings arrive, because the reading path dereferences it with !!.
    var measuringCallback: Listener? = null
    var disconnectListener: HeartRateDisconnectListener? = null
    // Timer from startReconnecting; it is null or unsubscribed when no reconnect watch is running.
    private var reconnectSubscription: Subscription? = null
    // These three flags are written from the Bluetooth callbacks and read on an io thread by the
    // reconnect timer. start() clears all three before each connect.
    @Volatile private var connecting = false
    @Volatile private var activating = false
    @Volatile private var connectionReady = false
    // Set by stop(). While it is true, the next start/stop acknowledgement (first byte 25)
    // disconnects the GO.
    var stopPending = false
    // Decides whether a lost or unfound device starts the reconnect timer; stop() clears it.
    var reconnectRequested = false

    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var context: Context

    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }
    private val bluetoothInteractor: BluetoothDeviceInteractor by lazy { BluetoothDeviceInteractor(context) }

    private val bleListener = BLEListener()

    suspend fun start() {
        // Below API S there is no runtime BLUETOOTH_CONNECT permission, so the check counts as
        // passed there.
        val bluetoothPermissionAccepted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.S

        AppAuthLogger.info(
            "bluetoothlog: BLUETOOTH_CONNECT: ${
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }"
        )

        // Without the permission nothing is connected, and the caller only hears onError.
        if (bluetoothPermissionAccepted.not()) {
            measuringCallback?.onError()
            return
        }

        if (bluetoothEnabler.enableBluetooth()) {
            // Clearing the flags means a restart from the reconnect timer begins fresh, so a stale
            // connectionReady can't end the timer early.
            connecting = false
            activating = false
            connectionReady = false
            val bleDevice = BLEDevice(
                zallaFenGo.macAddress,
                JStyleProtocol.service,
                JStyleProtocol.writeCharacteristic,
                JStyleProtocol.notifyCharacteristic,
                JStyleProtocol.clientConfigDescriptor
            )
            bluetoothInteractor.connect(bleDevice, bleListener)
        } else {
            measuringCallback?.onNoBluetooth()
        }
    }

    /**
     * Asks the GO to stop measuring; its acknowledgement disconnects it, and the disconnect
     * listener is told. When the command can't be written the GO is disconnected at once.
     */
    fun stop() {
        // Cleared first, so the connection loss that follows reports code 5 instead of starting a
        // new reconnect.
        reconnectRequested = false
        stopReconnecting()
        stopPending = true
        if (!bluetoothInteractor.sendPacket(StartStopHeartRateMeasuring(false).packet)) {
            bluetoothInteractor.disconnect(disconnectListener)
        }
    }

    fun stopReconnecting() {
        // Only an active subscription is cancelled and cleared; with none running, this does
        // nothing.
        if (reconnectSubscription != null && !reconnectSubscription!!.isUnsubscribed) {
            reconnectSubscription!!.unsubscribe()
            reconnectSubscription = null
        }
    }

    // Each callback updates the shared flags before reporting its code, so the reconnect timer
    // sees the new state.
    private inner class BLEListener : BluetoothDeviceInteractor.Listener {
        override fun onReady() {
            connecting = false

            Logger.logWithTag("ZallaFenGoHeartRateController : activate measuring")

            Logger.logWithTag("ZallaFenGoHeartRateController : send turn on heart rate mode command")
            // The timer is armed before activation, so start() runs again if the GO never confirms
            // measuring within the activation wait. It is stopped when the first reading arrives.
            startReconnecting(this@ZallaFenGoHeartRateController)
            activating = true
            // First activation step; its acknowledgement (44, 0) triggers the start-measuring
            // command.
            bluetoothInteractor.sendPacket(TurnOnOffRealTimeHeartRateMode().packet)
            emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 0))
        }

        override fun onConnectionLost() {
            // With both flags cleared, the next timer tick takes the restart branch.
            activating = false
            connectionReady = false
            if (reconnectRequested) {
                emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 4))
                startReconnecting(this@ZallaFenGoHeartRateController)
            } else {
                emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 5))
            }
        }

        override fun onDeviceNotFound() {
            connecting = false
            if (reconnectRequested) {
                emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 2))
                startReconnecting(this@ZallaFenGoHeartRateController)
            } else {
                emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 3))
            }
        }

        override fun onConnecting() {
            connecting = true
            emitOnMainThread(ZallaFenGoHeartRateAction(this@ZallaFenGoHeartRateController, 1))
        }

        override fun onCharacteristicReceived(characteristic: BluetoothGattCharacteristic) {
            // Moves handling onto the main thread, so measuringCallback and the interactor are
            // called there.
            Single.just(characteristic)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ c ->
                    val data = c.value
                    Logger.logWithTag("HeartRateController : ${Packet(data)}")
                    // The first byte names the command being answered: 44 for real-time heart rate
                    // mode, 25 for start/stop measuring. Other values are ignored.
                    when (data[0]) {
                        44.toByte() -> {
                            when (data[1]) {
                                // A second byte of 0 is the acknowledgement of the mode command
                                // and any other value is a reading, so a reading of 0 is handled
                                // as an acknowledgement.
                                0.toByte() -> {
                                    Logger.logWithTag("ZallaFenGoHeartRateController : OK : TURN_ON_OFF_REAL_TIME_HEART_RATE_MODE")

                                    // The command is only sent during activation, so a repeated
                                    // acknowledgement later starts nothing.
                                    if (activating) {
                                        Logger.logWithTag("ZallaFenGoHeartRateController : send start heart rate measuring command")
                                        val startStopHeartRateMeasuring = StartStopHeartRateMeasuring(true)
                                        bluetoothInteractor.sendPacket(startStopHeartRateMeasuring.packet)
                                    }
                                }
                                else -> {
                                    // The first reading after activation ends the reconnect watch
                                    // and marks the link ready.
                                    if (activating) {
                                        Logger.logWithTag("ZallaFenGoHeartRateController : measuring activated")

                                        stopReconnecting()
                                        activating = false
                                        connectionReady = true
                                        // a callback is required once measuring is active
                                        measuringCallback!!
                                    }

                                    // The BPM sits at offset 1: one unsigned byte, or two bytes if
                                    // the characteristic has the broadcast property. For example,
                                    // data [44, -106] read as UINT8 gives 150.
                                    val flag = if ((c.properties and BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) BluetoothGattCharacteristic.FORMAT_UINT16 else BluetoothGattCharacteristic.FORMAT_UINT8
                                    val bpm = c.getIntValue(flag, 1)

                                    val callback = measuringCallback!!
                                    Logger.log("BPM (GO) : $bpm : ${System.currentTimeMillis()}")
                                    callback.onBPM(bpm)
                                }
                            }
                        }
                        25.toByte() -> {
                            Logger.logWithTag("ZallaFenGoHeartRateController : OK : START_STOP_HEART_RATE_MEASURING")

                            // Only a pending stop leads to a disconnect; the acknowledgement of
                            // the start command is just logged.
                            if (stopPending) {
                                bluetoothInteractor.disconnect(disconnectListener)
                            }
                        }
                    }
                }, OnErrorLogException())
        }

        /**
         * Runs the action on the main thread with a dummy value of 0. The code that matters is the
         * one given to ZallaFenGoHeartRateAction.
         */
        private fun emitOnMainThread(action: Action1<in Int>) {
            Single.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, OnErrorLogException())
        }
    }

    companion object {

        /**
         * Polls the controller every 5 seconds after a first delay of 1 second. The integer
         * division runs before ceil, so the limits are exactly 30 / 5 = 6 ticks for connecting and
         * 45 / 5 = 9 ticks for activating.
         */
        internal fun startReconnecting(controller: ZallaFenGoHeartRateController) {
            // Any earlier timer is cancelled, so only one watch runs per controller.
            controller.stopReconnecting()
            // These counters are shared by all ticks of this timer and reset only when a restart
            // begins.
            var connectingWaits = 0
            var activatingWaits = 0
            val waitInterval = 5

            val maxConnectingWaits = ceil((30 / waitInterval).toFloat()).toInt()
            val maxActivatingWaits = ceil((45 / waitInterval).toFloat()).toInt()
            controller.reconnectSubscription = Observable
                .timer(1, waitInterval.toLong(), TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A wait that has used up its ticks falls through. If the link isn't ready by
                    // then, the final branch restarts the connection.
                    if (controller.connecting && connectingWaits < maxConnectingWaits) {
                        Logger.logWithTag("HeartRateController : reconnect : already connecting : $connectingWaits")
                        connectingWaits++
                    } else if (controller.activating && activatingWaits < maxActivatingWaits) {
                        Logger.logWithTag("HeartRateController : reconnect : already activating measuring : $activatingWaits")
                        activatingWaits++
                    } else if (controller.connectionReady) {
                        Logger.logWithTag("HeartRateController : reconnect : connection ready")
                        controller.stopReconnecting()
                    } else {
                        Logger.logWithTag("HeartRateController : reconnect : start")
                        connectingWaits = 0
                        activatingWaits = 0
                        // start() is a suspend function and the Rx callback is not, so the io
                        // thread blocks until start() returns.
                        runBlocking {
                            controller.start()
                        }
                    }
                }, OnErrorLogException())
        }
    }

    // onError is called when the permission is missing, onNoBluetooth when Bluetooth can't be
    // enabled, and onBPM on the main thread for each reading.
    interface Listener {
        fun onError()
        fun onNoBluetooth()
        fun onBPM(bpm: Int)

        /** The GO is connected and measuring. */
        fun onConnected() {}

        /** The GO was lost; it is being reconnected. */
        fun onDisconnected() {}
    }
}
