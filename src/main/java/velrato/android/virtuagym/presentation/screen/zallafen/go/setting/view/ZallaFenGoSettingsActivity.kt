/*
 * Screen that acts as the View of ZallaFenGoSettingsPresenter. onCreate inflates the binding,
 * injects the dependencies, points the presenter at this activity, routes the two buttons to
 * presenter calls and then subscribes the presenter to device events. The two notification
 * switches do not go through the presenter; they write their state straight into
 * VelratoAppBase.prefs under fixed keys. onResume asks the presenter to refresh the daily target
 * and the sync button each time the screen becomes visible again.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.View
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityZallaFenGoSettingsBinding
import javax.inject.Inject

/**
 * Settings of the Go tracker: sends the settings to the device (sync), updates its firmware, shows
 * the daily step target and the last sync, and turns the call and WhatsApp notifications on the
 * device on or off.
 */
class ZallaFenGoSettingsActivity : BaseActivity(), View {

    @Inject
    lateinit var presenter: ZallaFenGoSettingsPresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var fitnessDialogFactory: FitnessDialogFactory

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate. NONE
     * skips locking, so that first access has to happen on the main thread.
     */
    val binding: ActivityZallaFenGoSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZallaFenGoSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Once onCreate has attached the listener, setting isChecked to a different value fires it.
     * That also stores the new value in the call notification preference.
     */
    fun setCallNotificationsChecked(checked: Boolean) {
        binding.callNotificationsSwitch.isChecked = checked
    }

    fun setWhatsappNotificationsChecked(checked: Boolean) {
        binding.whatsappNotificationsSwitch.isChecked = checked
    }

    /** Runs when the firmware update dialog is done: the member re-pairs the device there. */
    fun openBluetoothSettings() {
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    override fun finish() {
        // The animation override has to follow super.finish() so that it replaces the default exit
        // transition for this close.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Fills the lateinit fields. The presenter is first read below, and reading it before this
        // line throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectZallaFenGoSettingsActivity(this)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // The view is assigned before the listeners and the event subscription, so presenter
        // callbacks triggered by them can reach this activity.
        presenter.view = this

        binding.syncButton.onClick { presenter.onSyncButtonClicked() }
        binding.firmwareUpdateButton.onClick { presenter.onFirmwareUpdateButtonPressed() }
        binding.callNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            VelratoAppBase.prefs.putBoolean("device.neo_health_goenable.call.notification", isChecked)
        }
        binding.whatsappNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            VelratoAppBase.prefs.putBoolean("device.neo_health_goenable.whatsapp.notification", isChecked)
        }

        presenter.subscribeToZallaFenGoEvents()
    }

    override fun onResume() {
        super.onResume()
        presenter.updateDailyTarget()
        presenter.updateSyncButtonState()
    }

    companion object
}
