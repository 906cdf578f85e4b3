/*
 * Fetches the current user, or creates one, through the API and turns each HTTP outcome into an
 * AccessResponse. Sign-in builds an anonymous UserCurrentApiRequestGet whose overrides pick OAuth
 * or basic auth. requestAccess then sends it, turns HTTP errors into ApiResponse values with
 * OnErrorResponse, and lets ConstructAuthenticationResponse either parse a user or read a
 * device-limit body. Sign-up first fetches the public IP address and then sends a PUT that carries
 * it.
 */
package velrato.android.common.domain.api.access

import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.request.UserApiRequestPut
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.common.extensions.await
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import rx.Single
import rx.functions.Func1
import java.io.IOException
import javax.inject.Inject

/**
 * Makes requests to the API to obtain information about the user that corresponds to the
 * access credentials provided through the request.
 */
open class AccessRequester @Inject constructor() : ApiRequester(), IAccessRequester {
    /**
     * Every lateinit field here is filled by injection after construction, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var appPackage: AppPackage

    @Inject
    lateinit var apiResponseParser: UserCurrentApiResponseParser

    @Inject
    lateinit var httpRequester: HttpRequester

    /**
     * Suspends until the request Single finishes. Only the auth type differs from the basic-auth
     * variant, and no email or password is overridden.
     */
    override suspend fun getUserCurrentWithVgOauth(deviceGuidToDeactivate: String?): AccessResponse {
        val request = object : UserCurrentApiRequestGet(appPackage) {
            override fun getAuthType(): AuthType {
                return AuthType.AUTH_TYPE_VG_OAUTH
            }
        }

        return requestAccess(request).await()
    }

    /**
     * The email and password are captured by the anonymous request and returned when the request
     * asks for them.
     */
    override fun getUserCurrentWithBasicAuth(email: String, password: String, deviceGuidToDeactivate: String?): Single<AccessResponse> {
        val request = object : UserCurrentApiRequestGet(appPackage) {
            override fun getAuthType(): AuthType {
                return AuthType.AUTH_TYPE_BASIC_AUTH
            }

            override fun getEmail(): String {
                return email
            }

            override fun getPassword(): String {
                return password
            }
        }

        return requestAccess(request)
    }

    override fun putUserWithBasicAuth(email: String,
                                      password: String,
                                      sendWelcomeEmail: Boolean?): Single<AccessResponse> {
        // The URL comes from a string resource, and the body returned by that fetch is used as the
        // IP address in the new user's body.
        val url = resourceRetriever.getString(R.string.hostname_api_ipify)
        // If the address fetch fails, its error passes on and no PUT is sent.
        return httpRequester.fetch(url).flatMap { ipAddress ->
            requestAccess(email, password, sendWelcomeEmail, this, ipAddress)
        }
    }

    fun requestAccess(request: UserCurrentApiRequestGet): Single<AccessResponse> {
        val queue = apiClient.sendRequest(request, true)
        // onErrorReturn must come before flatMap so that an HTTP failure such as 401 reaches
        // ConstructAuthenticationResponse as a normal response instead of ending the Single.
        return queue.onErrorReturn(OnErrorResponse())
                .flatMap(ConstructAuthenticationResponse())
    }

    inner class OnErrorResponse : Func1<Throwable, ApiResponse> {
        override fun call(error: Throwable): ApiResponse {
            // Only HTTP errors carry a response; anything else (no connection, ...) stays an error.
            val httpError = error as? HttpError ?: throw rx.exceptions.Exceptions.propagate(error)
            // Status, message, body, method and error text are copied field by field, so the
            // failure looks like any other ApiResponse.
            val httpResponse = httpError.httpResponse
            return ApiResponse(
                    httpResponse.statusCode,
                    httpResponse.statusMessage,
                    httpResponse.body,
                    httpResponse.method,
                    httpResponse.errorText
            )
        }
    }

    inner class ConstructAuthenticationResponse : Func1<ApiResponse, Single<AccessResponse>> {
        override fun call(apiResponse: ApiResponse): Single<AccessResponse> {
            // On success the body is parsed to a list of user models, each model is mapped to a
            // User, and GetOne picks the one user to wrap with the response.
            if (apiResponse.isSuccess()) {
                return Single.just(apiResponse)
                        .map(ParseApiResponseToJsonModels<UserJsonModel>(apiResponseParser))
                        .map(MapJsonModelsToEntities<UserJsonModel, User>(userMapper))
                        .map(GetOne<User>())
                        .map(Func1 { user: User -> createWithUser(apiResponse, user) })
            } else {
                return try {
                    // A failed response may carry the installs that can be swapped out, so parsing
                    // is attempted on every non-success status.
                    val devicesToSwap = MoshiInstance.moshi.adapter(LimitedDeviceResultJsonModel::class.java).fromJson(apiResponse.body)
                    Single.just(AccessResponse(null, apiResponse, devicesToSwap))
                } catch (e: Exception) {
                    Single.just(AccessResponse(null, apiResponse, null))
                }
            }
        }
    }

    companion object {
        /** The PUT for a new user, sent once the public address is known; HTTP errors become responses. */
        @JvmStatic
        fun requestAccess(email: String,
                          password: String,
                          sendWelcomeEmail: Boolean?,
                          requester: AccessRequester,
                          ipAddress: String): Single<AccessResponse> {
            val userJsonRequestBody = UserJsonRequestBody(email, password, ipAddress)
            // sendWelcomeEmail must not be null here, because !! throws NullPointerException
            // before any request goes out.
            val putRequest = object : UserApiRequestPut(userJsonRequestBody, sendWelcomeEmail!!) {
                override fun getAuthType(): AuthType = AuthType.AUTH_TYPE_BASIC_AUTH
                override fun getEmail(): String = email
                override fun getPassword(): String = password
            }
            // Reuses the requester's OnErrorResponse, so an HTTP error such as 406 still yields a
            // value the caller can inspect.
            return requester.apiClient.sendRequest(putRequest, true)
                    .onErrorReturn(requester.OnErrorResponse())
                    .map { response -> handleResponse(response) }
        }

        /** A response without a user: the status code alone tells the caller what happened. */
        @JvmStatic
        fun handleResponse(response: ApiResponse): AccessResponse = AccessResponse(null, response, null)

        @JvmStatic
        fun createWithUser(apiResponse: ApiResponse, user: User): AccessResponse = AccessResponse(user, apiResponse, null)

        /**
         * Applies the given function to value and returns its result.
         */
        @JvmStatic
        fun createUserAccessMapping(function: kotlin.jvm.functions.Function1<Any?, Any?>, value: Any?): Any? = function.invoke(value)
    }
}
