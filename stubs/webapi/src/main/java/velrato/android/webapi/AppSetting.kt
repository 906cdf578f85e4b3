/*
 * Part of the stand-in for the app's web API (for the tests and the start command; see
 * WebApiStandIn): points the app at a running stand-in through the environment switch the app
 * already has (its admin/dev settings): "dev.usetest" on and "dev.test_server_id" set to the
 * stand-in's base URL, in the app's preferences file. The app's PlatformUrl, ApiResourcesMicroservices,
 * MonolithRetrofitFactory and LazyApiClientInitializer read these when they build their clients.
 */
package velrato.android.webapi

import android.content.Context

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
}
