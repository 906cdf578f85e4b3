/*
 * Fetches notifications newer than the last recorded sync and converts the response list with
 * NotificationMapper. The mapper and the API client are field-injected, so get must run only after
 * injection. getTimestamp supplies the millisecond string sent with the request.
 */
package velrato.android.virtuagym.domain.api.notification.requester

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapResponseList
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker

import javax.inject.Inject

class NotificationRequester @Inject constructor() {
    companion object {
    }

    @Inject
    lateinit var mapper: NotificationMapper

    @Inject
    lateinit var apiClient: FitnessApiClient

    /**
     * Reads the timestamp first because it is a request argument, then maps the returned list with
     * the injected mapper.
     */
    suspend fun get() = run {
        val timestamp = getTimestamp()
        val result = apiClient.notification.get(
            timestamp,
            "YOUR_CLIENT_ID",
            "50"
        )
        result.mapResponseList(mapper)
    }


    // Last sync moment of the notifications, sent so only newer ones are returned
    private fun getTimestamp(): String {
        val timeRef =
            SyncTimestampTracker.Options.NOTIFICATION
        val timestamp = Timestamp.fromMillis(
            VelratoAppBase.syncPrefs.getLong(
                timeRef.key
            )
        )
        return timestamp.timeInMillis.toString()
    }
}
