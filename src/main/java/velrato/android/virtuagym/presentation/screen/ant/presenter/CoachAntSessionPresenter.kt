/*
 * Runs a club-shared ANT session screen by sending commands to AntSessionService, writing its
 * shared sessionState flow and updating the bound activity's views. The usual path is
 * showAwaitingUsers, which switches to landscape, loads the web wall, observes state and starts
 * club sharing. Then onStartSessionClicked activates recording and streams the elapsed time, and
 * then either onSaveSessionClicked or a device disconnect leads to stopSession. The view must be
 * assigned before any method runs, since every method except isUsbHubConnected touches it.
 */
package velrato.android.virtuagym.presentation.screen.ant.presenter

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService.Companion.SessionState
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivityInitObvadorWebViewClosure
import velrato.android.virtuagym.pro.huxsport.R
import app.ui.keys.WindowInsetsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ant.listeners.SessionTouchListener

class CoachAntSessionPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var applicationContext: Context
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject
    lateinit var navigator: Navigator

    lateinit var view: CoachAntSessionActivity
    /**
     * Set by stopSession so the stop or share command, the receiver unregistering and the clearing
     * of keep-screen-on happen at most once; nothing here resets it.
     */
    var sessionEnded: Boolean = false
    /**
     * Holds the state collector from showAwaitingUsers, so a later call can cancel it before
     * launching a new one.
     */
    var observeJob: Job? = null

    // 24577 (0x6001) is the product id of the USB hub
    fun isUsbHubConnected(): Boolean {
        val usbManager = applicationContext.getSystemService(Context.USB_SERVICE) as UsbManager
        // Only productId is compared and vendor id is not checked, so any attached device with
        // that product id counts.
        return usbManager.deviceList.values.any { it.productId == 24577 }
    }

    fun onStartSessionClicked() {
        // Writing ACTIVE to the shared flow also reaches the collector from showAwaitingUsers,
        // where it falls into the empty else branch.
        AntSessionService.sessionState.value = SessionState.ACTIVE
        // This collector runs on the IO dispatcher, so each emitted duration text is posted to the
        // UI thread before it is written to the view.
        coroutineScope.launch(Dispatchers.IO) {
            AntSessionService.elapsedTimeText.collect { durationText ->
                view.runOnUiThread {
                    view.binding.timeText.text = durationText
                }
            }
        }

        AntSessionService.sendCommand(applicationContext, "action_command_activate_recording")
        view.binding.logIcon.setVisible()
        view.binding.timeText.setVisible()
        // The stop button shown while awaiting users is hidden once recording starts.
        view.binding.stopButton.setGone()
    }

    fun onSaveSessionClicked() {
        // The state is set to SAVING before stopSession(true) sends the club-share finish command.
        AntSessionService.sessionState.value = SessionState.SAVING
        view.binding.sessionContainer.fadeOut(200)
        view.binding.savingContainer.fadeIn(200)
        stopSession(true)
    }

    fun stopSession(shareWithClub: Boolean) {
        // Later calls return here, for example when a disconnect triggers onSaveSessionClicked
        // after a save has already run.
        if (sessionEnded) {
            return
        }
        sessionEnded = true

        // True on the save path (finish and share); false when the device disconnects while
        // awaiting users.
        if (shareWithClub) {
            AntSessionService.sendCommand(applicationContext, "action_command_finished_club_share")
        } else {
            AntSessionService.sendCommand(applicationContext, "action_command_stop")
        }
        // The receiver is unregistered only when the activity holds one.
        view.usbHubDisconnectListener?.let {
            try {
                view.unregisterReceiver(it)
            } catch (e: InterruptedException) {
                // ignored
            }
        }
        view.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun showAwaitingUsers() {
        // No users have joined yet; the collector below enables the stop button once the state
        // becomes AWAITING_USERS_SOME_USERS.
        AntSessionService.sessionState.value = SessionState.AWAITING_USERS_NO_USERS
        view.binding.setupContainer.setGone()

        // Switch to landscape mode
        view.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        view.supportActionBar?.hide()

        // API 30 and up use the WindowInsetsController; older versions fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.window.decorView.windowInsetsController?.apply {
                WindowInsetsHelper.setSwipeTransientSystemBars(this)
            }
            view.window.decorView.windowInsetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            // Hide the system bars on older versions
            view.window.decorView.systemUiVisibility =
              android.view.View.SYSTEM_UI_FLAG_IMMERSIVE or
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        view.binding.logIcon.setGone()
        // disable stop button until users have joined
        view.binding.stopButton.isEnabled = false
        // Greys out the disabled button; the collector restores the accent tint when users join.
        view.binding.stopButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view, R.color.bg_screen_secondary_dark))
        view.binding.stopButton.setVisible()

        // switch screen while keeping time text in view
        view.binding.sessionContainer.setVisible()
        view.binding.timeText.setVisible()

        // show obvador wall
        view.binding.obvadorWebView.setOnTouchListener(SessionTouchListener(0))
        view.binding.obvadorWebView.acceptCookies = true
        val webViewClient = InAppWebViewClient(CoachAntSessionActivityInitObvadorWebViewClosure())
        view.binding.obvadorWebView.setWebViewClient(webViewClient)
        // The zone id is appended as a query value and is also used as the service's sessionKey
        // below.
        val url = view.autologinUrlGenerator.buildAutologinUrl("/web-app/obvador?zone_id=" + view.zoneId)
        view.binding.obvadorWebView.loadUrl(url)

        // react to session state changes
        observeJob?.cancel()
        observeJob = coroutineScope.launch {
            AntSessionService.sessionState.collect {
                when (it) {
                    SessionState.AWAITING_USERS_SOME_USERS -> {
                        // Waits one second before enabling stop; while it waits, this collector
                        // handles no other state.
                        delay(1000)
                        // allow user to stop
                        view.binding.stopButton.isEnabled = true
                        view.binding.stopButton.backgroundTintList = ColorStateList.valueOf(view.accentColor.resolveColor())
                        view.binding.loadingIndicator.setGone()
                        view.binding.obvadorWebView.setVisible()
                    }
                    SessionState.AWAITING_DISCONNECTED -> {
                        stopSession(false)
                        view.showDeviceDisconnectDialog()
                    }
                    // onSaveSessionClicked writes SAVING first, so FINISHED_DISCONNECTED is
                    // assigned after it and becomes the final state.
                    SessionState.ACTIVE_DISCONNECTED -> {
                        onSaveSessionClicked()
                        AntSessionService.sessionState.value = SessionState.FINISHED_DISCONNECTED
                        view.showDeviceDisconnectDialog()
                    }
                    else -> {}
                }
            }
        }

        // Assigned before the start command is sent, so it matches the zone loaded in the wall
        // above.
        AntSessionService.sessionKey = view.zoneId
        AntSessionService.sendCommand(applicationContext, "action_command_start_club_share")
    }

    fun updateSelectedActivity(activityId: Long) {
        coroutineScope.launch {
            // If no local definition has this remote id, nothing happens: the service is not told
            // and the views stay unchanged.
            activityDefinitionRepository.findByRemoteIdAsync(activityId)?.let { activity ->
                AntSessionService.selectedActivityId = activityId
                AntSessionService.sendCommand(
                    applicationContext,
                    "action_command_on_activity_selected"
                )
                // The thumb id is chosen between the female and male variants by
                // selectGenderedValue; the default activity drawable is shown if loading fails.
                view.imageLoader.loadThumb(activity.selectGenderedValue(activity.femaleThumbId, activity.maleThumbId), ImageQualityPath.ACTIVITY_THUMB_180_180)
                    .setErrorResource(R.drawable.ic_activity_default)
                    .into(view.binding.activityImage)
                view.binding.activityName.text = activity.name
            }
        }
    }

    interface View

    companion object
}
