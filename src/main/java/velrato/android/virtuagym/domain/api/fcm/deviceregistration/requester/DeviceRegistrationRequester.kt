package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester

import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistrationMapper
import javax.inject.Inject

/**
 * Fields are filled by member injection after construction, so they must not be read before
 * injection has run.
 */
class DeviceRegistrationRequester @Inject constructor() {
    @Inject lateinit var fitnessApiClient: FitnessApiClient
    @Inject lateinit var deviceRegistrationMapper: DeviceRegistrationMapper
}
