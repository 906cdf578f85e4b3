/*
 * Runs an ANT heart-rate session over the obvador socket by turning ANT device ids into socket
 * connections for club members or placeholder guests. initSetup stores the zone id and message
 * callback, loads and normalises the club's member devices, and connects the socket, so it must
 * run before openConnection. Participants are added only when the socket accepts their
 * open-connection message. saveSession needs timestampRecordingStarted to be set first. stop sends
 * a finished status to every connection, disconnects, and swaps in a fresh AntSessionState.
 */
package velrato.android.features.devices.domain.ant.session

import android.os.CountDownTimer
import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel
import velrato.android.coaching.domain.api.clubmemberdevice.requester.ClubMemberDeviceRequester
import velrato.android.coaching.domain.model.clubmemberdevice.ClubMemberDevice
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.api.obvador.socket.ObvadorSocketInteractor
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateStatus
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.StatusMessage
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AntSessionObvadorInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var obvadorSocketInteractor: ObvadorSocketInteractor

    @Inject
    lateinit var clubMemberDeviceRequester: ClubMemberDeviceRequester

    @Inject
    lateinit var antSessionSaveInteractor: AntSessionSaveInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var durationFormatter: DurationFormatter

    @Inject
    lateinit var openConnectionMessageFactory: AntSessionConnectionMessageFactory

    val devices = mutableListOf<Any>()
    /**
     * Cancelled at the start of stop; nothing shown here starts it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by initSetup, so messages logged before setup reach only the Logger.
     */
    var messageCallback: ((String) -> Unit)? = null
    /**
     * Replaced as a whole by stop, which clears the zone id, the device list and the participants.
     */
    var state = AntSessionState()

    /**
     * Every message goes to the Logger with an "ANT - " prefix, and also goes unprefixed to the
     * listener when one is set.
     */
    fun logMessage(message: String) {
        Logger.log("ANT - $message")
        messageCallback?.invoke(message)
    }

    data class AntSessionState(
        var zoneId: String = "",
        var allClubMemberDevices: List<ClubMemberDevice> = emptyList(),
        var selectedActivityDefinitionId: Long = 286L,
        val websocketSessionState: HeartRateSessionState.WebsocketConnectionState = HeartRateSessionState.WebsocketConnectionState.INITIAL,
        val participants: MutableList<AntSessionDeviceParticipant> = mutableListOf(),
        var timestampRecordingStarted: Timestamp? = null,
    )

    /**
     * Returns the first participant with an exactly equal device id, or null when there is none.
     */
    fun findParticipant(deviceId: String) =
        state.participants.firstOrNull { deviceId == it.deviceId }

    /**
     * Steps run in order: the zone id and callback are stored, then member devices are loaded,
     * then the socket connects. This means openConnection made after setup sees both the zone id
     * and the device list.
     */
    suspend fun initSetup(
        sessionKey: String,
        onAntMessageListener: (String) -> Unit,
        onFirstActiveConnection: (HeartRateSessionState.WebsocketConnectionState) -> Unit
    ) {
        state.zoneId = sessionKey
        this.messageCallback = onAntMessageListener
        // Errors are caught and recorded inside, so a failed fetch leaves the device list
        // unchanged and setup still connects.
        retrieveAllClientsWithDeviceId()
        obvadorSocketInteractor.connect(onFirstActiveConnection)
        logMessage("onSetupIntialized")
    }

    /**
     * Number of fake guest participants added so far: they carry negative user ids
     * (-1, -2, ...), so the next fake guest gets -(count + 1).
     */
    fun getFakeGuestCount(): Int =
        state.participants.map { it.openConnectionMessage.user_id.toString() }.distinct().count { (it.toLongOrNull() ?: 0L) < 0L }

    /**
     * Matching is on the normalised device id, so an id with leading zeros will not match a stored
     * device unless the caller trims it too.
     */
    fun openConnection(deviceId: String) {
        val matchedDevice = state.allClubMemberDevices.firstOrNull { deviceId == it.deviceId }

        val openConnectionMessage = if (matchedDevice == null) {
            // Unknown devices get a negative placeholder id based on the fake guest count. With 0
            // fake guests the id is -1; with 2 fake guests it is -3.
            openConnectionMessageFactory.createFakeGuestOpenConnectionMessage(
                -(1 + getFakeGuestCount()),
                deviceId
            )
        } else {
            // The device's last name is what goes to the factory in the name position.
            val fullName = matchedDevice.lastName
            val deviceUserId = matchedDevice.userId

            // A known device without a user is still treated as a fake guest, but it keeps the
            // member's names.
            if (deviceUserId == null) {
                val firstName = matchedDevice.firstName
                openConnectionMessageFactory.createFakeGuestOpenConnectionMessage(
                    -(1 + getFakeGuestCount()),
                    fullName,
                    firstName
                )
            } else {
                openConnectionMessageFactory.createOpenConnectionMessage(
                    deviceUserId.toInt(),
                    fullName,
                    matchedDevice.firstName
                )
            }
        }.apply { zone_id = state.zoneId }

        val participant = AntSessionDeviceParticipant(
            deviceId = deviceId,
            clubMemberDevice = matchedDevice,
            openConnectionMessage = openConnectionMessage
        )

        // If the socket rejects the message, the device is only logged and not tracked. A later
        // openConnection for the same id can try again.
        val isConnected = obvadorSocketInteractor.addConnection(participant.openConnectionMessage)

        if (isConnected) {
            state.participants.add(participant)
        }

        logMessage("onConnectionOpened: connected : $isConnected | info : $openConnectionMessage")
    }

    private suspend fun retrieveAllClientsWithDeviceId() {
        try {
            var clientsWithDeviceId = clubMemberDeviceRequester.getAllByPagination(userDetails.clubId)
            // Trimming comes before deduplication, so "00123" and "123" count as the same device
            // when grouped.
            clientsWithDeviceId = clientsWithDeviceId.stripLeadingZeros()
            clientsWithDeviceId = clientsWithDeviceId.filterDuplicateDevices()
            // Replaced only after both steps succeed, so an exception leaves the previous list in
            // place.
            state.allClubMemberDevices = clientsWithDeviceId.map { ClubMemberDevice(it) }
        } catch (e: Throwable) {
            Logger.recordException(e)
        }
    }

    suspend fun saveSession() {

        with(antSessionSaveInteractor) {

            val weightUnit = UserDetails.weightUnit
            val endTimestamp = Timestamp.now()
            // Throws if recording was never started, because the value is asserted non-null.
            val startTimeInMillis = state.timestampRecordingStarted!!.timeInMillis
            // Example: a start at 1,000 ms and an end at 61,000 ms give a duration of 60,000
            // milliseconds.
            val durationOfSession =
                Duration(
                    endTimestamp.timeInMillis - startTimeInMillis,
                    TimeUnit.MILLISECONDS
                )

            // Every participant linked to a member is saved, active or not; guests have no user to
            // save for.
            val filteredParticipants = state.participants.filter { !it.isUnlinked }
            filteredParticipants.forEachParallel(
                AntSessionSaveInteractorSaveClosure(
                    weightUnit,
                    this,
                    state,
                    endTimestamp,
                    durationOfSession,
                    startTimeInMillis
                )
            )
            logMessage("onSessionSaved")
        }
    }

    /**
     * User and club ids come from the participant's own open-connection message, while the zone is
     * taken from the current state.
     */
    fun sendStatus(
        deviceParticipant: AntSessionDeviceParticipant,
        status: HeartRateStatus
    ) {
        val userId = deviceParticipant.openConnectionMessage.user_id
        val clubId = deviceParticipant.openConnectionMessage.club_id

        val message = StatusMessage(
            status = status.value,
            user_id = userId,
            club_id = clubId,
            zone_id = state.zoneId
        )
        obvadorSocketInteractor.sendStatus(message)
    }

    /**
     * Sends a finished status to all connections, closes the obvador socket and resets the
     * session state.
     */
    suspend fun stop() = withContext(Dispatchers.IO) {

        // The timer is stopped first so it cannot act on a session that is being torn down.
        countDownTimer?.cancel()

        logMessage("Statusses sending started")
        obvadorSocketInteractor.sendStatusToAllConnections(HeartRateStatus.TRAINING_FINISHED)
        logMessage("Statusses send")
        logMessage("Socket start closing")
        obvadorSocketInteractor.disconnect()
        logMessage("Socket closed")
        // A new state object is created instead of clearing fields, so any reference to the old
        // state still sees the old participants.
        state = AntSessionState()
        logMessage("onStopped")

    }

    /**
     * The closure receives the interactor and the shared list. Whatever participants it adds to
     * lostParticipants then have their open-connection messages removed from the socket's
     * connections. They stay in state.participants.
     */
    fun updateStatusLostParticipants() {
        val lostParticipants = arrayListOf<AntSessionDeviceParticipant>()
        state.participants.forEachParallel(
            AntSessionObvadorInteractorUpdateStatusLostParticipantsClosure(this, lostParticipants)
        )

        // remove all lost participants so connection is gone
        val obvadorConnectionsToBeRemoved = lostParticipants.map { it.openConnectionMessage }
        obvadorSocketInteractor.connections.removeAll(obvadorConnectionsToBeRemoved)
    }

    companion object {
        internal const val initialIndex = 0
        private fun MutableList<ClubMemberDeviceJsonModel>.filterDuplicateDevices(): MutableList<ClubMemberDeviceJsonModel> {
            val duplicateRemovedList = mutableListOf<ClubMemberDeviceJsonModel>()

            // LinkedHashMap keeps groups in first-seen order. For example, ids A, B, A give the
            // groups A with two entries and B with one.
            val result: Map<String, MutableList<ClubMemberDeviceJsonModel>> = groupByTo(LinkedHashMap()) { it.device_id }
            val duplicates = result.filter { it.value.size > 1 }

            for (duplicateList in duplicates.values) {

                // Keep the entry that has a user, or else the first entry
                val keeper = duplicateList.find { it.user_id != null } ?: duplicateList.first()
                // Removal uses equality with the keeper, so every entry in the group other than
                // the keeper is dropped.
                val value = duplicateList.filter { it != keeper }
                duplicateRemovedList.addAll(value)
            }

            val originalClone = this.toMutableList()
            // The copy leaves the fetched list untouched, and unique ids pass through in their
            // original order.
            originalClone.removeAll(duplicateRemovedList)
            return originalClone
        }

        /**
         * Each model is changed in place before it is added, so the input list's items carry the
         * trimmed ids as well.
         */
        private fun List<ClubMemberDeviceJsonModel>.stripLeadingZeros(): MutableList<ClubMemberDeviceJsonModel> {
            val newList = mutableListOf<ClubMemberDeviceJsonModel>()
            this.forEach {
                it.device_id = it.device_id.trimStart('0')
                newList.add(it)
            }
            return newList
        }

    }
}
