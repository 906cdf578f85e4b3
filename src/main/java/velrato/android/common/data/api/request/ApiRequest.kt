package velrato.android.common.data.api.request

import android.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.http.HttpRequest
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector

/**
 * A request of the older requesters to the monolith web API: the path under the API version that
 * [version] names, on the platform's base URL (the one that the environment setting picks),
 * authenticated as [getAuthType] says. A request defines its path and, to send one, a [jsonRequestBody].
 */
abstract class ApiRequest : HttpRequest() {

    enum class Version(val pathSegment: String) {
        V0("v0"), V1("v1")
    }

    open val version: Version
        get() = Version.V0

    /** The JSON that a PUT or POST sends; none by default. */
    open val jsonRequestBody: JSONObject?
        get() = null

    override fun getHost(): String =
        CommonInjector.applicationComponent.platformUrl.url + "/api/" + version.pathSegment + "/"

    /** The JSON body, or an empty JSON object when the request defines none. */
    protected fun createRequestBody(): RequestBody =
        (jsonRequestBody ?: JSONObject()).toString().toRequestBody(JSON)

    /** Whether an admin acts as another user (the admin settings' "dev.act_as_user"). */
    protected fun actAsUser(): Boolean = VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)

    /** How the request authenticates; by default as the user logged in. */
    open fun getAuthType(): AuthType =
        AuthType.entries.firstOrNull { it.toString() == VelratoAppBase.prefs.authType } ?: AuthType.AUTH_TYPE_NONE

    /** The e-mail address of basic authentication; by default the stored one. */
    open fun getEmail(): String? = UserDetails.email

    /** The password of basic authentication; by default the stored one. */
    open fun getPassword(): String? = UserDetails.password

    /**
     * Basic authentication carries the e-mail address and password; an OAuth session gets its
     * token from the HTTP client's interceptor.
     */
    override fun setHeaders() {
        header("Accept", "application/json")
        if (getAuthType() == AuthType.AUTH_TYPE_BASIC_AUTH) {
            val email = getEmail()
            val password = getPassword()
            if (email != null && password != null) {
                val credentials = Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP)
                header("Authorization", "Basic $credentials")
            }
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
