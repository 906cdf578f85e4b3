/*
 * Gets an access token for the user and then calls the QR code service, with "token_type
 * access_token" as the Authorization value plus the club id and the stored member id. getQrCode
 * hands back the raw HTTP response, or null when no token could be had. getResamaniaQrData turns
 * the outcome into ResamaniaQrData, holding either the QR fields or an error text ending in code
 * 101 (no token) or 102 (call or error parsing failed). The injected fields must be set before
 * either call, since the lazy properties read them on first use.
 */
package velrato.android.qr_code_check_in.presentation.screen.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.api.MicroservicesNetworkingFactory
import velrato.android.common.data.api.UserCredentialsProvider
import velrato.android.common.data.api.auth.v3.AccessTokenV3RetrieveInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.networking.api.ApiResourcesMicroservices
import velrato.android.networking.api.response.KeyCloakTokenResponse
import velrato.android.networking.factory.OkHttpClientFactory
import velrato.android.qr_code_check_in.model.QrCodeApiClient
import velrato.android.qr_code_check_in.model.ResamaniaResponse
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class QrCodeGeneratorRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var  resourceRetriever : ResourceRetriever

    @Inject
    lateinit var userCredentialsProvider : UserCredentialsProvider

    @Inject
    lateinit var userDetails : UserDetails

    @Inject
    lateinit var microservicesNetworkingFactory: MicroservicesNetworkingFactory

    /** Whether the test environment is used, for the token service as for the QR code service. */
    val accessTokenV3Flag: Boolean by lazy { microservicesNetworkingFactory.isTestEnvironment() }

    /**
     * The QR code service client; the access token goes in each call's Authorization header, so
     * the client itself adds none.
     */
    private val qrCodeApiClient: QrCodeApiClient by lazy {
        // The base URL depends on the test-environment flag, and the client is built once, on
        // first access.
        OkHttpClientFactory.createRetrofit(
            ApiResourcesMicroservices.getBaseUrl(accessTokenV3Flag, ApiResourcesMicroservices.ServiceType.QR_CODE)
        ).create(QrCodeApiClient::class.java)
    }

    /**
     * Returns the token body only for a successful HTTP status. A failed status or any thrown
     * error is logged and gives null.
     */
    private suspend fun getAuthToken(): KeyCloakTokenResponse? {
        return try {
            val response = AccessTokenV3RetrieveInteractor(
                userCredentialsProvider.getCredentials(),
                accessTokenV3Flag
            ).fetchToken(resourceRetriever.resources, null)
            if (response.raw().isSuccessful) {
                response.body()
            } else {
                Logger.recordException(ResamaniaException("Request to retrieve access token was unsuccesful, error code: ${response.raw().code}"))
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.recordException(e)
            null
        }
    }

    /**
     * Errors thrown by the QR call itself are not caught here and reach the caller.
     */
    suspend fun getQrCode(): Response<*>? {
        val tokenResponse: KeyCloakTokenResponse = getAuthToken() ?: return null
        // If no member id is stored, 0 is sent.
        val memberId = VelratoAppBase.getPrefs().preferences.getLong("member.member_id", 0L)
        // For token_type "Bearer" and access_token "abc", the header value is "Bearer abc".
        return qrCodeApiClient.getExternalQrCode(
            "${tokenResponse.token_type} ${tokenResponse.access_token}",
            userDetails.getClubId(),
            memberId
        )
    }

    /**
     * Never returns null. Failures come back as a data object with only error set.
     */
    suspend fun getResamaniaQrData(): ResamaniaQrData {
        val tokenResponse: KeyCloakTokenResponse? = getAuthToken()
        if (tokenResponse == null) {
            return ResamaniaQrData(
                error = resourceRetriever.getString(R.string.qr_code_error_101) + " (101)"
            )
        }
        val memberId = VelratoAppBase.getPrefs().preferences.getLong("member.member_id", 0L)

        try {
            val response = qrCodeApiClient.getResamaniaQrCodeInformation(
                "${tokenResponse.token_type} ${tokenResponse.access_token}",
                userDetails.getClubId(),
                memberId,
                Language.getSupportedLocale().language
            )
            if (response.raw().isSuccessful) {
                // The sync timestamp is updated only after a successful response.
                CommonSyncTimestampTracker.setTimestamp(
                    CommonSyncTimestampTracker.Options.RESAMANIA_INFORMATION, Timestamp.now()
                )
                // A missing body throws here and is caught below, so it becomes error 102.
                with(response.body()!!) {
                    return ResamaniaQrData(
                        identificatorId = identificator_id,
                        badgeNumber = badge_number,
                        widthPercentage = size_requirements.width_percentage
                    )
                }
            } else {
                // A non-success status takes its message from the error body, or falls back to
                // 102.
                return ResamaniaQrData(error = parseErrorMessage(response.errorBody()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ResamaniaQrData(
                error = resourceRetriever.getString(R.string.qr_code_error_102) + " (102)"
            )
        }
    }

    /**
     * Expects a body like {"error_code": "E1", "message": "Member not found"} and returns "Member
     * not found". A null body, invalid JSON or a missing key all give the 102 text.
     */
    private fun parseErrorMessage(errorBody: ResponseBody?): String {
        try {
            val errorJson = JSONObject(errorBody!!.string())
            val errorCode = errorJson.getString("error_code")
            val errorMessage = errorJson.getString("message")
            Logger.recordException(ResamaniaException("API error: errorCode: $errorCode, errorMessage: $errorMessage"))
            return errorMessage
        } catch (e: Exception) {
            Logger.recordException(ResamaniaException("Exception in parsing error result: ${e.message}"))
            return resourceRetriever.getString(R.string.qr_code_error_102) + " (102)"
        }
    }
}
