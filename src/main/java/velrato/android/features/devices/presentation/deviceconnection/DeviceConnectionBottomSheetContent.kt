/*
 * A bottom-sheet view that lets the user find supported Bluetooth heart-rate devices, switching
 * between a promotion state and a scanning state. Both constructors call inflateLayout, which
 * inflates the layout, injects dependencies, then wires the adapter and the two buttons to the
 * Listener. requestPermissions asks for the permissions needed on the running API level, then
 * either shows a location dialog or launches a closure in the view's lifecycle scope. Each scan
 * result passes through scanCallback, which matches it against the enabled supported device types,
 * drops duplicates, appends it to deviceItems and resubmits the list to the adapter. stopScanning
 * resets the flags, stops the scanner, disables Bluetooth through the enabler and cancels scanJob.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.devices.databinding.DeviceConnectionBottomSheetContentBinding
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.features.devices.injection.component.ExternalDevicesViewComponent
import velrato.android.libraries.bluetooth.BleDeviceScanCallback
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceConnectionBottomSheetContent : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor

    @Inject
    lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat

    @Inject
    lateinit var zallaFenPulse: ZallaFenPulse

    @Inject
    lateinit var polarDevice: PolarDevice

    @Inject
    lateinit var garminDevice: GarminDevice

    @Inject
    lateinit var myzoneDevice: MyzoneDevice

    @Inject
    lateinit var otherOpenBluetoothDevice: OtherOpenBluetoothDevice

    @Inject
    lateinit var lifecycle: Lifecycle

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Null until inflateLayout runs; reading binding before then throws a NullPointerException.
     */
    internal var _binding: DeviceConnectionBottomSheetContentBinding? = null

    internal val binding: DeviceConnectionBottomSheetContentBinding
        get() = _binding!!

    /**
     * Lazy, so it resolves on first use, which must happen while the view is attached to a tree
     * with a LifecycleOwner; otherwise the !! throws.
     */
    private val scope: LifecycleCoroutineScope by lazy {
        findViewTreeLifecycleOwner()!!.lifecycleScope
    }

    /**
     * Set only by setup; a button click before setup throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    internal val bluetoothEnabler: BluetoothEnabler by lazy {
        BluetoothEnabler(context)
    }

    internal var isScanRequested = false

    internal var isScanning = false

    private val bluetoothDeviceScanner: BluetoothDeviceScanner by lazy {
        BluetoothDeviceScanner(context)
    }

    /**
     * Holds the job from switchToScanningState; each switch cancels the previous job first, so at
     * most one such job is kept here.
     */
    internal var scanJob: Job? = null

    /**
     * Cleared by startScanning and appended to by scanCallback; the whole list is resubmitted
     * after each addition.
     */
    private val deviceItems = ArrayList<DeviceListItem>()

    private lateinit var adapter: DeviceConnectionListAdapter

    /**
     * A manufacturer id match wins even if the name differs, and when several types match, the
     * first in supportedDevices is chosen.
     */
    private val scanCallback = BleDeviceScanCallback { device, manufacturerId, serviceData ->
        // Match on manufacturer id first, fall back to matching the advertised name
        var foundSupportedDevice = supportedDevices.firstOrNull {
            it.manufacturerId != null && it.manufacturerId == manufacturerId
        }
        // The name fallback runs only when no id matched and the device reports a non-empty name.
        if (foundSupportedDevice == null && !device.name.isNullOrEmpty()) {
            val deviceName: String = device.name
            foundSupportedDevice = supportedDevices.firstOrNull {
                // Regex.matches needs the whole name to match, so the pattern "Polar.*" accepts
                // "Polar H10" but not "My Polar H10".
                Regex(it.namePattern).matches(deviceName)
            }
        }
        foundSupportedDevice?.let { supportedDevice ->
            val serviceUuid = supportedDevice.serviceUuid
            // A type that declares a service UUID also requires that UUID in the advertised
            // service data; null or non-matching service data drops the device.
            if (serviceUuid != null) {
                val matchingServiceUuids = serviceData?.filter { it.uuid == serviceUuid }
                if (matchingServiceUuids.isNullOrEmpty()) {
                    return@let
                }
            }
            // Duplicates are detected by name, not address, so two devices with the same name
            // appear once.
            val deviceAlreadyExists = deviceItems.any {
                it.device.name == device.name
            }
            if (deviceAlreadyExists) {
                Logger.logWithTag("debugInfo", "NOT adding, already in the list: ${device.name}")
            } else {
                // The first accepted device replaces the loader with the list; later additions
                // leave the views as they are.
                if (deviceItems.isEmpty()) {
                    binding.loader.fadeOut(200)
                    binding.connectionScanningList.fadeIn(200)
                }

                deviceItems.add(
                    DeviceListItem(
                        device = device,
                        bluetoothDevice = supportedDevice
                    )
                )
                adapter.submitList(deviceItems)
            }
        }
    }

    /**
     * Lazy so that it reads the injected fields only after injection; the enabled filter is
     * evaluated once, on first access.
     */
    private val supportedDevices: List<velrato.android.common.domain.devices.BluetoothDevice> by lazy {
        listOf(
            zallaFenBeat,
            zallaFenPulse,
            myzoneDevice,
            zallaFenGo,
            polarDevice,
            garminDevice,
            otherOpenBluetoothDevice
        ).filter { it.isEnabled }
    }

    /**
     * The binding is inflated without a parent and then added, so its root becomes this
     * FrameLayout's only child.
     */
    fun inflateLayout() {
        _binding = DeviceConnectionBottomSheetContentBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        addView(binding.root)

        val displayMetrics = resources.displayMetrics
        // The sheet is fixed at 80% of the screen height; for a 2000 px screen, min and max height
        // are both 1600 px.
        val bottomSheetHeight = (displayMetrics.heightPixels * .8).toInt()

        binding.root.minHeight = bottomSheetHeight
        binding.root.maxHeight = bottomSheetHeight

        // Injection must run before anything below reads an injected field; zallaFenBeat,
        // clubFeatures and bluetoothDeviceHeartRateInteractor are all lateinit and would throw if
        // touched earlier.
        CommonInjector
            .factory.resolveForView(ExternalDevicesViewComponent::class, this)
            .injectDeviceConnectionBottomSheetContent(this)

        binding.heartRatePromotion.setImageResource(
            if (zallaFenBeat.isEnabled) {
                R.drawable.neo_health_beat_promotion
            } else {
                R.drawable.heart_rate_graphic
            }
        )

        // adapter is lateinit and scanCallback uses it, so it must be assigned before any scan
        // result arrives.
        adapter = DeviceConnectionListAdapter(DeviceConnectionBottomSheetContentInitListClosure(this))
        binding.connectionScanningList.layoutManager = LinearLayoutManager(context)
        binding.connectionScanningList.adapter = adapter
        binding.connectionScanningList.addOnScrollListener(DeviceConnectionBottomSheetContentDividerScrollListener(this))

        // The primary button is shown and clickable only when a device is available and buying is
        // enabled; in every other case it is gone and gets no click handler.
        if (bluetoothDeviceHeartRateInteractor.hasAvailableDevice()) {
            if (clubFeatures.isZallaFenBuyEnabled()) {
                binding.connectionPrimaryButton.setVisible()
                binding.connectionPrimaryButton.onClick {
                    listener.onPrimaryButtonClicked()
                }
            } else {
                binding.connectionPrimaryButton.setGone()
            }
        } else {
            binding.connectionPrimaryButton.setGone()
        }
        binding.connectionSecondaryButton.onClick {
            listener.onSecondaryButtonClicked()
        }
    }

    /**
     * Inverts the scanner's location check: true when location services are off.
     */
    fun isLocationDisabled() = !bluetoothDeviceScanner.isLocationEnabled()

    /** A permission that is not (or no longer) granted to the app. */
    internal val String.isRevoked: Boolean
        get() = ContextCompat.checkSelfPermission(context, this) != PackageManager.PERMISSION_GRANTED

    /**
     * Clearing first means that devices seen in an earlier scan do not count as duplicates in this
     * one.
     */
    internal fun startScanning() {
        deviceItems.clear()
        bluetoothDeviceScanner.startScan(scanCallback)
    }

    /**
     * Cancels scanJob but leaves the scanner itself untouched.
     */
    internal fun switchToPromotionState() {
        binding.scanningState.fadeOut(200)
        binding.promotionState.fadeIn(200)
        scanJob?.cancel()
    }

    /**
     * The loader is made visible before the fade-in, so the scanning state opens on the loader
     * until scanCallback accepts a first device.
     */
    internal fun switchToScanningState() {
        binding.promotionState.fadeOut(200)
        binding.loader.setVisible()
        binding.scanningState.fadeIn(200)
        scanJob?.cancel()
        scanJob = scope.launch(block = DeviceConnectionBottomSheetContentSwitchToScanningStateClosure(this))
    }

    /**
     * Resets both flags so that a later request starts from a clean state.
     */
    fun stopScanning() {
        bluetoothEnabler.disable()
        bluetoothDeviceScanner.stopScan(scanCallback)
        isScanRequested = false
        isScanning = false
        scanJob?.cancel()
    }

    /**
     * On API 31 and above the Bluetooth runtime permissions are requested; below that, location
     * permissions are needed for scanning.
     */
    fun requestPermissions() {
        val onPermissionsGranted: () -> Unit = {
            if (isLocationDisabled()) {
                val dialog = RequestLocationEnabledDialog(context)
                dialog.listener = DeviceConnectionBottomSheetContentShowRequestLocationEnabledDialogClosure(this)
                dialog.show()
            } else {
                scope.launch(block = DeviceConnectionBottomSheetContentStartScanningIfPreparedClosure(this))
            }
        }
        permissionRequester.requestPermissions(
            permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_ADVERTISE
                )
            } else {
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            }, result = {
                if (it.areAllGranted()) {
                    onPermissionsGranted()
                }
            }
        )
    }

    fun setup(listener: Listener) {
        this.listener = listener
    }

    interface Listener {

        fun onPrimaryButtonClicked()

        fun onSecondaryButtonClicked()
    }

    companion object {
        const val NO_STATE = 0

        /** A scan result for [content], handled as one of its own scan. */
        fun handleScanResult(
            content: DeviceConnectionBottomSheetContent,
            device: BluetoothDevice,
            deviceCode: Int?,
            serviceUuids: List<android.os.ParcelUuid>?,
        ) = content.scanCallback.deviceFoundCallback(device, deviceCode, serviceUuids)
    }

    /**
     * Pairs the platform device that was found with the supported device type it matched.
     */
    class DeviceListItem(
        val device: BluetoothDevice,
        val bluetoothDevice: velrato.android.common.domain.devices.BluetoothDevice
    )
}
