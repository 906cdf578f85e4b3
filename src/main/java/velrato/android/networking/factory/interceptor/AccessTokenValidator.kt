package velrato.android.networking.factory.interceptor

import android.util.Base64
import org.json.JSONObject

/**
 * Checks an access token (a JWT) before it is sent, so that an expired one is refreshed first.
 */
object AccessTokenValidator {

    /** What the v2 token store gives when it holds no token. */
    const val NO_TOKEN = "empty"

    /** A token that expires within this margin is treated as expired already. */
    private const val EXPIRY_MARGIN_SECONDS = 30L

    /**
     * True when [token] is a JWT whose "exp" claim lies more than the margin ahead. A token that
     * can't be read, or that has no expiry, counts as invalid.
     */
    @JvmStatic
    fun isAccessTokenValid(token: String): Boolean {
        val parts = token.split(".")
        if (parts.size < 2) return false
        return try {
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            val expiresAt = JSONObject(payload).optLong("exp", 0L)
            expiresAt > System.currentTimeMillis() / 1000 + EXPIRY_MARGIN_SECONDS
        } catch (exception: IllegalArgumentException) {
            false
        } catch (exception: org.json.JSONException) {
            false
        }
    }
}
