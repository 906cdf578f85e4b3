/*
 * Runs the device settings screen: it enables the sync button when a daily target, age and height
 * exist, starts settings sync or firmware-update mode in coroutines, and shows a syncing dialog.
 * subscribeToZallaFenGoEvents wires three bus streams: packet progress into the dialog text,
 * device-not-found into cancelling the sync, and an empty packet queue into saving the last-sync
 * time and leaving the screen. The same method also aligns the call and message notification
 * switches with current permissions and shows when the device last synced. The view must be
 * assigned before any method runs, and the bus handlers depend on the dialog field only being set
 * by a sync click.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.RxBus
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.extensions.postButtonUpdate
import velrato.android.common.extensions.postButtonValue
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.OtaDialog
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Fields are filled by injection after construction, except view and syncingDialog, which are
 * assigned directly.
 */
class ZallaFenGoSettingsPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var model: ZallaFenGoSettingsModel

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var serviceBus: ZallaFenGoServiceBus

    @Inject
    lateinit var zallaFenGoReminderInteractor: ZallaFenGoReminderSettingsInteractor

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor

    /**
     * Not injected: it must be set before any method reads view.binding, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ZallaFenGoSettingsActivity
    /**
     * Assigned only in onSyncButtonClicked, so bus events that arrive before the first sync click
     * find it uninitialized; each handler checks isInitialized first.
     */
    lateinit var syncingDialog: JStyleSyncingDialog

    /**
     * Holds the most recently launched sync or DFU coroutine; a new launch replaces the reference,
     * and the device-not-found handler cancels whichever is stored.
     */
    var syncJob: Job? = null

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    /**
     * syncing starts true so that ZallaFenGoSyncCallback treats the first packet count as the
     * total; cancelling the dialog triggers the activity's back press.
     */
    fun createSyncingDialog(): JStyleSyncingDialog = JStyleSyncingDialog(
        activity, activity.getString(R.string.connecting)
    ).apply {
        syncing = true
        setOnCancelListener {
            activity.onBackPressed()
        }
    }

    /**
     * All three values must be positive, e.g. target 10000, age 30, height 0 takes the else
     * branch. Because getDailyTarget falls back to 10000, a target that was never stored still
     * counts as present.
     */
    fun updateSyncButtonState() {
        val hasDailyTarget =
            getDailyTarget() > 0
        val hasUserAge = model.userDetails.age > 0
        val hasUserHeight = model.userDetails.heightCm > 0
        if (hasDailyTarget && hasUserAge && hasUserHeight) {
            view.binding.syncButton.postButtonValue(view.accentColor.resolveColor())
        } else {
            view.binding.syncButton.postButtonUpdate()
        }
    }

    /**
     * The OtaDialog is created and shown only after setDeviceToDfuMode returns inside the
     * coroutine; its action opens Bluetooth settings through the view.
     */
    fun onFirmwareUpdateButtonPressed() {
        view.binding.syncButton.postButtonUpdate()
        syncJob = coroutineScope.launch {
            model.setDeviceToDfuMode()

            zallaFenGo.macAddress
            zallaFenGo.configuredName

            //show open dialog to let user know
            val dfuDialog = OtaDialog(
                view,
                view::openBluetoothSettings
            )
            dfuDialog.show()

        }
    }

    /**
     * The sync coroutine is launched before the dialog exists. The dialog is assigned even when
     * the activity is finishing and so is not shown, which lets later bus events still dismiss it.
     */
    fun onSyncButtonClicked() {
        view.binding.syncButton.postButtonUpdate()

        syncJob = coroutineScope.launch {
            model.syncSettingsToDevice()
        }

        syncingDialog = createSyncingDialog()
        if (!view.isFinishing) {
            syncingDialog.show()
        }
    }

    /**
     * Every call to subscribeToZallaFenGoEvents adds three more subscriptions here.
     */
    private val subscriptions = CompositeSubscription()

    fun subscribeToZallaFenGoEvents() {
        // Firmware updates are offered for devices numbered 9301 to 12301 that do not run version 0979
        val deviceNumber = Regex("\\d+").find(zallaFenGo.configuredName)?.value?.toIntOrNull()
        val supportsFirmwareUpdate = deviceNumber != null && deviceNumber in 9301..12301
        // An unset version reads as "", so a device in range shows the button.
        val firmwareVersion = VelratoAppBase.prefs.getString("device.neo_health_go.version", "")
        if (supportsFirmwareUpdate && firmwareVersion != "0979") {
            view.binding.firmwareUpdateButton.setVisible()
        } else {
            view.binding.firmwareUpdateButton.setGone()
        }

        // Each packet-received event reports the packets remaining, which the callback turns into
        // progress text once a sync dialog was created.
        val syncCallback = ZallaFenGoSyncCallback(this)
        subscriptions.add(
            RxBus.subscribeOnMainThread(
                ZallaFenGoServiceBus.sZallaFenGoPacketReceivedObservable,
                Action1<Any?> { if (::syncingDialog.isInitialized) syncCallback.call(it) }
            )
        )

        // When the device is out of range the sync is cancelled, the button is restored and the
        // user is told; the sync dialog is dismissed only when one was created earlier.
        subscriptions.add(
            RxBus.subscribeOnMainThread(ZallaFenGoServiceBus.sZallaFenGoDeviceNotFoundObservable, Action1<Any?> {
                syncJob?.cancel()
                view.binding.syncButton.postButtonValue(
                    view.accentColor.resolveColor()
                )
                if (::syncingDialog.isInitialized) syncingDialog.dismiss()
                Toast.makeText(
                    activity,
                    resourceRetriever.getString(R.string.bluetooth_device_not_in_range),
                    Toast.LENGTH_LONG
                ).show()
            })
        )

        // An empty queue ends the sync: the dialog closes, the current time is stored as the
        // last-sync value, and the steps tracker detail opens.
        subscriptions.add(
            RxBus.subscribeOnMainThread(ZallaFenGoServiceBus.packetQueueEmptySubject, Action1<Any?> {
                if (::syncingDialog.isInitialized) syncingDialog.dismiss()
                VelratoAppBase.prefs.putLong(
                    Timestamp.Factory.now().timeInMillis,
                    "device.neo_health_go.last_sync"
                )
                navigator.openProgressTrackerDetail("steps", null)
            })
        )

        // Without call permissions the stored switch is forced off, so the switch below can only
        // appear checked while permission is held.
        if (!zallaFenGoReminderInteractor.hasCallPermissions()) {
            zallaFenGoReminderInteractor.zallaFenGo

            VelratoAppBase.prefs.putBoolean("device.neo_health_goenable.call.notification", false)
        }
        zallaFenGoReminderInteractor.zallaFenGo
        if (VelratoAppBase.prefs.getBoolean("device.neo_health_goenable.call.notification")) {
            view.setCallNotificationsChecked(true)

        } else {
            view.setCallNotificationsChecked(false)

        }

        // Same rule for message notifications: no enabled notification listener forces the stored
        // switch off.
        if (!zallaFenGoReminderInteractor.isNotificationListenerEnabled()) {
            zallaFenGoReminderInteractor.zallaFenGo

            VelratoAppBase.prefs.putBoolean(
                "device.neo_health_goenable.whatsapp.notification",
                false
            )
        }
        zallaFenGoReminderInteractor.zallaFenGo
        if (VelratoAppBase.prefs.getBoolean(
                "device.neo_health_goenable.whatsapp.notification"
            )
        ) {
            view.setWhatsappNotificationsChecked(true)

        } else {
            view.setWhatsappNotificationsChecked(false)

        }

        model.zallaFenGo
        // The !! throws if the GO model has no external origin.
        bluetoothDeviceBondInteractor.trackDeviceSettings(BluetoothDevice.Model.GO.externalOrigin!!.technicalName)

        val settingsView = view
        settingsView.presenter.apply {
            // A stored time of zero or less counts as never synced and produces no text.
            val lastSyncTime = zallaFenGo.lastSyncTime.takeIf { it.timeInMillis > 0 }
            val hasCoachingFeatures = context.resources.getBoolean(R.bool.has_coaching_features)

            // Text is built only for a Syncable device in a build without coaching features.
            val timeText = if (lastSyncTime != null && zallaFenGo is ExternalConnection.Syncable && !hasCoachingFeatures) {
                var timeInMillis = lastSyncTime.timeInMillis
                // Move a sync time within a second of now one second back
                if (abs(System.currentTimeMillis() - timeInMillis) < 1000) {
                    timeInMillis -= 1000
                }
                val relativeTime = DateFormatter.formatRelativeTime(
                    262144,
                    Timestamp.Factory.fromMillis(timeInMillis)
                )
                context.getString(R.string.last_synced, relativeTime)
            } else ""

            // A blank text leaves lastSyncedText as it was; this path never hides it.
            if (timeText.isNotBlank()) {
                settingsView.binding.lastSyncedText.run {
                    setVisible()
                    text = timeText
                }
            }
        }
    }

    fun updateDailyTarget() {
        val dailyTarget = getDailyTarget()

        // A target of zero or less shows "-".
        view.binding.dailyTargetValue.text = if (dailyTarget > 0) dailyTarget.toString() else "-"
    }

    /**
     * Falls back to 10000 when the key was never written.
     */
    private fun getDailyTarget(): Int {
        model.zallaFenGo
        return VelratoAppBase.prefs.getInt(
            "device.neo_health_go.daily_target",
            10000
        )
    }
}
