/*
 * Builds a link that signs the user in on the web platform and then opens a target URL. The
 * credential parameter depends on the stored auth type: basic puts Base64 of "email:password" into
 * key=, OAuth puts the access token into access_token=, and any other type leaves it empty. The
 * target is escaped and URL-encoded, then placed into the autologin_url string with the primary
 * club's domain or the default domain.
 */
package velrato.android.common.domain.url

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInteractor
import velrato.android.virtuagym.pro.huxsport.R
import java.net.URLEncoder
import javax.inject.Inject

class AutologinUrlGenerator @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userDetails: UserDetails

    fun buildAutologinUrl(targetUrl: String?): String {
        var urlParameterKey = ""
        var target = targetUrl ?: ""

        if (VelratoPrefs.AUTH_TYPE_BASIC == VelratoAppBase.prefs.authType) {
            // Both values must be non-null under basic auth, or !! throws.
            val u = userDetails.email!!
            val pw = userDetails.password!!

            val loginDetails = "$u:$pw"

            // NO_WRAP keeps the Base64 text on one line, and URL-encoding then escapes its +, /
            // and = characters.
            val base64encoded = Base64.encodeToString(loginDetails.toByteArray(), Base64.NO_WRAP)
            urlParameterKey = "key=" + URLEncoder.encode(base64encoded, "utf-8")

        } else if (VelratoPrefs.AUTH_TYPE_OAUTH == VelratoAppBase.prefs.authType) {
            // The test-environment switch selects which token source supplies the access token.
            val isSlave = VelratoAppBase.prefs.getBoolean("dev.usetest")

            val accessToken = VgOauthAccessTokenInteractor.getInstance(context, isSlave).getAccessToken()
            urlParameterKey = "access_token=" + URLEncoder.encode(accessToken, "utf-8")
        }

        if (target.contains("platform.example")) {

            val uri = Uri.parse(target)
            if (!TextUtils.isEmpty(uri.scheme) && uri.path != null) {

                target = uri.path!!
                if (!TextUtils.isEmpty(target) && !target.contains("in_app=")) {
                    val urlBuilder = Uri.parse(target).buildUpon()
                    urlBuilder.appendQueryParameter("in_app", "1")
                    target = urlBuilder.toString()
                }
            }
        }

        // "#" becomes "%23", and URLEncoder then turns that into "%2523", so one layer of decoding
        // still leaves it escaped.
        val encodedTarget = Uri.encode("#")

        target = target.replace("#", encodedTarget)
        val encodedUrlFragment = URLEncoder.encode(target, "utf-8")

        val platformDomain: String?
        if (VelratoAppBase.prefs.hasPreference("primary_club.domain")) {
            platformDomain = VelratoAppBase.prefs.getString("primary_club.domain")
            VelratoAppBase.prefs
        } else {
            VelratoAppBase.prefs
            VelratoAppBase.prefs
            platformDomain = VelratoAppBase.instance.getString(R.string.default_domain)
        }

        // Throws if the stored domain preference returns null.
        return context.getString(R.string.autologin_url, platformDomain!!, urlParameterKey, encodedUrlFragment)
    }
}
