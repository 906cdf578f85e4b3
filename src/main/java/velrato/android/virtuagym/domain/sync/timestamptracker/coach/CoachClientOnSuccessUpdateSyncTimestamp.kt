/*
 * Records when a coach client's data was last synced. When finish() runs, it stores the current
 * time for this client id and sync option in CoachClientSyncTimestampTracker, then hands over to
 * the OnSuccessLogTime base. The two constructors differ only in whether a SingleSubscriber is
 * passed to the base.
 */
package velrato.android.virtuagym.domain.sync.timestamptracker.coach

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import rx.SingleSubscriber

class CoachClientOnSuccessUpdateSyncTimestamp : OnSuccessLogTime<Any> {
    private val syncOption: CoachClientSyncTimestampTracker.Options
    private val clientId: Long

    constructor(
        singleSubscriber: SingleSubscriber<in Long>,
        processName: String,
        clientId: Long,
        option: CoachClientSyncTimestampTracker.Options,
    ) : super(singleSubscriber, processName) {
        this.syncOption = option
        this.clientId = clientId
    }

    constructor(
        processName: String,
        clientId: Long,
        option: CoachClientSyncTimestampTracker.Options,
    ) : super(processName) {
        this.syncOption = option
        this.clientId = clientId
    }

    override fun finish() {
        val timestamp = Timestamp.Factory.now()
        // The timestamp is stored before super.finish(), so it is already saved when the base's
        // own finish steps run.
        CoachClientSyncTimestampTracker.setMemberTimestamp(syncOption, clientId, timestamp)
        super.finish()
    }
}
