/*
 * Sends the locally stored push-notification registration token to the backend and saves the
 * device id that comes back. sync runs a coroutine on the IO dispatcher inside an Rx Single. It
 * emits 0 when it skips and 1 otherwise, unless an exception reaches OnSyncError. A registration
 * with no device id is POSTed, and one with a device id and a non-empty token is PUT. Successful
 * responses go to saveDeviceRegistration, and failed responses are logged but not thrown.
 */
package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.isNotFound
import velrato.android.common.extensions.isRateLimited
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester.DeviceRegistrationRequester
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.Response
import rx.Single

class DeviceRegistrationSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var requester: DeviceRegistrationRequester

    @Inject
    lateinit var dataMapper: DeviceRegistrationDataMapper

    fun sync(): Single<Number> = Single.create { singleSubscriber ->
        CoroutineScope(Dispatchers.IO).launch {
            // When sync is disabled or suspended, or the user has coaching features or is on the
            // food tracker app, the sync is skipped and reports 0 items.
            if (!VelratoAppBase.getPrefs().isSyncEnabled() || VelratoAppBase.getPrefs().isSyncSuspended() || userDetails.hasCoachingFeatures() || userDetails.isFoodTrackerApp()) {
                singleSubscriber.onSuccess(0L)
                return@launch
            }

            val currentDeviceRegistration = DeviceRegistrationDataMapper.loadRegistration()
            val token = currentDeviceRegistration.token
            // A null token means no token has been stored yet. An empty token with a device id
            // passes both branches below, so the sync reports 1 without sending any request.
            if (token == null) {
                Logger.logWithTag("returned DeviceRegistrationSyncTask, no registration token to sync")
                singleSubscriber.onSuccess(0L)
                return@launch
            }

            try {
                if (currentDeviceRegistration.deviceId == null) {
                    // no device id on local device registration means that the token has not been sent to the backend, so add it
                    addDeviceRegistration(currentDeviceRegistration)
                } else if (token.isNotEmpty()) {
                    updateOrAddDeviceRegistration(currentDeviceRegistration)
                }

                // This line is reached even when a request returned an error response, because
                // those paths only log it. Only thrown exceptions reach OnSyncError.
                singleSubscriber.onSuccess(1L)
            } catch (e: Throwable) {
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }

    private suspend fun updateOrAddDeviceRegistration(currentDeviceRegistration: DeviceRegistration?) {
        Logger.logWithTag("DeviceRegistrationSyncTask executing PUT")
        val deviceRegistrationResponse = requester.executePutRequest(currentDeviceRegistration)
        if (deviceRegistrationResponse.isSuccessful) {
            saveDeviceRegistration(deviceRegistrationResponse)
        } else if (deviceRegistrationResponse.isRateLimited || deviceRegistrationResponse.isNotFound) {
            addDeviceRegistration(currentDeviceRegistration)
        } else {
            Logger.recordException(Exception(deviceRegistrationResponse.raw().message))
        }
    }

    private suspend fun addDeviceRegistration(currentDeviceRegistration: DeviceRegistration?) {
        Logger.logWithTag("DeviceRegistrationSyncTask executing POST")
        val deviceRegistrationResponse = requester.executePostRequest(currentDeviceRegistration)
        if (deviceRegistrationResponse.isSuccessful) {
            saveDeviceRegistration(deviceRegistrationResponse)
        } else {
            Logger.recordException(Exception(deviceRegistrationResponse.raw().message))
        }
    }

    private fun saveDeviceRegistration(deviceRegistrationResponse: Response<DeviceRegistrationResponse>) {
        try {
            // Nothing is saved if the body or its result is missing. The token is reloaded here
            // instead of taken from the request, and the backend guid becomes the deviceId, so
            // later syncs use PUT.
            deviceRegistrationResponse.body()?.result?.let { result ->
                DeviceRegistrationDataMapper.saveRegistration(DeviceRegistration(token = DeviceRegistrationDataMapper.loadRegistration().token, deviceId = result.device_registration_guid))
            }
        } catch (e: JSONException) {
            // A JSONException while reading or saving is recorded, and the sync does not fail.
            Logger.recordException(e)
        }
    }
}
