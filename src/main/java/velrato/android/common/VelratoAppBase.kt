package velrato.android.common

import android.app.Application
import android.content.Context
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.prefs.SyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Subclasses must call super.onCreate(), because that is where instance, prefs and syncPrefs are
 * first assigned.
 */
abstract class VelratoAppBase : Application() {

    companion object {
        /**
         * Gets singleton instance.
         */
        @get:JvmName("instanceValue")
        @set:JvmName("instanceValue")
        lateinit var instance: VelratoAppBase

        @get:JvmName("prefsValue")
        @set:JvmName("prefsValue")
        lateinit var prefs: VelratoPrefs

        @get:JvmName("syncPrefsValue")
        @set:JvmName("syncPrefsValue")
        lateinit var syncPrefs: SyncPrefs

        // The same values in the getter form that callers use.
        @JvmStatic
        fun getInstance(): VelratoAppBase = instance

        @JvmStatic
        fun getPrefs(): VelratoPrefs = prefs

        @JvmStatic
        fun getSyncPrefs(): SyncPrefs = syncPrefs

        /** Whether the app runs against the live platform (the environment switch is off). */
        @JvmStatic
        fun isProductionBuild(): Boolean = !prefs.getBoolean("dev.usetest")

        /**
         * A login went through: its moment is kept ("app.last_login", ms), before the login sync
         * runs.
         */
        @JvmStatic
        fun onLoginSuccessful() {
            prefs.putLong(System.currentTimeMillis(), "app.last_login")
        }

        @JvmField
        var cachedInteger: Int? = null

        @JvmField
        val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    open val appName: String = ""

    /** The app's version name; each app sets its own. */
    open fun getVersionName(): String = ""

    override fun onCreate() {
        super.onCreate()

        // Set before prefs so code reached from the prefs setup can already use instance.
        instance = this

        // Initialize prefs.
        prefs = VelratoPrefs(getSharedPreferences("VirtuaGym.prefs", Context.MODE_PRIVATE))
        // Sync state is kept in its own preferences file, apart from the general app prefs.
        syncPrefs = SyncPrefs(getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE))
    }

}
