package velrato.android.common.data.api.request

import android.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.http.HttpRequest
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.injection.CommonInjector

/**
 * A request of the older requesters to the monolith web API: the path under the API version that
 * [version] names, on the platform's base URL (the one that the environment setting picks), with
 * the user's basic credentials when the user logged in with e-mail and password (an OAuth session
 * gets its token from the HTTP client's interceptor). A request defines its [path] (or overrides
 * getPath) and, to send one, a [jsonRequestBody].
 */
abstract class ApiRequest : HttpRequest() {

    enum class Version(val pathSegment: String) {
        V0("v0"), V1("v1")
    }

    open val version: Version
        get() = Version.V0

    @get:JvmName("pathValue")
    open val path: String
        get() = ""

    @get:JvmName("jsonRequestBodyValue")
    open val jsonRequestBody: JSONObject?
        get() = null

    override fun getPath(): String = path

    open fun getJsonRequestBody(): JSONObject? = jsonRequestBody

    override fun getHost(): String =
        CommonInjector.applicationComponent.platformUrl.url + "/api/" + version.pathSegment + "/"

    /** The JSON body, or an empty JSON object when the request defines none. */
    protected fun createRequestBody(): RequestBody =
        (getJsonRequestBody() ?: JSONObject()).toString().toRequestBody(JSON)

    override fun setHeaders() {
        header("Accept", "application/json")
        if (VelratoPrefs.AUTH_TYPE_BASIC == VelratoAppBase.prefs.authType) {
            val email = UserDetails.email
            val password = UserDetails.password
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
