package velrato.android.networking.api

import android.content.res.Resources
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.virtuagym.pro.huxsport.R

object ApiResourcesMicroservices {
    /**
     * The %s placeholder takes the service subdomain, e.g. "gateway" gives the gateway host.
     */
    private const val BASE_URL_PRODUCTION = "https://%s.services.gymapp.example/"
    private const val BASE_URL_TEST = "https://%s.dev-services.gymapp.example/"
    const val OBVADOR_BASE_URL_SOCKET_PRODUCTION = "wss://heart.services.gymapp.example/"
    const val OBVADOR_BASE_URL_SOCKET_TEST = "wss://heart.services.gymapp.example/test/"
    const val AI_WORKOUT_GENERATOR_SOCKET_PRODUCTION = "wss://ai-workout-generator.services.gymapp.example/"
    const val AI_WORKOUT_GENERATOR_SOCKET_TEST = "wss://ai-workout-generator.dev-services.gymapp.example"

    /**
     * Authentication always uses the "iam" subdomain in both environments.
     */
    fun getAuthBaseUrl(useTest: Boolean): String {
        testServer(useTest)?.let { return "$it/iam/" }
        return String.format(if (useTest) BASE_URL_TEST else BASE_URL_PRODUCTION, "iam")
    }

    /**
     * Each domain fills the subdomain slot of the base URL templates.
     */
    enum class ServiceType(val domain: String) {
        QR_CODE("qr-code"),
        OBVADOR("obvador"),
        FITPOINTS("fitpoints"),
        DEFAULT("gateway"),
    }

    /**
     * Without a service type, requests go to the "gateway" subdomain.
     */
    fun getBaseUrl(useTest: Boolean, serviceType: ServiceType = ServiceType.DEFAULT): String {
        testServer(useTest)?.let { return "$it/${serviceType.domain}/" }
        return String.format(if (useTest) BASE_URL_TEST else BASE_URL_PRODUCTION, serviceType.domain)
    }

    /**
     * A socket service's URL in the test environment: [testUrl], or on the test server (ws, or wss
     * for https) under [path] while one is set.
     */
    fun getTestSocketUrl(testUrl: String, path: String): String =
        testServer(true)?.let { it.replaceFirst("http", "ws") + path } ?: testUrl

    /**
     * In the test environment, a test server set in the admin settings serves every service, each
     * under its subdomain's name as the first path segment.
     */
    private fun testServer(useTest: Boolean): String? = if (useTest) PlatformUrl.testServerBaseUrl() else null

    /**
     * Client id and scopes come from string resources, so they can differ per app build.
     */
    fun getVgAuthClientId(resources: Resources): String {
        return resources.getString(R.string.vg_oauth_client_id)
    }

    fun getScopes(resources: Resources): String {
        return resources.getString(R.string.auth_scopes)
    }
}
