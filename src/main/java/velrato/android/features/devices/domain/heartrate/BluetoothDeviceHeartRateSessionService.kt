/*
 * Runs the heart rate session as a started service driven by intents: each companion call sends
 * one action, and onStartCommand dispatches it to a member method. Every method reports progress
 * by copying the shared sessionState flow. Starting posts the foreground notification and connects
 * within 30 s; otherwise it marks the device not found and stops. Club sharing fills in the user
 * and club fields and opens the socket, and sendStatus only sends once those fields are set.
 * Stopping runs through a delayed closure in the same scope.
 */
package velrato.android.features.devices.domain.heartrate

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateStatus
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.StatusMessage
import velrato.android.features.devices.domain.api.obvador.socket.ObvadorSocketInteractor
import velrato.android.features.devices.injection.component.ExternalDevicesApplicationComponent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState
import velrato.android.features.heartrate.domain.notification.HeartRateSessionNotificationManager
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A heart rate session: the foreground service measures with the user's paired heart rate device
 * and keeps the readings in [sessionState]. With club sharing on, each reading also goes to the
 * club's heart rate screen over the obvador socket. Screens start and steer it through the
 * companion's calls; each sends an intent to the service.
 */
class BluetoothDeviceHeartRateSessionService : Service() {

    /**
     * The injected fields are filled in onCreate, before any onStartCommand uses them.
     */
    @Inject
    lateinit var bluetoothDeviceHeartRateInteractor: BluetoothDeviceHeartRateInteractor

    @Inject
    lateinit var obvadorSocketInteractor: ObvadorSocketInteractor

    @Inject
    lateinit var heartRateNotificationManager: HeartRateSessionNotificationManager

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The connect job launched by startSession; while it is non-null, a further start is ignored.
     */
    var sessionJob: Job? = null

    /** Set once the session was stopped: a reading that still comes in stops it again. */
    var isMeasuring = false

    /**
     * Main-thread scope for the session's coroutines. The SupervisorJob keeps one failing child
     * from cancelling the others, and onDestroy cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        CommonInjector.factory.resolve(ExternalDevicesApplicationComponent::class)
            .injectBluetoothDeviceHeartRateSessionService(this)
    }

    /**
     * Binding is not offered: callers start the service with intents and read sessionState
     * instead.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing.
        when (intent?.action) {
            ACTION_START -> startSession()
            ACTION_STOP -> stopSession(0L)
            ACTION_ACTIVATE_RECORDING -> activateRecording(
                Timestamp.fromMillis(intent.getLongExtra(EXTRA_TIMESTAMP, System.currentTimeMillis()))
            )
            ACTION_START_CLUB_SHARE -> startClubShare(
                intent.getStringExtra(EXTRA_ZONE_ID).orEmpty(),
                intent.getStringExtra(EXTRA_CONTENT_TYPE)?.let { key ->
                    HeartRateSessionState.Content(
                        HeartRateSessionState.Content.Type.values().first { it.key == key },
                        intent.getStringExtra(EXTRA_CONTENT_ID)
                    )
                },
                if (intent.hasExtra(EXTRA_CLUB_ID)) intent.getIntExtra(EXTRA_CLUB_ID, 0) else null
            )
            ACTION_STOP_CLUB_SHARE -> stopClubShare(HeartRateStatus.DISCONNECTED)
            ACTION_FINISH_CLUB_SHARE -> stopClubShare(HeartRateStatus.TRAINING_FINISHED)
            ACTION_DISCONNECT_WEBSOCKET -> disconnectWebsocket()
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated to resume the
        // session.
        return START_NOT_STICKY
    }

    /** Connects to the paired device, showing the session's notification while it runs. */
    fun startSession() {
        if (sessionJob != null) return
        // Cleared for the new session, so its readings are not taken as arriving after a stop.
        isMeasuring = false
        // The bonded device is recorded together with the connecting state, so the notification
        // and screens can show it.
        sessionState.value = sessionState.value.copy(
            bluetoothSessionState = BluetoothSessionState.CONNECTING,
            device = bluetoothDeviceHeartRateInteractor.getBondedDevice(),
        )
        heartRateNotificationManager.builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_heartrate)
            .setOngoing(true)
        // The service goes to the foreground with the ongoing notification before connecting; the
        // notification is then updated with the connecting state.
        startForeground(HeartRateSessionNotificationManager.NOTIFICATION_ID, heartRateNotificationManager.builder.build())
        heartRateNotificationManager.updateNotification(sessionState.value)
        sessionJob = scope.launch {
            // withTimeoutOrNull cancels the connect closure and yields null once
            // CONNECT_TIMEOUT_MS (30 000 ms) passes.
            val connected = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
                BluetoothDeviceHeartRateSessionServiceStartSessionTimedOutClosure(this@BluetoothDeviceHeartRateSessionService)(this)
            }
            if (connected == null) {
                sessionState.value = sessionState.value.copy(bluetoothSessionState = BluetoothSessionState.DEVICE_NOT_FOUND)
                // The one-second delay leaves DEVICE_NOT_FOUND visible before the session ends.
                stopSession(1000L)
            }
        }
    }

    /**
     * Starts measuring with the paired device; returns once the device is activating (true), or
     * when it can't be used (the listener reports why and stops the session).
     */
    suspend fun connectToHeartRateBondedDevice(): Boolean = suspendCancellableCoroutine { continuation ->
        val reference = AtomicReference<Continuation<Boolean>?>(continuation)
        val listener = BluetoothDeviceHeartRateSessionServiceConnectToHeartRateBondedDeviceClosure(this, reference)
        // This is launched in the service scope, not the caller's, so a timeout that cancels the
        // wait does not cancel this launch.
        scope.launch { bluetoothDeviceHeartRateInteractor.startMeasuring(listener) }
    }

    /** Readings from now on are recorded. */
    fun activateRecording(timestamp: Timestamp) {
        sessionState.value = sessionState.value.copy(
            bluetoothSessionState = BluetoothSessionState.ACTIVE_RECORDING,
            timestampRecordingStarted = timestamp,
        )
        heartRateNotificationManager.updateNotification(sessionState.value)
    }

    /**
     * Stops measuring after the given delay (so a final state can show), disconnects the device
     * and ends the service.
     */
    fun stopSession(delay: Long) {
        // The stop work runs in a closure launched on the service scope, so the call returns at
        // once; delay is in milliseconds, and ACTION_STOP passes 0.
        scope.launch(block = BluetoothDeviceHeartRateSessionServiceStopHeartRateSessionClosure(delay, this))
    }

    /** Opens the obvador socket and shares the readings with the club's heart rate screen. */
    fun startClubShare(zoneId: String, content: HeartRateSessionState.Content?, clubId: Int?) {
        // Example: with clubId null and the user's club id 42L, 42 is shared; an explicit clubId
        // wins.
        val shareClubId = clubId ?: userDetails.clubId.toInt()
        sessionState.value = sessionState.value.copy(
            zoneId = zoneId,
            contentType = content,
            userId = userDetails.userId,
            userMaxHr = userDetails.profileMaxHeartRate,
            clubId = shareClubId,
        )
        // The callback copies every reported socket status into sessionState. Each ACTIVE status
        // sends an open-connection message with club, zone, user and content, with the start time
        // in whole seconds.
        obvadorSocketInteractor.connect { status ->
            sessionState.value = sessionState.value.copy(websocketSessionState = status)
            if (status == WebsocketConnectionState.ACTIVE) {
                obvadorSocketInteractor.addConnection(
                    OpenConnectionMessage(
                        club_id = shareClubId,
                        zone_id = zoneId,
                        user_id = userDetails.userId,
                        user_avatar = UserDetails.avatarUrl,
                        user_first_name = UserDetails.firstName,
                        timestamp_start = Timestamp.now().toSeconds().toInt(),
                        content_type = content?.type?.key,
                        content_id = content?.contentId,
                    )
                )
            }
        }
    }

    /** Tells the club's screen that sharing ended, then closes the socket. */
    fun stopClubShare(status: HeartRateStatus) {
        // The status goes out first, while the connections are still open; disconnecting first
        // would leave nothing to send it over.
        obvadorSocketInteractor.sendStatusToAllConnections(status)
        disconnectWebsocket()
    }

    fun disconnectWebsocket() {
        obvadorSocketInteractor.disconnect()
        // The state is set to DISCONNECTED directly, whatever the socket reports.
        sessionState.value = sessionState.value.copy(websocketSessionState = WebsocketConnectionState.DISCONNECTED)
    }

    /** Tells the club's screen how the session is doing. */
    fun sendStatus(status: HeartRateStatus) {
        val state = sessionState.value
        // If userId or clubId is still null, as before a club share fills them in, nothing is
        // sent.
        val userId = state.userId ?: return
        val clubId = state.clubId ?: return
        obvadorSocketInteractor.sendStatus(StatusMessage(status = status.value, user_id = userId, club_id = clubId, zone_id = state.zoneId))
    }

    fun log(message: String) {
        Logger.log("HeartRateSession : $message")
    }

    /** The device is null when none is paired (the session's device not found). */
    fun logHeartRateStateChange(device: BluetoothDevice?, change: String) {
        // With a null device, the message reads "null : change".
        log("${device?.model} : $change")
    }

    override fun onDestroy() {
        // Cancelling the scope also cancels a pending connect or a delayed stop that is still
        // waiting.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The session state lives in the companion, so it outlasts each service instance and can be
     * watched without binding.
     */
    companion object {
        const val ACTION_START = "heart_rate_session.start"
        const val ACTION_STOP = "heart_rate_session.stop"
        const val ACTION_ACTIVATE_RECORDING = "heart_rate_session.activate_recording"
        const val ACTION_START_CLUB_SHARE = "heart_rate_session.start_club_share"
        const val ACTION_STOP_CLUB_SHARE = "heart_rate_session.stop_club_share"
        const val ACTION_FINISH_CLUB_SHARE = "heart_rate_session.finish_club_share"
        const val ACTION_DISCONNECT_WEBSOCKET = "heart_rate_session.disconnect_websocket"
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_ZONE_ID = "extra_zone_id"
        const val EXTRA_CONTENT_TYPE = "extra_content_type"
        const val EXTRA_CONTENT_ID = "extra_content_id"
        const val EXTRA_CLUB_ID = "extra_club_id"
        const val NOTIFICATION_CHANNEL_ID = "heart_rate_session"

        /** How long connecting to the device may take before the session gives up. */
        const val CONNECT_TIMEOUT_MS = 30_000L

        /** The state of the current (or last) session; screens show it. */
        @JvmStatic
        val sessionState: MutableStateFlow<HeartRateSessionState> = MutableStateFlow(HeartRateSessionState())

        /**
         * Every companion call starts the service with one action. The first call creates the
         * service, so onCreate injects before the intent is handled.
         */
        private fun send(context: Context, action: String, extras: Intent.() -> Unit = {}) {
            context.startService(
                Intent(context, BluetoothDeviceHeartRateSessionService::class.java).setAction(action).apply(extras)
            )
        }

        @JvmStatic
        fun start(context: Context) = send(context, ACTION_START)

        /**
         * startSession and stopSession are aliases of start and stop.
         */
        @JvmStatic
        fun startSession(context: Context) = start(context)

        @JvmStatic
        fun stop(context: Context) = send(context, ACTION_STOP)

        @JvmStatic
        fun stopSession(context: Context) = stop(context)

        @JvmStatic
        fun activateRecording(context: Context, timestamp: Timestamp) =
            send(context, ACTION_ACTIVATE_RECORDING) { putExtra(EXTRA_TIMESTAMP, timestamp.timeInMillis) }

        @JvmStatic
        fun startClubShare(context: Context, zoneId: String, content: HeartRateSessionState.Content?, clubId: Int?) =
            send(context, ACTION_START_CLUB_SHARE) {
                // Content and club id are put only when given; absent extras read back as null
                // content and a null club id in onStartCommand.
                putExtra(EXTRA_ZONE_ID, zoneId)
                content?.let {
                    putExtra(EXTRA_CONTENT_TYPE, it.type.key)
                    putExtra(EXTRA_CONTENT_ID, it.contentId)
                }
                clubId?.let { putExtra(EXTRA_CLUB_ID, it) }
            }

        /** The user left sharing before the end. */
        @JvmStatic
        fun stopClubShare(context: Context) = send(context, ACTION_STOP_CLUB_SHARE)

        /** The training is over: the club's screen hears it finished. */
        @JvmStatic
        fun finishClubShare(context: Context) = send(context, ACTION_FINISH_CLUB_SHARE)

        /**
         * completeClubSession sends TRAINING_FINISHED and cancelClubSession sends DISCONNECTED;
         * both then close the socket.
         */
        @JvmStatic
        fun completeClubSession(context: Context) = finishClubShare(context)

        @JvmStatic
        fun cancelClubSession(context: Context) = stopClubShare(context)

        /**
         * Closes the socket without sending any status first.
         */
        @JvmStatic
        fun disconnectWebsocket(context: Context) = send(context, ACTION_DISCONNECT_WEBSOCKET)
    }
}
