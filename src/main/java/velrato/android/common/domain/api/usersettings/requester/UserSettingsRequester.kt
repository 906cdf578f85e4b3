/*
 * Reads and writes the user's settings through the profile API, running each call on the IO
 * dispatcher. get asks for settings changed after the last user-settings sync time and maps the
 * response result into a UserSettings. put maps a UserSettings into a request body and sends it.
 * Both calls pass the club id only when it is positive.
 */
package velrato.android.common.domain.api.usersettings.requester

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usersettings.client.UserSettingsApiClient
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

@StabilityInferred(parameters = 0)
class UserSettingsRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: UserSettingsMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Returns null when the body is absent, when its result is absent, or when the response was
     * not successful.
     */
    suspend fun get(): UserSettings? = withContext(Dispatchers.IO) {

        val updatedAfter = CommonSyncTimestampTracker
            .getTimestamp(CommonSyncTimestampTracker.Options.USER_SETTINGS).toSeconds()

        // A club id of 0 or below becomes null, so 0 gives null while 42 stays 42.
        val clubId =
            userDetails.clubId.takeIf { clubId -> clubId > 0 }

        val response = (retrofitApiClient.profileApiClient.value as UserSettingsApiClient)
            .get(updatedAfter = updatedAfter, clubId = clubId)

        response.body()?.result?.takeIf { response.isSuccessful }?.let {
            mapper.toUserSettings(it)
        }
    }

    /**
     * Returns the raw Response without checking whether it succeeded, so callers must inspect it
     * themselves.
     */
    suspend fun put(userSettings: UserSettings): Response<Void> = withContext(Dispatchers.IO) {

        val requestBody = mapper.toUserSettingsRequestBody(userSettings)

        val clubId =
            userDetails.clubId.takeIf { clubId -> clubId > 0 }

        (retrofitApiClient.profileApiClient.value as UserSettingsApiClient)
            .put(requestBody, clubId)
    }
}
