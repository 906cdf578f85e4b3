/*
 * Starts activities outside the app from an injected Context: email clients, the Play Store, app
 * settings, other apps, URLs, the dialer and Custom Tabs. Each started intent carries
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity context.
 * isPackageInstalled decides the fallback branches. openApp and intent URLs fall back to
 * openPlayStore, and intent URLs with a browser_fallback_url go to openUrlInBrowser. Only
 * sendEmail and openUrlInBrowser catch startActivity failures; the other methods let them reach
 * the caller.
 */
package velrato.android.common.presentation.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject

class ExternalActionHandler @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * JvmOverloads gives Java callers overloads that leave out subject and text. A null subject or
     * text simply omits that extra.
     */
    @JvmOverloads
    fun sendEmail(emailAddress: String, subject: String? = null, text: String? = null) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))

        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.setType("message/rfc822")

        if (subject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        if (text != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        }

        val activities: List<ResolveInfo> =
            context.getPackageManager().queryIntentActivities(emailIntent, 0)
        var preferred: ResolveInfo? = null
        // Keeps the last activity whose package ends with .gm, whose class name contains gmail, or
        // whose package contains inbox. If none match, the intent stays implicit and the system
        // chooses the app.
        for (info in activities) {
            if (info.activityInfo.packageName.endsWith(".gm") ||
                info.activityInfo.name.lowercase(Locale.ENGLISH).contains("gmail") ||
                info.activityInfo.packageName.contains("inbox")
            ) {
                preferred = info
            }
        }
        if (preferred != null) {
            emailIntent.setClassName(preferred.activityInfo.packageName, preferred.activityInfo.name)
        }

        try {
            context.startActivity(emailIntent)
        } catch (e: Exception) {
            // Any launch failure shows this same toast, not only a missing email app.
            Toast.makeText(context, "No email application found", Toast.LENGTH_SHORT).show()
        }
    }

    fun openPlayStore(packageName: String) {
        val action = Intent.ACTION_VIEW
        val uriBuilder = StringBuilder()
        // Uses the market scheme when the Play Store package is installed and the web listing
        // otherwise. packageName is then appended to the chosen prefix.
        if (isPackageInstalled(context, GOOGLE_PLAY_PACKAGE)) {
            uriBuilder.append(PLAY_STORE_URI)
        } else {
            uriBuilder.append(PLAY_STORE_HTTP_URI)
        }
        uriBuilder.append(packageName)
        val uri = Uri.parse(uriBuilder.toString())

        val intent = Intent(action)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(uri)

        context.startActivity(intent)

        if (isPackageInstalled(context, GOOGLE_PLAY_PACKAGE)) {
        } else {
        }
    }

    fun openAppSettings() {
        val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val intent = Intent(action)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package name comes from the VelratoAppBase instance. Uri.fromParts builds the
        // package URI that the details-settings action expects.
        val packageName: String = VelratoAppBase.getInstance().getPackageName()
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        context.startActivity(intent)
    }

    /**
     * If the app is installed, its launch intent is started, and nothing happens when no launch
     * intent exists. If it is not installed, its store listing opens.
     */
    fun openApp(packageName: String) {
        if (isPackageInstalled(context, packageName)) {
            if (isPackageInstalled(context, packageName)) {
                val intent =
                    context.getPackageManager().getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        } else {
            openPlayStore(packageName)
        }
    }

    /**
     * Opens the help article about GPS tracks that show wrong locations.
     */
    fun openIncorrectLocationDataInfo() {
        openUrl(context.getString(R.string.incorrect_location_data_url))
    }

    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val packageManager: PackageManager = context.getPackageManager()
        val intent = Intent(Intent.ACTION_VIEW).setData(uri)
        // A URL that some activity resolves is started directly, and the method returns.
        if (intent.resolveActivity(packageManager) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }

        // Only intent-scheme URLs get further handling; any other URL that nothing resolves is
        // dropped.
        if (url.startsWith("intent:")) {
            try {
                val parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With the component and selector cleared and BROWSABLE added, the parsed URL
                // cannot pick an explicit target, so only activities that accept browsable intents
                // match.
                parsedIntent.setComponent(null)
                parsedIntent.setSelector(null)
                parsedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val packageName: String? = parsedIntent.getPackage()
                // The intent is started only when it names an installed package. Otherwise
                // browser_fallback_url is opened if present, else the Play Store listing for the
                // named package. With neither, nothing happens.
                if (packageName != null && isPackageInstalled(context, packageName)) {
                    context.startActivity(parsedIntent)
                } else {
                    val fallbackUrl = parsedIntent.getStringExtra("browser_fallback_url")
                    if (fallbackUrl != null) {
                        openUrlInBrowser(fallbackUrl)
                        return
                    } else {
                        parsedIntent.`package`?.let { openPlayStore(it) }
                    }
                }
            } catch (e: URISyntaxException) {
                // A malformed intent URI is logged and nothing is launched.
                Logger.recordException(e)
            }
        }
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer and does not place the call.
     */
    fun dial(phone: String?) {
        val uri = Uri.parse(String.format("tel: %s", phone))
        val intent = Intent(Intent.ACTION_DIAL).setData(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openUrlInBrowser(url: String) {
        var uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW)

        // A URL without a scheme, such as a bare host and path, gets the http prefix so a browser
        // can resolve it.
        if (uri.getScheme() == null) {
            uri = Uri.parse(HTTP + url)
        }

        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(browserIntent.setData(uri))
        } catch (throwable: Exception) {
            // Logs a new exception carrying the URL instead of the caught one.
            Logger.recordException(Exception("Invalid url is passed : $url"))
        }
    }

    fun openCustomTab(url: String) {
        val customTabsIntentBuilder = CustomTabsIntent.Builder()

        // The page view is tracked before the tab is built, so it is recorded even if the launch
        // fails.
        analyticsInteractor.trackWebPageView(url)

        customTabsIntentBuilder.setShowTitle(true)
        customTabsIntentBuilder.enableUrlBarHiding()
        // These are the same animation pairs as ActivityTransition's two entries.
        customTabsIntentBuilder.setStartAnimations(
            context,
            R.anim.push_in_from_right,
            R.anim.push_out_to_background_right
        )
        customTabsIntentBuilder.setExitAnimations(
            context,
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )

        val customTabsIntent = customTabsIntentBuilder.build()
        // launchUrl starts the intent with the given context, so it needs the new-task flag as
        // well.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    companion object {
        private const val PLAY_STORE_URI = "market://details?id="
        const val GOOGLE_PLAY_PACKAGE: String = "com.google.vending"

        private const val HTTP: String = "http://"
        private const val PLAY_STORE_HTTP_URI = "https://play.google.com/store/apps/details?id="

        /**
         * Returns true when getPackageInfo finds the package and false on NameNotFoundException.
         */
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            val mPackageManager: PackageManager = context.getPackageManager()
            try {
                mPackageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }
    }
}
