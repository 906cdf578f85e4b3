/*
 * Fetches and updates the current user over the REST API, running each request on the IO
 * dispatcher. Requests send the user sync timestamp in seconds, the app id and version, which are
 * null while the dev act-as-user flag is on, and sometimes the install id and device name.
 * processUserResponse maps a successful reply to a User and stores the device-server clock offset.
 * It throws on an HTTP error and returns null when the call itself failed. The injected fields
 * must be set before any request method runs.
 */
package velrato.android.common.domain.api.user.requester

import android.os.Build
import android.provider.Settings
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.user.jsonmodel.UserCurrentUsedFreeTrialJsonModel
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.common.domain.api.user.response.UserCurrentApiResponse
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger
import velrato.android.networking.api.extension.has4XXError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

open class UserRequesterRepository @Inject constructor() : V0ApiRepository<UserJsonModel, User>(), IUserRequester {

    @Inject
    lateinit var appPackage: AppPackage
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient
    @Inject
    lateinit var userMapper: UserMapper


    override suspend fun getCurrent(): User? {
        // The request runs on Dispatchers.IO inside a closure object that holds this repository.
        return withContext(Dispatchers.IO, UserRequesterRepositoryGetCurrentClosure2(this))
    }

    override suspend fun putCurrent(
        user: User
    ): ApiResult<Unit> {
        return withContext(Dispatchers.IO, UserRequesterRepositoryPutCurrentClosure2(this, user))
    }

    suspend fun getCMAUserCurrent(
        cmaClubId: Int,
        deviceGuidToDeactivate: String? = null
    ): User? {
        return withContext(Dispatchers.IO) {
            // Club 24831 is requested as club 24544
            val clubId = if (cmaClubId == 24831) 24544 else cmaClubId
            val response = executeApiCall {
                retrofitApiClient.userCurrentApiClient.getCMAUserCurrent(
                    lastTimeSynced(),
                    appId(),
                    appVersion(),
                    clubId.toString(),
                    InstallIdPrefsInteractor.getInstallId(),
                    deviceName,
                    deviceGuidToDeactivate
                )
            }
            // A failed call gives null here, while an HTTP error reply throws from
            // processUserResponse.
            processUserResponse(response)
        }
    }

    suspend fun getUserUserFreeTrial(): UserCurrentUsedFreeTrialJsonModel? {
        return withContext(Dispatchers.IO) {
            val response = executeApiCall(
                UserRequesterRepositoryGetUserUserFreeTrialResponseClosure2x1(this@UserRequesterRepository)
            )
            // Only a successful call whose body is present gives the free-trial model. A failed
            // call or a missing body gives null.
            if (response is ApiResult.Success) {
                response.data.body()?.result
            } else {
                null
            }
        }
    }

    suspend fun putEmail(remoteUser: User): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            // The user is mapped to a JSONObject and sent as a UTF-8 JSON body.
            val requestBody = createJsonRequestBody(userMapper.mapToRequestBodyDTO(remoteUser))
            executeApiCallVoid(
                UserRequesterRepositoryPutEmailClosure2x1(this@UserRequesterRepository, requestBody)
            )
        }
    }

    /**
     * The three outcomes are kept apart: a transport failure gives null, an HTTP success gives the
     * first mapped User, and an HTTP error throws.
     */
    internal fun processUserResponse(apiResult: ApiResult<Response<UserCurrentApiResponse>>): User? {
        return if (apiResult is ApiResult.Success) {
            if (apiResult.data.isSuccessful) {
                storeDeviceServerTimeOffset(apiResult.data)
                // first() needs the mapper to return at least one User for these results.
                val jsonModels = apiResult.data.body()!!.getResults()
                userMapper.fromJsonModels(jsonModels).first()
            } else {
                // The persistent account-error flag is set only for 400–499 codes, so a 5xx reply
                // is logged and thrown without it.
                if (apiResult.data.has4XXError()) {
                    VelratoAppBase.prefs.putBoolean("acount_error", true)
                }
                Logger.recordException(
                    Throwable("message: ${apiResult.data.message()} statusCode: ${apiResult.data.code()}")
                )
                throw V0ApiRepository.VirtuagymApiException(apiResult.data.message(), apiResult.data.code())
            }
        } else {
            null
        }
    }

    /**
     * A timestamp of zero or less is ignored, which leaves any offset stored earlier unchanged.
     */
    private fun storeDeviceServerTimeOffset(response: Response<UserCurrentApiResponse>) {
        response.body()!!.let { userCurrentResponse ->
            userCurrentResponse
                .timestamp
                .takeIf { it > 0 }
                ?.also { timestamp ->
                    saveTimeOffsetToPrefs(serverTimestamp = timestamp)
                }
        }
    }

    private fun saveTimeOffsetToPrefs(serverTimestamp: Long) {
        // For example, device time 1,000,100 s and server time 1,000,000 s store an offset of 100.
        // A positive value means the device clock runs ahead.
        val timeOffset = Timestamp.now().toSeconds() - serverTimestamp
        VelratoAppBase.getPrefs().putLong(timeOffset, "device_server_time_offset_seconds")
    }

    /**
     * The USER sync timestamp is converted to seconds and sent as a decimal string.
     */
    internal fun lastTimeSynced(): String =
        CommonSyncTimestampTracker.getLastSyncTimestamp(CommonSyncTimestampTracker.Options.USER).toSeconds().toString()

    /**
     * The app id is null while acting as a user, so that parameter carries no value.
     */
    internal fun appId(): String? = if (actAsUser()) null else appPackage.packageName

    /**
     * Like appId, the app version is left out while acting as a user.
     */
    internal fun appVersion(): String? = if (actAsUser()) null else VelratoAppBase.getInstance().getVersionName()

    internal fun createJsonRequestBody(jsonRequestBody: JSONObject): RequestBody {
        return jsonRequestBody.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    internal val deviceName: String
        get() = try {
            val bluetoothName: String? = Settings.Secure.getString(
                VelratoAppBase.getInstance().contentResolver,
                "bluetooth_name"
            )
            if (bluetoothName.isNullOrEmpty()) {
                Build.MODEL
            } else {
                bluetoothName
            }
        } catch (e: Exception) {
            Build.MODEL
        }

    fun actAsUser(): Boolean =
        VelratoAppBase.prefs.preferences.getBoolean("dev.act_as_user", false)

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
