/*
 * Ends an Ant session and shuts down its service when invoked as a suspend closure. It can save
 * the session and schedule an activity sync, then cancels the service job. If a shared hub manager
 * instance exists, it detaches the service's listener and tears down the manager's executors,
 * transport, UDP and TCP sockets, caches and packet parser state. It then stops the interactor,
 * resets the companion's shared session fields and stops the foreground service.
 */
package velrato.android.virtuagym.presentation.screen.ant.model

import cn.belnolix.hublink.manager.HubLinkManager
import cn.belnolix.hublink.protocol.bleset.BleDeviceRegistry
import cn.belnolix.hublink.protocol.bleset.HubCache
import cn.belnolix.hublink.transport.net.socket.tcp.ChannelMap
import cn.belnolix.hublink.transport.usb.FtdiTransport
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import kotlinx.coroutines.CoroutineScope

internal class AntSessionServiceStopSessionAndServiceClosure(
    private val shouldSaveSession: Boolean,
    private val service: AntSessionService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Save & schedule sync
        if (shouldSaveSession) {
            // Saving runs before the sync is scheduled and before the interactor is stopped near
            // the end of this method.
            service.antSessionObvadorInteractor.saveSession()
            service.syncWorkerManager.startSync(FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type)
        }

        // Cancel the service's job
        service.job.cancel()

        // The shared instance that the start command assigns to the service's lateinit manager;
        // read here so a stop before the start has assigned it does not throw.
        HubLinkManager.instance?.also { manager ->
            service.hubSdkListener?.also { manager.listeners.remove(it) }

            // Shut down the hub connection: executors, transport, UDP and TCP sockets
            val connectionListener = manager.config
            // Each resource is shut down and its field is set to null, so the null checks here
            // skip it if this closure runs a second time.
            val scheduledExecutor = connectionListener.scheduler
            if (scheduledExecutor != null) {
                scheduledExecutor.shutdownNow()
                connectionListener.scheduler = null
            }
            val executorService = connectionListener.executorService
            if (executorService != null) {
                executorService.shutdownNow()
                connectionListener.executorService = null
            }
            manager.logEnabled = false
            val transport = connectionListener.transport
            if (transport != null) {
                (transport as? FtdiTransport)?.close()
                connectionListener.transport = null
            }
            val udpHelper = connectionListener.udpHelper
            if (udpHelper != null) {
                val channel = udpHelper.channel
                if (channel != null) {
                    channel.flush()
                    udpHelper.channel.close()
                }
                val eventLoopGroup = udpHelper.group
                if (eventLoopGroup != null) {
                    eventLoopGroup.shutdownGracefully()
                }
                connectionListener.udpHelper = null
            }
            val tcpServerHelper = connectionListener.tcpServer
            if (tcpServerHelper != null) {
                // The channel map is a shared singleton; its channels are flushed, not closed,
                // before the map is emptied.
                val channels = ChannelMap.getInstance().channels
                for (channel in channels.values) {
                    if (channel != null) {
                        channel.flush()
                    }
                }
                channels.clear()
                val bossGroup = tcpServerHelper.bossGroup
                if (bossGroup != null) {
                    bossGroup.shutdownGracefully()
                }
                val workerGroup = tcpServerHelper.workerGroup
                if (workerGroup != null) {
                    workerGroup.shutdownGracefully()
                }
                connectionListener.tcpServer = null
            }
            // Pending requests, cached hubs and registered BLE devices are cleared and the
            // sequence counter goes back to 0, so no state carries over to the next session.
            manager.requests.clear()
            HubCache.hubs.clear()
            BleDeviceRegistry.devices.clear()
            manager.sequence = 0

            // Reset the packet parser
            val packetParser = manager.cacheManager
            val parserExecutor = packetParser.scheduler
            if (parserExecutor != null) {
                parserExecutor.shutdownNow()
                packetParser.scheduler = null
            }
            val ringtone = packetParser.alarmRingtone
            // The ringtone is stopped and cleared only while it is playing; a ringtone that is not
            // playing stays assigned.
            if (ringtone != null && ringtone.isPlaying) {
                packetParser.alarmRingtone.stop()
                packetParser.alarmRingtone = null
            }
            val packets = packetParser.pending
            if (packets != null) {
                packets.clear()
            }
            val buffer = packetParser.buffer
            if (buffer != null) {
                buffer.setLength(0)
            }
            val packetMap = packetParser.pendingMap
            if (packetMap != null) {
                packetMap.clear()
            }
            packetParser.enabled = false
        }

        service.antSessionObvadorInteractor.stop()

        // Setting UNSTARTED also ends the periodic connection checker loop, which runs only while
        // the state is awaiting users or active.
        AntSessionService.sessionState.value = AntSessionService.Companion.SessionState.UNSTARTED
        AntSessionService.selectedActivityId = 286L
        AntSessionService.elapsedTimeText.value = "00:00"
        AntSessionService.infoText.value = ""

        // Passing true also removes the service's notification, and stopSelf then ends the
        // service.
        service.stopForeground(true)
        service.stopSelf()
    }
}
