/*
 * Runs an ANT heart-rate club session as a foreground Android service, driven by action strings
 * that sendCommand delivers to onStartCommand. onCreate injects the interactor, notification
 * manager and sync manager, and onStartCommand then branches on the intent's action. The start
 * action builds the notification, the shared HubLinkManager and the interactor's session. Later
 * actions start the elapsed-time timer, add fake guests, copy the selected activity, re-run hub
 * init after a USB replug, or stop through AntSessionServiceStopSessionAndServiceClosure. The
 * companion flows, sessionKey and selectedActivityId are static, so they are shared with the rest
 * of the program and outlive any one service instance.
 */
package velrato.android.virtuagym.presentation.screen.ant.model

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import cn.belnolix.hublink.manager.HubLinkManager
import cn.belnolix.hublink.manager.entity.DataSourceType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.notification.NotificationType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.ant.session.AntSessionObvadorInteractor
import velrato.android.features.devices.domain.ant.session.AntSessionObvadorInteractorStartDurationTimerClosure
import velrato.android.features.devices.domain.ant.session.AntSessionNotificationManager
import velrato.android.virtuagym.data.injection.component.FitnessApplicationComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 0)
class AntSessionService : Service() {

    /**
     * These lateinit fields are filled by injectAntSessionService in onCreate, and reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var antSessionObvadorInteractor: AntSessionObvadorInteractor

    @Inject lateinit var antSessionNotificationManager: AntSessionNotificationManager

    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    @Volatile
    lateinit var hubLinkManager: HubLinkManager

    var hubSdkListener: AntSessionServiceHubSdkListener? = null

    /**
     * Binding is refused, so the service is only driven through startService intents such as those
     * from sendCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        log("onCreate")
        super.onCreate()
        // Android calls onCreate before any onStartCommand, so every command branch sees the
        // injected fields.
        CommonInjector.getComponentHolder()
            .asClass(FitnessApplicationComponent::class)
            .injectAntSessionService(this)
    }

    // One job shared by all coroutines of the service
    val job = SupervisorJob()
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings, and cancelling
     * job cancels everything launched in scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onDestroy() {
        log("onDestroy")
        // This stops start and fake-guest coroutines still in flight, but not the stop closures,
        // which run in their own CoroutineScope.
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand : ${intent?.action ?: "NO ACTION"}")
        // A null intent or a missing action maps to "", which matches no branch, so the call only
        // returns START_NOT_STICKY.
        when (intent?.action ?: "") {
            ACTION_COMMAND_START_CLUB_SHARE -> {
                scope.launch {
                    // The builder is stored on the notification manager before startForeground
                    // builds the first notification from it.
                    antSessionNotificationManager.builder = NotificationCompat.Builder(this@AntSessionService, NotificationType.HEART_RATE.notificationChannel)
                        .setSmallIcon(R.drawable.ic_heartrate).setOngoing(true)
                    startForeground(
                        SERVICE_ID_ANT,
                        antSessionNotificationManager.builder!!.build()
                    )

                    // Lazily create the shared HubLinkManager instance
                    if (HubLinkManager.instance == null) {
                        // Double-checked creation under the class lock, so concurrent start
                        // commands end up sharing one HubLinkManager.instance.
                        synchronized(HubLinkManager::class.java) {
                            if (HubLinkManager.instance == null) {
                                HubLinkManager.instance = HubLinkManager()
                            }
                        }
                    }
                    // hubLinkManager is lateinit and only assigned here. Any branch that reads it,
                    // such as USB replug, skips it until a start command has assigned it.
                    hubLinkManager = HubLinkManager.instance

                    // The cacheManager is used as the hub config here, and its checkEnabled is
                    // cleared below.
                    val hubLinkConfig =
                        hubLinkManager.cacheManager

                    // The manager is disabled, its check is turned off and its data source is set
                    // to SerialPort, all before init is called with the application context.
                    hubLinkManager.enabled = false
                    hubLinkConfig.checkEnabled = false

                    hubLinkManager.config.dataSourceType = DataSourceType.SerialPort

                    hubLinkManager.init(applicationContext)

                    // initSetup reads the companion sessionKey, so callers set sessionKey before
                    // sending the start action.
                    antSessionObvadorInteractor.initSetup(
                        sessionKey = sessionKey,
                        onAntMessageListener = { message -> log(message) },
                        onFirstActiveConnection = { _ -> },
                    )
                }
            }

            // Runs synchronously, and the timestamp is read back with !! right after it is
            // assigned, so it is non-null there. The timer callback writes each elapsed string
            // into elapsedTimeText for observers.
            ACTION_COMMAND_ACTIVATE_RECORDING -> {
                val interactor = antSessionObvadorInteractor
                interactor.state.timestampRecordingStarted = Timestamp.now()
                val startMillis = interactor.state.timestampRecordingStarted!!.timeInMillis
                interactor.countDownTimer =
                    AntSessionObvadorInteractorStartDurationTimerClosure(startMillis, interactor) { elapsedTime ->
                        elapsedTimeText.value = elapsedTime
                    }.start()
                interactor.logMessage("onRecordingStarted")
            }

            ACTION_COMMAND_FINISHED_CLUB_SHARE -> {
                // FINISHED and STOP differ only in the flag passed to the closure, true here and
                // false for STOP.
                CoroutineScope(Dispatchers.IO).launch(
                    block = AntSessionServiceStopSessionAndServiceClosure(true, this)
                )
            }

            ACTION_COMMAND_STOP -> {
                // A fresh CoroutineScope is used, so the job.cancel in onDestroy does not cancel
                // the stop closure.
                CoroutineScope(Dispatchers.IO).launch(
                    block = AntSessionServiceStopSessionAndServiceClosure(false, this)
                )
            }

            ACTION_COMMAND_ON_USB_REPLUGGED_IN -> {
                // The guard skips re-init when no start command has assigned the manager yet.
                if (::hubLinkManager.isInitialized) {
                    hubLinkManager.init(applicationContext)
                }
            }

            ACTION_COMMAND_ADD_FAKE_GUEST_USER -> {
                scope.launch {
                    val interactor = antSessionObvadorInteractor
                    // Fake guests get negative device ids
                    val deviceId = (-(interactor.getFakeGuestCount() + 1)).toString()
                    interactor.openConnection(deviceId)
                    // The !! requires openConnection to have registered a participant under
                    // deviceId. A null throws inside this coroutine only, and the SupervisorJob
                    // keeps sibling coroutines running.
                    interactor.state.participants.add(interactor.findParticipant(deviceId)!!)
                    interactor.logMessage("onFakeGuestAdded: $deviceId")
                }
            }

            ACTION_COMMAND_ON_ACTIVITY_SELECTED -> {
                // The value is copied from the companion selectedActivityId, so callers set that
                // field before sending this action.
                antSessionObvadorInteractor.state.selectedActivityDefinitionId = selectedActivityId
            }
        }

        return START_NOT_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        log("onTaskRemoved")
        super.onTaskRemoved(intent)
        // Stops the session with the same closure and flag as ACTION_COMMAND_STOP.
        runBlocking {
            CoroutineScope(Dispatchers.IO).launch(
                block = AntSessionServiceStopSessionAndServiceClosure(false, this@AntSessionService)
            )
        }
    }

    companion object {
        // Notification ID
        private const val SERVICE_ID_ANT = 192205 + 471

        /** Debug logging of the session's state; off in this build, so nothing waits on it. */
        const val DEBUG = false

        /** How long each debug line stays on screen, in milliseconds. */
        const val DEBUG_DISPLAY_DELAY = 1000L

        /**
         * The hub listener reads this flow to ignore readings while SAVING or FINISHED, and it
         * moves it from AWAITING_USERS_NO_USERS to AWAITING_USERS_SOME_USERS.
         */
        val sessionState: MutableStateFlow<SessionState> =
            MutableStateFlow(SessionState.UNSTARTED)

        val elapsedTimeText: MutableStateFlow<String> =
            MutableStateFlow("00:00")

        val infoText: MutableStateFlow<String> =
            MutableStateFlow("")

        private const val ACTION_COMMAND_START_CLUB_SHARE = "action_command_start_club_share"
        private const val ACTION_COMMAND_STOP = "action_command_stop"
        private const val ACTION_COMMAND_ACTIVATE_RECORDING = "action_command_activate_recording"
        private const val ACTION_COMMAND_FINISHED_CLUB_SHARE = "action_command_finished_club_share"
        private const val ACTION_COMMAND_ON_USB_REPLUGGED_IN = "action_command_on_usb_replugged_in"

        private const val ACTION_COMMAND_ADD_FAKE_GUEST_USER = "action_command_add_fake_guest_user"

        private const val ACTION_COMMAND_ON_ACTIVITY_SELECTED =
            "action_command_on_activity_selected"

        var sessionKey: String = ""

        var selectedActivityId: Long = 286L

        /**
         * The explicit intent carries only the action. startService creates the service if it is
         * not running, so onCreate injection happens before the command is handled.
         */
        fun sendCommand(context: Context, actionName: String) {
            val intent = Intent(context, AntSessionService::class.java).apply {
                action = actionName
            }
            context.startService(intent)
        }

        private fun log(message: String) {
            // Messages are prefixed with the fully qualified class name and written with println.
            val fullMessage = AntSessionService::class.java.name + " : " + message
            println(fullMessage)
        }

        /**
         * The hub listener treats SAVING and FINISHED as finished, while FINISHED_DISCONNECTED and
         * every other state still lets readings through.
         */
        enum class SessionState {
            UNSTARTED,

            AWAITING_USERS_NO_USERS,
            AWAITING_USERS_SOME_USERS,
            AWAITING_DISCONNECTED,

            ACTIVE,
            ACTIVE_DISCONNECTED,

            SAVING,

            FINISHED,
            FINISHED_DISCONNECTED
        }
    }
}
