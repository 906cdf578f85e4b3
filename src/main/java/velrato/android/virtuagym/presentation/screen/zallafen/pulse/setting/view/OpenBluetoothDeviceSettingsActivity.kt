/*
 * Shows the settings screen for one Bluetooth device, chosen by the model passed in the intent.
 * onCreate inflates the view, injects dependencies, and wires the two click targets. It then hands
 * itself to the presenter, resolves the matching device, and fills in the image, name, category
 * and max heart rate. onResume records a settings visit, and finish plays a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import android.graphics.PorterDuff
import android.os.Bundle
import app.pulse.settings.BluetoothSettingsClickAction
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.onClick
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.OpenBluetoothDeviceSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.View
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityDeviceSettingsOpenBluetoothBinding
import javax.inject.Inject

class OpenBluetoothDeviceSettingsActivity : BaseActivity(), View {

    @Inject
    lateinit var presenter: OpenBluetoothDeviceSettingsPresenter

    @Inject
    lateinit var fitnessDialogFactory: FitnessDialogFactory

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Lazy and unsynchronised, so it is only touched on the main thread; the first access, in
     * setContentView, inflates the layout.
     */
    val binding: ActivityDeviceSettingsOpenBluetoothBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeviceSettingsOpenBluetoothBinding.inflate(layoutInflater)
    }

    /**
     * Shows the number as plain decimal text, for example 190 becomes "190".
     */
    fun showMaxHeartRate(maxHeartRate: Int) {
        binding.deviceSettingMaxHeartRate.text = maxHeartRate.toString()
    }

    /**
     * The unlink listener closes the screen through this override, so it gets the same exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before presenter is read below, or the lateinit access throws.
        Injector.getActivityComponent(this).injectOpenBluetoothDeviceSettingsActivity(this)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // Each click target gets its own BluetoothSettingsClickAction, built with this activity
        // and a different integer, 0 or 1.
        binding.deviceSettingMaxHeartRateContainer.onClick(BluetoothSettingsClickAction(this, 0))
        binding.unlinkDeviceCard.onClick(BluetoothSettingsClickAction(this, 1))

        presenter.view = this
        // The intent must carry a BluetoothDevice.Model under "device_model"; if it is absent, the
        // cast of null to a non-null type throws.
        val deviceModel = intent.getSerializableExtra("device_model") as BluetoothDevice.Model

        // Takes the first injected device whose model equals the requested one. If none matches,
        // it falls back to otherOpenBluetoothDevice, so connectedDevice is always set.
        presenter.connectedDevice = listOf(
            presenter.garminDevice,
            presenter.polarDevice,
            presenter.myzoneDevice,
            presenter.zallaFenPulse,
            presenter.zallaFenBeat,
            presenter.otherOpenBluetoothDevice
        )
            .firstOrNull { it.model == deviceModel }
            ?: presenter.otherOpenBluetoothDevice

        presenter.view.binding.image.setImageResource(presenter.connectedDevice.imageResId)
        // Tests the raw intent extra, not connectedDevice. A model that matched no device falls
        // back to the generic device, but its image stays untinted unless the extra is exactly
        // OTHER_DEVICES.
        if (presenter.view.intent.getSerializableExtra("device_model") as BluetoothDevice.Model == BluetoothDevice.Model.OTHER_DEVICES) {
            presenter.view.binding.image.setColorFilter(presenter.view.primaryColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
        }
        presenter.view.binding.connectionName.text = presenter.connectedDevice.displayName
        presenter.view.binding.connectionSubtitle.text = presenter.view.getString(presenter.connectedDevice.categoryResId)
        // Shows the stored profile value, not a value read from the device.
        presenter.view.showMaxHeartRate(presenter.userDetails.profileMaxHeartRate)
    }

    override fun onResume() {
        super.onResume()
        // Tracking is skipped when the chosen device's model has no external origin, so the
        // non-null assertion below cannot fail.
        if (presenter.connectedDevice.model.externalOrigin != null) {
            presenter.bluetoothDeviceBondInteractor.trackDeviceSettings(presenter.connectedDevice.model.externalOrigin!!.technicalName)
        }
    }

    companion object
}
