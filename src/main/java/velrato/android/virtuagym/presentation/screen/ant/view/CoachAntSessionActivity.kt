package velrato.android.virtuagym.presentation.screen.ant.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.ant.listeners.CoachAntClickHandler
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.ant.presenter.CoachAntSessionPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachAntSessionBinding
import javax.inject.Inject

/**
 * The coach's heart rate session over the ANT USB hub for one zone (extra "extra_zone_id"): it
 * waits for the zone's members, records the session with the chosen activity, and saves and
 * shares it with the club.
 */
class CoachAntSessionActivity : BaseActivity(), CoachAntSessionPresenter.View {

    @Inject
    lateinit var presenter: CoachAntSessionPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    @Inject
    lateinit var dialogFactory: DialogFactory

    /** A receiver the screen registered for the hub; the presenter unregisters it on stop. */
    var usbHubDisconnectListener: BroadcastReceiver? = null

    val zoneId: String
        get() = intent.getStringExtra("extra_zone_id") ?: ""

    val binding: ActivityCoachAntSessionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoachAntSessionBinding.inflate(layoutInflater)
    }

    fun showDeviceDisconnectDialog() {
        dialogFactory.getMessageDialogFromResource(R.string.ant_session_device_disconnected).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must run before the presenter is touched below.
        Injector.getActivityComponent(this).injectCoachAntSessionActivity(this)
        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        presenter.view = this
        // The screen stays on for the whole session; stopSession clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.startButton.setOnClick { CoachAntClickHandler(this, 0).invoke(it) }
        binding.stopButton.setOnClick { CoachAntClickHandler(this, 2).invoke(it) }
        binding.saveButton.setOnClick { presenter.onSaveSessionClicked() }
        binding.activityContainer.setOnClick { CoachAntClickHandler(this, 4).invoke(it) }

        // With the hub already plugged in, the session starts waiting for members at once.
        if (presenter.isUsbHubConnected()) {
            presenter.showAwaitingUsers()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 31 is the activity browser the activity row opens.
        if (requestCode == 31 && resultCode == Activity.RESULT_OK) {
            val result = data?.getSerializableExtra("extra_activity_browser_result") as? ActivityBrowserResult
            result?.editableData?.let { presenter.updateSelectedActivity(it.definitionInfo.remoteId) }
        }
    }

    override fun onDestroy() {
        // Leaving the screen ends a session that is still running, without sharing it.
        presenter.stopSession(false)
        super.onDestroy()
    }

    companion object
}
