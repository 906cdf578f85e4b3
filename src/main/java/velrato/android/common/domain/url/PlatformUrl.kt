package velrato.android.common.domain.url

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * The web API's base URL. The environment switch of the admin settings decides it: with
 * "dev.usetest" on and a test server set in "dev.test_server_id" (a host, or a whole base URL
 * such as "http://127.0.0.1:8080"), requests go to that server; otherwise to the platform's API
 * domain over HTTPS.
 */
class PlatformUrl @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetrieverImpl

    fun getApiDomain() : String {
        return resourceRetriever.getString(R.string.default_domain_api)
    }

    fun getLiveHostname() : String {
        return resourceRetriever.getString(R.string.hostname_static_live)
    }

    /** The base URL, without a trailing slash. */
    fun getBaseUrl(): String = testServerBaseUrl() ?: ("https://" + getApiDomain())

    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    val url: String
        get() = getBaseUrl()

    companion object {
        /**
         * The test server's base URL (no trailing slash) while the environment switch points at
         * one: "dev.usetest" on and "dev.test_server_id" set; else null. The web API clients of
         * every service go there then.
         */
        @JvmStatic
        fun testServerBaseUrl(): String? {
            if (!VelratoAppBase.prefs.getBoolean("dev.usetest")) return null
            val testServer = VelratoAppBase.prefs.getStringWithDefault("dev.test_server_id", "").trim()
            if (testServer.isEmpty()) return null
            return if (testServer.contains("://")) testServer.trimEnd('/') else "https://$testServer"
        }
    }
}
