/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): points the app at a running stand-in through the environment switch the app
 * already has (its admin/dev settings): "dev.usetest" on and "dev.test_server_id" set to the
 * stand-in's base URL, in the app's preferences file. The app's PlatformUrl, ApiResourcesMicroservices,
 * MonolithRetrofitFactory and LazyApiClientInitializer read these when they build their clients.
 */
package velrato.android.webapi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

object AppSetting {
    /** The app's preferences file (VelratoAppBase: VelratoPrefs over "VirtuaGym.prefs"). */
    const val PREFS_FILE = "VirtuaGym.prefs"

    /** Points the app of [context] at [standIn]; call it before the app builds its API clients (they are built lazily). */
    @JvmStatic
    fun pointAppAt(context: Context, standIn: WebApiStandIn) = pointAppAt(context, standIn.baseUrl)

    @JvmStatic
    fun pointAppAt(context: Context, baseUrl: String) {
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit()
            .putBoolean("dev.usetest", true)
            .putString("dev.test_server_id", baseUrl)
            .commit()
    }

    /**
     * Gives Robolectric's device what a phone has and the app's sign-in and sync need: a network
     * that reaches the internet (Robolectric's default network has no capabilities; the app's
     * NetworkDetector asks before it signs in), the app's process name (WorkManager runs workers
     * only in the app's default process, which it tells by that name) and a keystore
     * (AndroidKeyStoreStandIn; VelratoPrefs encrypts the member's login with it), and Health Connect
     * (HealthConnectStandIn; the connections overview and the me tab ask whether it can connect, its
     * sync reads the member's steps and exercise from it), and the Play Store's billing service
     * (BillingStandIn: the store answers, unpaid; without it billing setup fails and the coach
     * membership screen can't load). Robolectric starts none of the manifest's content providers, which a
     * phone starts with the app's process: Firebase's init provider is started as the manifest names it (it
     * sets the default FirebaseApp up from the app's Firebase settings; sign-out deletes the push token).
     */
    @JvmStatic
    fun prepareDevice(context: Context) {
        // Robolectric leaves the application's processName unset, which WorkManager takes for another process.
        context.applicationInfo.processName = context.applicationInfo.processName ?: context.packageName
        ShadowApplication.setProcessName(context.applicationInfo.processName)
        AndroidKeyStoreStandIn.install()
        HealthConnectStandIn.install()
        BillingStandIn.install(context)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
