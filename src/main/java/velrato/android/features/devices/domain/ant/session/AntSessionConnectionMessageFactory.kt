package velrato.android.features.devices.domain.ant.session

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.heartrate.domain.model.HeartRateSessionState

import javax.inject.Inject

class AntSessionConnectionMessageFactory @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * The club id sent is read from userDetails; the clubId argument fills the type field.
     */
    fun createOpenConnectionMessage(
        clubId: Int,
        deviceId: String,
        deviceName: String,
    ) = OpenConnectionMessage(
        clubId = userDetails.getClubId().toInt(),
        extra = "",
        type = clubId,
        deviceId = deviceId,
        deviceName = deviceName,
        timestamp = ActivitySyncCallbacks.getCurrentMillis(Timestamp.factory).toInt(),
        key = HeartRateSessionState.Content.Type.ANT_SESSION.key,
    )
}
