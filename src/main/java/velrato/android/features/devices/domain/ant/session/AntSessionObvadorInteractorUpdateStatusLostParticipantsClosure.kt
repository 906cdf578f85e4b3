/*
 * Runs once per participant to move it through the timeout states from its last-seen time. An
 * ACTIVE participant unseen for at least 5 s becomes DISCONNECTED with a BLUETOOTH_DISCONNECTED
 * status sent. A DISCONNECTED one becomes DISCONNECTED_REMOVED, is added to the caller's list and
 * gets TRAINING_FINISHED. This happens after 60 s if recording has started, otherwise after 15 s.
 */
package velrato.android.features.devices.domain.ant.session

import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateStatus

internal class AntSessionObvadorInteractorUpdateStatusLostParticipantsClosure(
    private val interactor: AntSessionObvadorInteractor,
    private val list: ArrayList<AntSessionDeviceParticipant>
) : suspend (AntSessionDeviceParticipant) -> Unit {

    override suspend fun invoke(participant: AntSessionDeviceParticipant) {
        val lastSeen = participant.lastSeenTime

        // check if client timed out
        if (lastSeen != null) {
            val timeSinceLastSeen = System.currentTimeMillis() - lastSeen
            if (timeSinceLastSeen >= 5_000L) {
                val currentStatus = participant.status
                val openConnectionMessage = participant.openConnectionMessage
                // A participant goes from ACTIVE to DISCONNECTED in one call, so removal can
                // happen on a later call at the earliest.
                if (currentStatus === AntSessionDeviceParticipant.Status.ACTIVE) {
                    participant.status = AntSessionDeviceParticipant.Status.DISCONNECTED
                    interactor.sendStatus(
                        participant,
                        HeartRateStatus.BLUETOOTH_DISCONNECTED
                    )
                    interactor.logMessage("sendStatusUserDisconnected : userid: " + openConnectionMessage.user_id)
                } else if (currentStatus === AntSessionDeviceParticipant.Status.DISCONNECTED) {
                    // while recording a participant is removed after a minute, before recording after 15 seconds
                    val useTrainingTimeout =
                        timeSinceLastSeen >= 60_000L && interactor.state.timestampRecordingStarted != null
                    // For example, 20 s unseen removes the participant before recording starts,
                    // but not during recording.
                    val useInitialTimeout =
                        timeSinceLastSeen >= 15_000L && interactor.state.timestampRecordingStarted == null
                    if (useTrainingTimeout || useInitialTimeout) {
                        participant.status = AntSessionDeviceParticipant.Status.DISCONNECTED_REMOVED
                        // After the status changes, later calls match neither branch, so the
                        // participant is not added again unless its status is reset.
                        this.list.add(participant)
                        interactor.sendStatus(
                            participant,
                            HeartRateStatus.TRAINING_FINISHED
                        )
                        interactor.logMessage("sendStatusUserDisconnectedRemove : userid: " + openConnectionMessage.user_id)
                    }
                }
            }
        }
    }
}
