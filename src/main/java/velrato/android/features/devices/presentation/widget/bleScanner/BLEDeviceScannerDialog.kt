/*
 * Shows a cancellable dialog that scans for Bluetooth LE devices and lists the results.
 * populateContent injects dependencies and tints the progress bar. When the dialog is attached, it
 * binds the deviceItems list to a results adapter and builds a scan callback. If location is
 * enabled, it turns Bluetooth on inside a main-thread coroutine, starts the scan and schedules
 * stopScanning. Detaching or dismissing stops the scan, and detaching also cancels the coroutine
 * job.
 */
package velrato.android.features.devices.presentation.widget.bleScanner

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.devices.databinding.DialogDevicesScannerBinding
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionScanCallback
import velrato.android.libraries.bluetooth.BleDeviceScanCallback
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class BLEDeviceScannerDialog(
    context: Context,
    private val scannerTitle: String,
    private val deviceTypeId: Int?,
    val serviceUuid: UUID?,
    private val resultsListener: BLEDeviceScannerResultsAdapter.Listener
) : CancelDialog(context), CoroutineScope {

    interface Listener {
        fun onScannerDismissed()
    }

    /**
     * Set in inflateContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scannerBinding: DialogDevicesScannerBinding

    /** Only devices whose name matches this pattern are listed; empty lists any name. */
    var deviceNamePattern: String = ""

    /** A device reporting another code than this is not listed. */
    val deviceCode: Int?
        get() = deviceTypeId

    // Scanner:
    private lateinit var scanCallback: BleDeviceScanCallback
    /**
     * True only from startScan until the next stopScanning call; dismiss reads it to skip a
     * redundant stop.
     */
    private var isScanning = false
    /**
     * The adapter is built over this same list instance, so entries added here appear once
     * refreshList notifies the adapter.
     */
    val deviceItems: ArrayList<DeviceItem> = arrayListOf()

    // Additional composition:
    val scannerListener: Listener? = null
    private val buttonText: String? = null

    /**
     * Created on first use, which is the enableBluetooth call in onAttachedToWindow.
     */
    val bluetoothEnabler: BluetoothEnabler by lazy {
        BluetoothEnabler(context)
    }

    private val bluetoothScanner: BluetoothDeviceScanner by lazy {
        BluetoothDeviceScanner(context)
    }

    private val job = Job()
    /**
     * Every launch from this dialog runs on the main thread and ends when job is cancelled in
     * onDetachedFromWindow.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    init {
        setTitle(scannerTitle)
    }

    override val contentLayoutId: Int
        get() = R.layout.dialog_devices_scanner

    override fun inflateContent(layout: RelativeLayout?): View {
        scannerBinding = DialogDevicesScannerBinding.inflate(layoutInflater)
        return scannerBinding.root
    }

    override fun populateContent() {
        // Injection is resolved against the progress bar view, so it needs scannerBinding and must
        // run after inflateContent.
        CommonInjector.factory.resolveForView(ExternalDevicesViewComponent::class, scannerBinding.progressBar).injectBLEDeviceScannerDialog(this)

        if (buttonText != null) {
            scannerBinding.alternateButton.setVisible()
            scannerBinding.alternateButton.text = buttonText
            scannerBinding.alternateButton.setOnClickListener {
                dismiss()
                scannerListener?.onScannerDismissed()
            }
        }
        onViewCreated()
    }

    fun onViewCreated() {
        scannerBinding.progressBar.indeterminateDrawable.setTintColor(accentColor.resolveColor())
    }

    /** Shows the devices found so far. */
    fun refreshList() {
        (scannerBinding.deviceList.adapter as? BLEDeviceScannerResultsAdapter)?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        // The adapter is attached before any scan starts, so results always have a list to land
        // in.
        setupResultsList()

        // scanCallback is lateinit and is used by both startScan and stopScan, so it must be built
        // before either runs, including the stop in onDetachedFromWindow.
        regenerateScanCallback()

        // With location off, only the request dialog is shown and no scan starts, so isScanning
        // stays false.
        if (!bluetoothScanner.isLocationEnabled()) {
            RequestLocationEnabledDialog(context).show()
        } else {
            launch {
                // On failure, no scan starts and the info text shows the connect error in the
                // error colour.
                if (bluetoothEnabler.enableBluetooth()) {
                    // Auto-stop scanning after 20 seconds:
                    isScanning = true
                    bluetoothScanner.startScan(scanCallback)
                    scannerBinding.progressBar.setVisible()
                    // The Handler posts to the current thread's looper, which is the main thread
                    // here; 20000L ms is 20 s.
                    Handler().postDelayed({
                        stopScanning()
                    }, 20000L)
                } else {
                    scannerBinding.infoText.setText(R.string.bluetooth_connect_error)
                    scannerBinding.infoText.setTextColor(context.resources.getColor(R.color.error))
                }
            }
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopScanning()

        // Cancelling the job aborts a launch still pending, for example if the dialog detaches
        // while Bluetooth is being enabled.
        job.cancel()
    }

    fun stopScanning() {
        isScanning = false
        bluetoothScanner.stopScan(scanCallback)
    }

    private fun setupResultsList() {
        val adapter = BLEDeviceScannerResultsAdapter(context, deviceItems, resultsListener)
        scannerBinding.deviceList.adapter = adapter
    }

    /**
     * A new callback is built on each attach, so every scan is started and stopped with the same
     * object.
     */
    private fun regenerateScanCallback() {
        val deviceFound = DeviceConnectionScanCallback(this, 1)
        // Each scan result, made of the device, its code and its service UUIDs, is passed
        // unchanged to the DeviceConnectionScanCallback, which holds a reference to this dialog.
        scanCallback = BleDeviceScanCallback { device, deviceCode, serviceUuids ->
            deviceFound(device, deviceCode, serviceUuids)
        }
    }

    override fun dismiss() {
        if (isScanning) {
            stopScanning()
        }
        // The listener is notified BLUETOOTH_TURN_OFF_DELAY (3000 ms) after dismissal rather than
        // immediately.
        Handler().postDelayed({
            scannerListener?.onScannerDismissed()
        }, BLUETOOTH_TURN_OFF_DELAY)
        super.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        private const val BLUETOOTH_TURN_OFF_DELAY = 3000L
    }
}
