/*
 * Receives hub heartbeat and heart-rate results and connects them to the owning AntSessionService.
 * onHeartBeat, depending on hubDataSource, builds ANT-switch and/or BLE-switch set commands with
 * the service's hubLinkManager and passes them to AntSetPacketBuilder.hubLink. onHeartRate finds
 * or opens a participant connection per deviceId and stores positive readings. It sends changed
 * values as a HeartRateMessage when the socket is ACTIVE and moves the companion sessionState out
 * of AWAITING_USERS_NO_USERS. Both callbacks depend on the service having run its start command,
 * since they read its hubLinkManager and interactor.
 */
package velrato.android.virtuagym.presentation.screen.ant.model

import cn.belnolix.hublink.manager.entity.AccessType
import cn.belnolix.hublink.protocol.antset.AntSetPacketBuilder
import cn.belnolix.hublink.protocol.common.ProtocolCodec
import cn.belnolix.hublink.protocol.result.HeartBeatResult902
import cn.belnolix.hublink.protocol.result.HeartRateResult902
import cn.belnolix.hublink.protocol.result.Result902
import cn.belnolix.hublink.utils.HexUtil
import cn.belnolix.hublink.utils.StringUtil
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.ant.session.AntSessionDeviceParticipant
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateMessage
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService.Companion.SessionState
import java.net.InetSocketAddress
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class AntSessionServiceHubSdkListener(
    val owningService: AntSessionService
) : AntHrHubListener() {

    /**
     * Holds the last value actually sent per deviceId. It is written only after a send, so a
     * reading dropped while the socket was inactive is sent again when the same value next
     * arrives.
     */
    private val lastSentHeartRates = mutableMapOf<String, Int>()

    // region - Sync Data to/from Hub

    /**
     * 当心跳包更新时调用
     * @param result
     */
    override fun onHeartBeat(result: HeartBeatResult902?) {
        if (result == null) return
        // A hubConnectMode of 1 fails both guards below, so nothing is sent.
        val hubConnectMode = result.hubConnectMode
        // The two blocks overlap on hubDataSource. 1 runs both, 2 runs only the second, other
        // non-zero values run only the first, and 0 runs neither.
        if (result.hubDataSource != 0 && result.hubDataSource != 2) {
            val hubLinkManager = owningService.hubLinkManager
            // Both blocks share this guard. They differ only in AccessType and in the packet
            // arguments.
            if (hubLinkManager.logEnabled && Result902.isValid(result) &&
                (!hubLinkManager.isBusy() || result.sender is InetSocketAddress) && hubConnectMode != 1
            ) {
                val hubId = result.hubId
                val hubParam = result.magicData2
                val hubAddress = result.hubMac
                val hubAddressParam = result.version
                val sequence = hubLinkManager.nextSequence()
                // The SwitchAntOfHub request becomes the callback passed to onData together with
                // the packet.
                val callback = hubLinkManager.createRequest(result, false, AccessType.SwitchAntOfHub, false, null)
                // A hubId of 0 is skipped. The sequence from nextSequence() has still been taken by then.
                if (hubId != 0) {
                    try {
                        // A packet is built only when hubAddress is not empty, hubAddressParam is
                        // non-zero and the sequence passes isUint16.
                        if (!StringUtil.isEmpty(hubAddress) && hubAddressParam != 0 && AntSetPacketBuilder.isUint16(sequence)) {
                            val sequenceBytes = HexUtil.intToBytes(sequence)
                            // The ANT block passes 1, 2 and payload byte 1, whereas the BLE block
                            // below passes 3, 1 and payload byte 0.
                            val packet = AntSetPacketBuilder.buildAntSetCommand(
                                1, 2, hubId, hubParam, hubAddressParam, hubAddress,
                                byteArrayOf(1), sequenceBytes
                            )
                            // sequenceBytes is indexed at 0 and 1, so HexUtil.intToBytes has to return at
                            // least two bytes.
                            ProtocolCodec.bytesToInt(sequenceBytes[0], sequenceBytes[1])
                            // When hubLink is null, nothing is sent, although the sequence and
                            // request were already created.
                            AntSetPacketBuilder.hubLink?.onData(hubId, sequence, packet, callback)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This second block sends the BLE-switch command with AccessType.SwitchBleOfHub and
        // otherwise mirrors the first.
        if (result.hubDataSource == 1 || result.hubDataSource == 2) {
            val hubLinkManager = owningService.hubLinkManager
            if (hubLinkManager.logEnabled && Result902.isValid(result) &&
                (!hubLinkManager.isBusy() || result.sender is InetSocketAddress) && hubConnectMode != 1
            ) {
                val hubId = result.hubId
                val hubParam = result.magicData2
                val hubAddress = result.hubMac
                val hubAddressParam = result.version
                val sequence = hubLinkManager.nextSequence()
                val callback = hubLinkManager.createRequest(result, false, AccessType.SwitchBleOfHub, false, null)
                if (hubId != 0) {
                    try {
                        if (!StringUtil.isEmpty(hubAddress) && hubAddressParam != 0 && AntSetPacketBuilder.isUint16(sequence)) {
                            val sequenceBytes = HexUtil.intToBytes(sequence)
                            val packet = AntSetPacketBuilder.buildAntSetCommand(
                                3, 1, hubId, hubParam, hubAddressParam, hubAddress,
                                byteArrayOf(0), sequenceBytes
                            )
                            ProtocolCodec.bytesToInt(sequenceBytes[0], sequenceBytes[1])
                            AntSetPacketBuilder.hubLink?.onData(hubId, sequence, packet, callback)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 心率更新时调用
     * @param result
     */
    override fun onHeartRate(result: HeartRateResult902?) {
        if (result == null) return

        val heartRate: Number? = result.heartRate
        // A result with no heart rate or device id is reported through Logger.recordException and
        // dropped.
        if (heartRate == null || result.deviceId == null) {
            Logger.recordException(Exception("ANT - heartRateResult missing info: deviceId: ${result.deviceId} : heartRate: $heartRate"))
            return
        }

        val sessionState = AntSessionService.sessionState
        // In the finished states nothing is stored or sent, but the AWAITING check at the end
        // still runs.
        val sessionStateFinished =
            sessionState.value == SessionState.SAVING || sessionState.value == SessionState.FINISHED
        if (!sessionStateFinished) {
            val antSessionObvadorInteractor = owningService.antSessionObvadorInteractor
            val deviceId =
                result.deviceId.toString()
            // Number.toInt truncates any fractional part, so 72.9 becomes 72.
            val heartRate = heartRate.toInt()

            antSessionObvadorInteractor.logMessage("onHeartRateReceived  : deviceId: $deviceId : heartRate: $heartRate")

            val participant = antSessionObvadorInteractor.findParticipant(deviceId)
            // lastSeenTime is refreshed for any known participant before its status or the reading
            // is checked.
            participant?.lastSeenTime = System.currentTimeMillis()

            if (participant == null) {
                // User not found : Just create connection data
                antSessionObvadorInteractor.openConnection(deviceId)
            } else {
                // User found : Get data from connection
                val status = participant.status
                val connection = participant.openConnectionMessage

                // For a tombstoned participant, the connection is added back and the reading is
                // discarded. The status is still set to ACTIVE further down.
                if (status == AntSessionDeviceParticipant.Status.DISCONNECTED_REMOVED) {
                    // User found but TOMBSTONED : Re-instate connection
                    antSessionObvadorInteractor.logMessage("onConnectionReopened: connected : ${antSessionObvadorInteractor.obvadorSocketInteractor.addConnection(connection)} | info : $connection")

                    // Don't forward heartRate as device was just reconnected, but processing will continue setting it to active
                } else {
                    // Readings of zero or below are not stored, but the participant is still
                    // marked ACTIVE.
                    if (heartRate > 0) {
                        val list = participant.heartRates
                        val listOfOne = list.lastOrNull()

                        // With an empty list the previous value is 0, so the first positive
                        // reading is always eligible to be sent.
                        val prevHeartRateTrackedValue = listOfOne?.value ?: 0
                        val trackedValue = heartRate
                        // Every reading is stored, but it is only forwarded when it differs from
                        // the last stored value or the last sent value. 120, 120, 121 forwards 120 and 121.
                        val shouldTrack = trackedValue != prevHeartRateTrackedValue || lastSentHeartRates[deviceId] != trackedValue

                        list.add(
                            HeartRate(
                                value = heartRate,
                                timestamp = Timestamp.now()
                            )
                        )

                        antSessionObvadorInteractor.logMessage(
                            "onHeartRateTracked   : deviceId: ${participant.deviceId} : heartRate: $heartRate"
                        )

                        if (shouldTrack) {
                            val memberDevice = participant.clubMemberDevice

                            val birthdateAlse = 35

                            // The value is taken from the member device's lazyFirst provider when
                            // it yields an Int, and falls back to 35 otherwise.
                            val birthdateLondon = memberDevice?.lazyFirst?.value?.invoke() as? Int ?: birthdateAlse

                            // Requires the user details to be initialised
                            antSessionObvadorInteractor.userDetails

                            // With 35, the result is 208 - 24.5 = 183.5, which roundToInt makes
                            // 184. A heart rate of 150 then gives floor(81.52) = 81 percent.
                            val maxHeartRate: Int = (208f - (0.7f * birthdateLondon)).roundToInt()
                            val percentage = floor(heartRate.toFloat() / maxHeartRate * 100f).toInt()

                            val heartRateMessage = HeartRateMessage(
                                heart_rate = heartRate,
                                club_id = connection.club_id,
                                zone_id = antSessionObvadorInteractor.state.zoneId,
                                user_id = connection.user_id,
                                max_heart_rate_percentage = percentage
                            )

                            val obvadorSocketInteractor = antSessionObvadorInteractor.obvadorSocketInteractor
                            // Sending happens only while the websocket is ACTIVE. The "forwarded"
                            // log line below is written either way.
                            if (obvadorSocketInteractor.connectionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
                                obvadorSocketInteractor.heartRateSocketClient.sendHeartRate(heartRateMessage)
                                lastSentHeartRates[deviceId] = trackedValue
                            }

                            antSessionObvadorInteractor.logMessage(
                                "onHeartRateForwarded : deviceId: ${participant.deviceId} : heartRate: $heartRate : userId: ${connection.user_id}"
                            )
                        }
                    }
                }
            }

            // Every known participant that reaches this point is marked ACTIVE, including
            // tombstoned ones and those with non-positive readings.
            participant?.status = AntSessionDeviceParticipant.Status.ACTIVE
        }

        // First heart rate while awaiting users: start checking the connections
        if (sessionState.value == SessionState.AWAITING_USERS_NO_USERS) {
            // The state moves to SOME_USERS before the launch, so later readings no longer match
            // the AWAITING_USERS_NO_USERS check.
            sessionState.value = SessionState.AWAITING_USERS_SOME_USERS

            // The checker runs in the service scope, so job.cancel in onDestroy stops it.
            owningService.scope.launch(
                block = AntSessionServiceStartPeriodicConnectionCheckerClosure(owningService)
            )
        }
    }

    // endregion
}
