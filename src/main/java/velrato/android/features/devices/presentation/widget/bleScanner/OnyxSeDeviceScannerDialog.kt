/*
 * Dialog that scans for nearby devices through an injected controller and lists each new one as it
 * is reported. populateContent reads the inflated binding to inject the controller, so
 * inflateContent must have run first. On attach it sets up the list adapter, checks location,
 * enables Bluetooth in a main-thread coroutine, starts discovery and schedules a stop 20 seconds
 * later. The scanningStarted flag and the devices list are shared by the discovery callback, the
 * timed stop, dismiss and detach. Detaching stops discovery and cancels the coroutine job, while
 * dismissing also turns Bluetooth off three seconds later.
 */
package velrato.android.features.devices.presentation.widget.bleScanner

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.devices.R
import velrato.android.features.devices.databinding.DialogDevicesScannerBinding
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class OnyxSeDeviceScannerDialog @Inject constructor(
    context: Context,
    private val resultsListener: BLEDeviceScannerResultsAdapter.Listener
) : CancelDialog(context), CoroutineScope {

    /**
     * Set by the component injection in populateContent, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var zallaFenOnyxSeController: ZallaFenOnyxSeController

    lateinit var scannerBinding: DialogDevicesScannerBinding
    /**
     * True from the start of discovery until the timed stop, dismiss or detach clears it; dismiss
     * only stops discovery while it is true.
     */
    var scanningStarted = false

    private val job = Job()
    /**
     * Coroutines run on the main dispatcher under job, so they can touch views directly and end
     * when job is cancelled.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Created on first use, which may be in dismiss even if no scan ever ran.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    private val bluetoothDeviceScanner: BluetoothDeviceScanner by lazy { BluetoothDeviceScanner(context) }

    /**
     * Backing list shared with the adapter; the discovery callback appends to it and then notifies
     * the adapter.
     */
    private val devices = ArrayList<DeviceItem>()

    init {
        setTitle(R.string.device_scanning_title)
    }

    override fun dismiss() {
        if (scanningStarted) {
            this.scanningStarted = false
            zallaFenOnyxSeController.stopDeviceDiscovery()
        }
        // Bluetooth is turned off 3000 ms later whether or not scanning ever started.
        Handler().postDelayed({ bluetoothEnabler.disable() }, 3000)
        super.dismiss()
    }

    override val contentLayoutId: Int
        get() = R.layout.dialog_devices_scanner

    override fun inflateContent(layout: RelativeLayout?): View {
        scannerBinding = DialogDevicesScannerBinding.inflate(layoutInflater)
        return scannerBinding.root
    }

    override fun populateContent() {
        // Resolving the component needs binding.progress, so binding must already be inflated by
        // inflateContent before injection runs.
        CommonInjector.factory.resolveForView<ExternalDevicesViewComponent>(ExternalDevicesViewComponent::class, scannerBinding.progress).injectOnyxSeDeviceScannerDialog(this)
        tintProgress()
    }

    fun tintProgress() {
        scannerBinding.progress.indeterminateDrawable.setTintColor(accentColor.resolveColor())
    }

    fun setupAdapter() {
        // The adapter holds this same devices list, so later additions appear once it is notified.
        val deviceScannerResultsAdapter = BLEDeviceScannerResultsAdapter(context, devices, resultsListener)
        scannerBinding.deviceList.adapter = deviceScannerResultsAdapter
    }

    override fun onAttachedToWindow() {
        setupAdapter()

        // Without location services no scan starts; only a prompt to enable location is shown.
        if (!bluetoothDeviceScanner.isLocationEnabled()) {
            RequestLocationEnabledDialog(context).show()
        } else {
            // enableBluetooth suspends, so the check runs inside a coroutine on the dialog's
            // scope.
            launch {
                // Try to enable Bluetooth.
                if (bluetoothEnabler.enableBluetooth()) {
                    // Start scanning for devices
                    scanningStarted = true
                    zallaFenOnyxSeController.findDevices(object : ZallaFenOnyxSeController.Listener {
                        override fun onFound(device: DeviceItem) {
                            // DeviceItem equality filters repeats, so a device reported twice
                            // appears once in the list.
                            if (!devices.contains(device)) {
                                devices.add(device)
                                (scannerBinding.deviceList.adapter as? BLEDeviceScannerResultsAdapter)?.notifyDataSetChanged()
                            }
                        }

                        // Connection and measurement callbacks need no handling while only
                        // scanning.
                        override fun onConnected(device: DeviceItem) { }

                        override fun onDisconnected(device: DeviceItem) { }

                        override fun onMeasurementResult(mac: String, measurementType: Int, result: Any) { }
                    })
                    scannerBinding.progress.setVisible()

                    // Stop scanning after 20 seconds.
                    Handler().postDelayed({
                        // Runs 20000 ms after discovery starts, even if the dialog was dismissed
                        // or detached before then.
                        this@OnyxSeDeviceScannerDialog.scanningStarted = false
                        zallaFenOnyxSeController.stopDeviceDiscovery()
                        scannerBinding.progress.setGone()
                    }, 1000 * 20)
                } else {
                    // Bluetooth could not be enabled: show an error.
                    scannerBinding.infoText.setText(R.string.bluetooth_connect_error)
                    // This error text replaces discovery when enableBluetooth returns false.
                    scannerBinding.infoText.setTextColor(context.resources.getColor(R.color.error))
                }
            }
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlike dismiss, this stops discovery without checking the flag, then cancels job so a
        // coroutine from onAttachedToWindow still suspended at a cancellable point is stopped.
        this.scanningStarted = false
        zallaFenOnyxSeController.stopDeviceDiscovery()
        job.cancel()
    }

    companion object {
        const val unusedIndex = 0
    }
}
