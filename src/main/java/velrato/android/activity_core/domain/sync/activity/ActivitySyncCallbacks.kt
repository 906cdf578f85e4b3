/*
 * Gathers small callbacks behind one class whose integer kind decides what the RxJava FuncN
 * combiner and the mapValue mapping return. The Action1, camera-idle, marker-click and purchase
 * listeners act the same for every kind. The companion object holds static helpers: Compose group
 * and remembered-value access, a clock read through a Timestamp.Factory, exception logging, and
 * overloads that read or write boolean, int and long values through VelratoPrefs. An instance
 * holds no state but kind, so one instance can fill several callback roles at once.
 */
package velrato.android.activity_core.domain.sync.activity

import android.database.Cursor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnFailureListener
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.model.club.Club
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.Single
import rx.functions.Action1
import rx.functions.FuncN

/**
 * kind is fixed at construction and read only by call(vararg) and mapValue; any kind their when
 * branches do not list falls to the else branch.
 */
class ActivitySyncCallbacks(val kind: Int) : FuncN<Any?>, Action1<Any?>, OnFailureListener,
    PurchasesUpdatedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    constructor(function: Function1<*, *>, kind: Int) : this(kind)

    override fun onCameraIdle() {}

    override fun call(data: Any?) {
        // Every variant ignores the emitted value.
    }

    /**
     * Kind 2 yields the constant 0. Any other kind copies the args, in order, into a new
     * ArrayList, so emissions a, b, c become [a, b, c] and no args give an empty list.
     */
    override fun call(vararg args: Any?): Any? {
        return when (kind) {
            2 -> 0

            else -> {
                val result = ArrayList<Any?>(args.size)
                for (arg in args) {
                    result.add(arg)
                }
                result
            }
        }
    }

    // Single-value mapping; kept apart from call(Any?) because Action1 already uses that signature.
    fun mapValue(value: Any?): Any? {
        // Kinds 5 to 7 ignore the input and return a fixed Boolean. Kinds 9 and 13 return the
        // first list element, or null for an empty list. Kind 12 passes an ApiResponse to
        // AccessRequester.handleResponse, and 14 reads a club name from a cursor. Any other kind,
        // 8, 10 and 11 included, casts the value to Single and throws ClassCastException if it is
        // not one.
        return when (kind) {
            5 -> false
            6 -> true
            7 -> true
            9 -> {
                // The cast throws if value is not a List, and the element cast throws if the first
                // element is neither null nor a MedicalInfo.
                val list = value as List<*>
                if (list.isEmpty()) null else list[0] as MedicalInfo?
            }

            12 -> AccessRequester.handleResponse(value as ApiResponse)
            13 -> {
                val list = value as List<*>
                if (list.isEmpty()) null else list[0] as Club?
            }

            14 -> {
                val cursor = value as Cursor
                cursor.moveToFirst()
                val clubName = CursorHelper.getString(cursor, ClubTable.nameColumn)
                // The cursor is closed here, so callers must not use it after this mapping.
                cursor.close()
                // A null or empty name maps to "-": "" gives "-", while "A" stays "A".
                if (clubName == null || clubName.length == 0) "-" else clubName
            }

            else -> value as Single<*>
        }
    }

    private fun discard(value: Any?): Unit = Unit

    override fun onFailure(failure: Exception) {
        // Only the exception's message, which may be null, is passed to the log.
        Logger.log(failure.message)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true marks the click as consumed, so the map skips its default reaction of
        // centring on the marker and opening its info window.
        return true
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase?>?,
    ) {
    }

    companion object {
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun consumeLocalContext(composer: Composer, message: String): Any {
            // Reads the LocalContext value from the current composition. A null result becomes a
            // NullPointerException that carries message.
            return composer.consume(LocalContext) ?: throw NullPointerException(message)
        }

        @JvmStatic
        fun getCurrentMillis(factory: Timestamp.Factory): Long {
            // The time comes from the given factory rather than the system clock, so the caller
            // picks the time source; it is returned in milliseconds.
            return factory.now().toMillis()
        }

        @JvmStatic
        fun getPreferenceBoolean(companion: VelratoAppBase.Companion, key: String, defaultValue: Boolean): Boolean {
            return companion.getPrefs().preferences.getBoolean(key, defaultValue)
        }

        @JvmStatic
        fun getPreferenceInt(companion: VelratoAppBase.Companion, key: String, defaultValue: Int): Int {
            return companion.getPrefs().preferences.getInt(key, defaultValue)
        }

        @JvmStatic
        fun hasScopeChanged(composer: Composer, key: Int, coroutineScope: CoroutineScope): Boolean {
            // Ends the current replace group and opens a new one under key before the check, so
            // the check is recorded in that group. The result is true when coroutineScope is a
            // different instance from the one stored at this slot.
            composer.endReplaceGroup()
            composer.startReplaceGroup(key)
            return composer.changedInstance(coroutineScope)
        }

        @JvmStatic
        fun logException(message: String) {
            // Wraps message in a new Exception so it is recorded as an exception whose stack trace
            // starts in this helper.
            Logger.recordException(Exception(message))
        }

        @JvmStatic
        fun rememberValue(composer: Composer, key: Int): Any? {
            // Same group switch as hasScopeChanged. Returns whatever was remembered at the next
            // slot, or Composer.Empty when nothing is stored there yet.
            composer.endReplaceGroup()
            composer.startReplaceGroup(key)
            return composer.rememberedValue()
        }

        @JvmStatic
        fun setPreferenceBoolean(companion: VelratoAppBase.Companion, key: String, value: Boolean) {
            companion.getPrefs().putBoolean(key, value)
        }

        // The same read and write for callers that pass the application or a context: the
        // preferences are the app's, whatever receiver is given.
        @JvmStatic
        fun getPreferenceBoolean(app: VelratoAppBase, key: String, defaultValue: Boolean): Boolean =
            VelratoAppBase.getPrefs().preferences.getBoolean(key, defaultValue)

        @JvmStatic
        fun getPreferenceBoolean(context: android.content.Context, key: String, defaultValue: Boolean): Boolean =
            VelratoAppBase.getPrefs().preferences.getBoolean(key, defaultValue)

        @JvmStatic
        fun getPreferenceBoolean(prefs: VelratoPrefs, key: String, defaultValue: Boolean): Boolean =
            prefs.preferences.getBoolean(key, defaultValue)

        @JvmStatic
        fun setPreferenceBoolean(app: VelratoAppBase, key: String, value: Boolean) {
            VelratoAppBase.getPrefs().putBoolean(key, value)
        }

        // The same preference reads and writes under the names and receivers that callers use.
        @JvmStatic
        fun getBoolean(companion: VelratoAppBase.Companion, key: String, defaultValue: Boolean): Boolean =
            getPreferenceBoolean(companion, key, defaultValue)

        @JvmStatic
        fun getBooleanPref(companion: VelratoAppBase.Companion, key: String, defaultValue: Boolean): Boolean =
            getPreferenceBoolean(companion, key, defaultValue)

        @JvmStatic
        fun getBooleanPreference(app: VelratoAppBase, key: String, defaultValue: Boolean): Boolean =
            VelratoAppBase.getPrefs().preferences.getBoolean(key, defaultValue)

        @JvmStatic
        fun readBoolean(prefs: VelratoPrefs, key: String, defaultValue: Boolean): Boolean =
            prefs.preferences.getBoolean(key, defaultValue)

        @JvmStatic
        fun setBooleanPref(companion: VelratoAppBase.Companion, key: String, value: Boolean) =
            setPreferenceBoolean(companion, key, value)

        @JvmStatic
        fun putBoolean(prefs: VelratoPrefs, key: String, value: Boolean) = prefs.putBoolean(key, value)

        @JvmStatic
        fun getInt(companion: VelratoAppBase.Companion, key: String, defaultValue: Int): Int =
            getPreferenceInt(companion, key, defaultValue)

        @JvmStatic
        fun getIntPreference(companion: VelratoAppBase.Companion, key: String, defaultValue: Int): Int =
            getPreferenceInt(companion, key, defaultValue)

        /**
         * Stores updateFunction applied to the stored value (defaultValue when there is none).
         */
        @JvmStatic
        fun updatePreferenceInt(velratoAppBase: VelratoAppBase.Companion, preferenceKey: String, updateFunction: (Int) -> Int, defaultValue: Int) {
            val prefs = velratoAppBase.getPrefs()
            prefs.putInt(updateFunction(prefs.preferences.getInt(preferenceKey, defaultValue)), preferenceKey)
        }

        @JvmStatic
        fun getLongPreference(companion: VelratoAppBase.Companion, key: String, defaultValue: Long): Long =
            companion.getPrefs().preferences.getLong(key, defaultValue)

        @JvmStatic
        fun trackErrors(message: String) = logException(message)
    }
}
