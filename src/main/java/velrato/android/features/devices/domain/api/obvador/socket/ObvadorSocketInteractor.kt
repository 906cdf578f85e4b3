/*
 * Opens a heart-rate websocket through Scarlet over OkHttp, with an access-token interceptor on
 * the client, and reports each connection-state change to a caller-supplied callback. connect must
 * run first: it stores the callback, builds the client and lifecycle, and starts a coroutine that
 * turns socket events into state changes. addConnection, sendStatus and sendStatusToAllConnections
 * act only while the state is ACTIVE. The stored per-user OpenConnectionMessage list is shared
 * between these methods and emptied by disconnect.
 */
package velrato.android.features.devices.domain.api.obvador.socket

import android.content.Context
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.streamadapter.coroutines.CoroutinesStreamAdapterFactory
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.auth.v3.AccessTokenV3Interceptor
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import velrato.android.common.data.api.auth.v3.service.AccessTokenV3RefreshInteractor
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.devices.BuildConfig
import velrato.android.features.devices.domain.api.heartrate.client.HeartRateServiceApiClient
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateStatus
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.StatusMessage
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState.ACTIVE
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState.CONNECTING
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState.DISCONNECTED
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState.FAILED
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.WebsocketConnectionState.INITIAL
import velrato.android.logging.Logger
import velrato.android.networking.api.ApiResourcesMicroservices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException

class ObvadorSocketInteractor @Inject constructor() {

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    @Inject
    lateinit var context: Context

    private lateinit var scarletInstance: Scarlet
    /**
     * Set only by connect, so using it before connect throws UninitializedPropertyAccessException.
     */
    lateinit var heartRateSocketClient: HeartRateServiceApiClient
    private var observerJob: Job? = null
    private lateinit var webSocketLifeCycle: LifecycleRegistry
    /**
     * Invoked by updateConnectionState, so it must be assigned before the first state change;
     * connect assigns it on its first line.
     */
    private lateinit var onSocketStatusChanged: (status: HeartRateSessionState.WebsocketConnectionState) -> Unit
    /**
     * Debug builds use the test socket host and pass test mode to the token interceptor.
     */
    private val useTestServer: Boolean by lazy { BuildConfig.DEBUG }
    /**
     * Written only through updateConnectionState; the send and add methods read it as their gate.
     */
    var connectionState = INITIAL
        private set

    /**
     * Holds at most one entry per user_id, because addConnection rejects duplicates; disconnect
     * clears it.
     */
    val connections = arrayListOf<OpenConnectionMessage>()


    fun connect(onSocketStatusChanged: (status: HeartRateSessionState.WebsocketConnectionState) -> Unit) {
        this.onSocketStatusChanged = onSocketStatusChanged
        // Credentials feed the retrieve interactor, which the refresh interactor wraps; the
        // interceptor below uses that chain to attach tokens to the socket handshake.
        val credentials = userCredentialsProvider.getCredentials()
        val accessTokenRetrieveInteractor = AccessTokenV3RetrieveInteractor(
            credentials,
            useTestServer,
        )
        val refreshInteractor = AccessTokenV3RefreshInteractor(accessTokenRetrieveInteractor)

        // Connection attempts time out after 10 seconds, which surfaces as an OnConnectionFailed
        // event and the FAILED state.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS).apply {
                addInterceptor(AccessTokenV3Interceptor(refreshInteractor, context.applicationContext, useTestServer, false))
            }.build()
        // The environment switch's test server (else the test host) when it is on, matching the
        // useTestServer flag passed to the token interceptor.
        val domain = if (useTestServer) {
            ApiResourcesMicroservices.getTestSocketUrl("wss://heart.dev-services.gymplatform.example/test/", "/heart/test/")
        } else {
            "wss://heart.services.gymplatform.example/"
        }

        // Reported before the lifecycle starts, so the callback sees CONNECTING before any ACTIVE
        // or FAILED coming from the observer.
        updateConnectionState(CONNECTING)

        webSocketLifeCycle = LifecycleRegistry(0)

        scarletInstance = Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(domain))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory())
            .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
            .lifecycle(webSocketLifeCycle)
            .build()
        // Scarlet opens the socket when its lifecycle reaches Started, so this line starts the
        // connection.
        webSocketLifeCycle.onNext(Lifecycle.State.Started)

        heartRateSocketClient = scarletInstance.create()

        // Must come after create, because the observer reads heartRateSocketClient.
        initWebSocketObserver()

    }

    /**
     * Does nothing if connect never ran. Otherwise it stops the lifecycle with a graceful reason,
     * which makes Scarlet close the socket, and resets the state to INITIAL.
     */
    fun disconnect() {
        if (::webSocketLifeCycle.isInitialized) {
            webSocketLifeCycle.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
            updateConnectionState(INITIAL)
            connections.clear()
        }
    }

    private fun initWebSocketObserver() {
        log("initWebSocketObserver")
        // Runs on the IO dispatcher, so the state callback fires on that background thread for
        // every socket event.
        observerJob = CoroutineScope(Dispatchers.IO).launch {
            for (event in heartRateSocketClient.observeEvents()) {
                when (event) {
                    is WebSocket.Event.OnConnectionOpened<*> -> {
                        log("onConnectionOpened ")
                        updateConnectionState(ACTIVE)
                    }
                    is WebSocket.Event.OnConnectionFailed -> {
                        log("onConnectionFailed ${event.throwable.localizedMessage}")
                        Logger.recordException(event.throwable)
                        updateConnectionState(FAILED)
                    }
                    is WebSocket.Event.OnConnectionClosed -> {
                        // A server close reaches the callback as DISCONNECTED, then INITIAL from
                        // disconnect, and leaves connections empty.
                        log("onConnectionDropped, reason: ${event.shutdownReason.reason}")
                        updateConnectionState(DISCONNECTED)
                        disconnect()
                    }
                    is WebSocket.Event.OnConnectionClosing -> {
                        log("onConnectionClosing, reason: ${event.shutdownReason.reason}")
                        updateConnectionState(DISCONNECTED)
                        disconnect()
                    }
                    is WebSocket.Event.OnMessageReceived -> {
                        // Incoming messages are only logged; nothing else consumes them.
                        val message = "OnMessageReceived : ${event.message}"
                        log(message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }


    /**
     * Returns true only when the socket is ACTIVE and no stored entry has the same user_id. For
     * example, if user 7 is already stored, a second message for user 7 returns false and is not
     * sent.
     */
    fun addConnection(connection: OpenConnectionMessage): Boolean {
        if (connectionState == ACTIVE) {
            val isNewConnection = connections.none { connection.user_id == it.user_id }
            if (isNewConnection) {
                connections.add(connection)
                heartRateSocketClient.openConnection(connection)
                return true
            }
        }
        return false
    }

    /**
     * Dropped without notice unless the socket is ACTIVE.
     */
    fun sendStatus(status: StatusMessage) {
        if (connectionState == ACTIVE) {
            log("sendStatus: $status")
            heartRateSocketClient.sendStatus(status)
        }
    }

    /**
     * Builds one StatusMessage for each stored connection, copying its user, zone and club ids,
     * with the shared status value, and hands the list to forEachParallel.
     */
    fun sendStatusToAllConnections(status: HeartRateStatus) {
        if (connectionState == ACTIVE) {
            log("sendStatus: $status")
            connections.forEachParallel { connection ->
                log("sendStatus for user ${connection.user_id} | club ${connection.club_id} | zone ${connection.zone_id}")
                heartRateSocketClient.sendStatus(
                    StatusMessage(
                        status = status.value,
                        user_id = connection.user_id,
                        zone_id = connection.zone_id,
                        club_id = connection.club_id
                    )
                )
            }
        }
    }

    /**
     * The only place connectionState changes, so the field and the callback stay in step.
     */
    private fun updateConnectionState(state: HeartRateSessionState.WebsocketConnectionState) {
        connectionState = state
        onSocketStatusChanged.invoke(state)
    }

    companion object {
        /**
         * Prints to standard output, prefixed with the class name.
         */
        fun log(message: String) {
            println("${ObvadorSocketInteractor::class.java.name} : $message")
        }
    }
}
