/*
 * Runs a scale measuring screen whose measuring is started in onResume and torn down in onPause.
 * onCreate injects dependencies, sets up the toolbar and system bars, registers this activity as
 * the presenter's view and puts fresh channels on ZallaFenOnyxMeasurementBus. Each onPause
 * disconnects and closes the controller's GATT link, turns Bluetooth off through its enabler,
 * stops SE device discovery and clears the presenter's subscriptions. requestBLUETOOTHPermission
 * starts measuring again once BLUETOOTH_CONNECT is granted.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.view

import android.os.Bundle
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.devices.databinding.ActivityZallaFenOnyxMeasureBinding
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.features.devices.presentation.screen.measure.zallafen.presenter.ZallaFenOnyxMeasurePresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ZallaFenOnyxMeasureActivity : BaseActivity(), ZallaFenOnyxMeasurePresenter.View {
    @Inject
    lateinit var presenter: ZallaFenOnyxMeasurePresenter

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Created on first access, which is the setContentView call in onCreate; NONE mode skips
     * synchronization, so access must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZallaFenOnyxMeasureBinding.bind(layoutInflater.inflate(R.layout.activity_neo_health_onyx_measure, null, false))
    }

    private var wasPaused = false
    /**
     * Reads the user info extra on first access and throws if the extra is absent or of another
     * type.
     */
    val deferredInit = lazy { intent.getSerializableExtra("extra_measurement_user_info") as ScaleMeasurementUserInfo }

    companion object {}

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = velrato.android.features.devices.injection.InjectorExternalDevices.getActivityComponent(this)
        // Must come before any use of the injected fields, since reading a lateinit property
        // before injection throws.
        activityComponent.injectZallaFenOnyxMeasureActivity(this)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.device_measure_now)
        setSupportActionBar(binding.toolbar)

        displayBackArrow(binding.toolbar, ExtensionsUtils.isFoodTrackerNightMode(this))
        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Set here, before onResume calls startMeasure, so the presenter has a view to report back
        // to.
        presenter.view = this
        // New channels are made on each creation, so this instance does not share channels with an
        // earlier one.
        ZallaFenOnyxMeasurementBus.measurementChannel = kotlinx.coroutines.channels.Channel()
        ZallaFenOnyxMeasurementBus.seMeasurementChannel = kotlinx.coroutines.channels.Channel()
        ZallaFenOnyxMeasurementBus.connectedChannel = kotlinx.coroutines.channels.Channel()
    }

    override fun onPause() {
        super.onPause()
        val bluetoothController = presenter.measureModel.zallaFenOnyxController
        // The null check covers a pause before any connection; clearing the reference afterwards
        // keeps a later pause from closing it twice.
        if (bluetoothController.gatt != null) {
            bluetoothController.gatt!!.disconnect()
            bluetoothController.gatt!!.close()
            bluetoothController.gatt = null
        }
        bluetoothController.bluetoothEnabler.disable()

        val onyxSeController = presenter.seMeasureModel.zallaFenOnyxSeController
        Logger.logWithTag("cancelMeasure", "bluetoothDebug")
        onyxSeController.stopDeviceDiscovery()

        // Dropping subscriptions here pairs with startMeasure in onResume, so each resume starts a
        // new measuring run.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.startMeasure()
    }

    /** Android 12+: the scales are reached only with Bluetooth access; once granted, measuring starts. */
    fun requestBLUETOOTHPermission() {
        // Measuring starts only when every requested permission is granted; on denial nothing
        // further happens here.
        permissionRequester.requestPermissions(arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT)) { result ->
            if (result.areAllGranted()) presenter.startMeasure()
        }
    }


}
