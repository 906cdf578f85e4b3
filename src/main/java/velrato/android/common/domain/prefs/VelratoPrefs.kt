/*
 * Wraps one SharedPreferences in typed reads and writes for profile, club, auth and sync settings.
 * Several reads store their default on first use, so later reads find a stored value. Values such
 * as the email are kept AES-GCM encrypted under a keystore key and read back through CryptoHelper.
 * Most writes open their own editor and apply() it, making each an asynchronous commit of its own.
 * savePurchase, saveSelectedMetrics, set and removeWithPrefix batch their changes into a single
 * commit. The one-line methods further down are other names for the same operations.
 */
package velrato.android.common.domain.prefs

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.keystore.CryptoHelper
import velrato.android.logging.Logger
import java.security.KeyStore
import java.util.LinkedHashSet
import javax.crypto.Cipher
import javax.crypto.SecretKey

class VelratoPrefs(val preferences: SharedPreferences) {

    /**
     * This defaults to metric (true) until the profile stores a choice.
     */
    val isLengthMetric: Boolean
        get() = preferences.getBoolean("profile.length_uses_metric", true)

    val isWeightMetric: Boolean
        get() = preferences.getBoolean("profile.weight_uses_metric", true)

    /**
     * The first read stores AUTH_TYPE_NONE. If this runs before hasAuthType, the email/password
     * check there never happens, and the user reads as not registered.
     */
    val authType: String?
        get() {
            if (preferences.contains("profile.authtype")) {
                return preferences.getString("profile.authtype", AUTH_TYPE_NONE)
            }
            preferences.edit().putString("profile.authtype", AUTH_TYPE_NONE).apply()
            return AUTH_TYPE_NONE
        }

    /**
     * The JVM name keeps this getter from clashing with the getPrimaryClubId() function below. A
     * result of 0 means no club is stored.
     */
    @get:JvmName("primaryClubIdValue")
    val primaryClubId: Long
        get() = preferences.getLong("profile.primary_club", 0)

    /**
     * The set is stored as a comma-joined string. For example, "weight,fat" reads back as [weight,
     * fat] in that order. A missing or empty value yields weight, waist and fat, and that default
     * is saved.
     */
    val selectedMetrics: LinkedHashSet<String>
        get() {
            val stringSet = preferences.getString("profile.selected_metrics_array", "")
            val set = LinkedHashSet<String>()

            if (stringSet!!.isEmpty()) {
                set.add("weight")
                set.add("waist")
                set.add("fat")
                saveSelectedMetrics(set)
            } else {
                for (metric in stringSet.split(",")) {
                    set.add(metric)
                }
            }

            return set
        }

    /**
     * A value stored under another type would make getString throw a ClassCastException. Both that
     * case and a missing key are reset to "first_name" before the read.
     */
    val clientSortOption: String
        get() {
            // Check to make sure we don't have a corrupted value.
            if (preferences.all["sort_clients_option"] !is String) {
                val editor = preferences.edit()
                editor.putString("sort_clients_option", "first_name")
                editor.apply()
            }
            return getStringWithDefault("sort_clients_option", "first_name")
        }

    /**
     * The default of -1 means no key is stored. Any stored club id of 0 or more marks the account
     * as a test account.
     */
    val isTestAccount: Boolean
        get() = preferences.getLong("test_account_club_id", -1) > -1

    fun getBoolean(prefKey: String?): Boolean {
        return preferences.getBoolean(prefKey, false)
    }

    /**
     * The first call stores and returns defaultValue. Every later call returns the stored value,
     * whatever defaultValue is passed.
     */
    fun getOrSetBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (!preferences.contains(key)) {
            preferences.edit().putBoolean(key, defaultValue).apply()
            return defaultValue
        }
        return preferences.getBoolean(key, false)
    }

    /**
     * Returns null when the key is missing. Any exception from decryption is logged and also
     * yields null, so callers can't tell the two apart.
     */
    fun getDecryptedString(preferenceName: String): String? {
        val encryptedString = preferences.getString(preferenceName, null)
        var decryptedString: String? = null

        try {
            if (encryptedString != null) {
                decryptedString = CryptoHelper.decrypt(encryptedString)
            }
        } catch (ex: Exception) {
            Logger.recordException(ex)
        }

        return decryptedString
    }

    /**
     * This works the same way as getOrSetBoolean, for ints.
     */
    fun getOrSetInt(key: String?, defaultValue: Int): Int {
        if (!preferences.contains(key)) {
            preferences.edit().putInt(key, defaultValue).apply()
            return defaultValue
        }
        return preferences.getInt(key, 0)
    }

    fun getString(preferenceName: String): String? {
        return preferences.getString(preferenceName, null)
    }

    /**
     * Returns defaultValue only when the key is missing. A value stored under another type throws
     * instead.
     */
    fun getStringWithDefault(preferenceName: String, defaultValue: String): String {
        return preferences.getString(preferenceName, defaultValue)!!
    }

    fun getStringSet(preferenceName: String, defaultValue: Set<String>): Set<String> {
        return preferences.getStringSet(preferenceName, defaultValue)!!
    }

    /**
     * When no auth type is stored yet, this derives one: BASIC if both the email and password keys
     * exist, otherwise NONE. It then stores that value.
     */
    fun hasAuthType(): Boolean {
        if (!preferences.contains("profile.authtype")) {
            preferences.edit()
                    .putString("profile.authtype", if (preferences.contains("profile.email") && preferences.contains("profile.password"))
                        AUTH_TYPE_BASIC
                    else
                        AUTH_TYPE_NONE
                    )
                    .apply()
        }

        // Any stored value other than NONE, including BASIC or OAUTH, counts as having an auth
        // type.
        val authTypeString = preferences.getString("profile.authtype", AUTH_TYPE_NONE)
        return AUTH_TYPE_NONE != authTypeString
    }

    fun hasPreference(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * The list is one string with each id wrapped in pipes. In "|12|134|", the lookup for 12 finds
     * "|12|", while 34 does not match because "|34|" is absent.
     */
    fun isClubIdInList(clubId: Long, key: String): Boolean {
        if (preferences.contains(key)) {
            val clubsIdString = preferences.getString(key, "")
            val substringToFind = "|$clubId|"
            return clubsIdString!!.contains(substringToFind)
        }
        return false
    }

    fun putBoolean(preferenceName: String, value: Boolean) {
        preferences.edit().putBoolean(preferenceName, value).apply()
    }

    /**
     * Null or empty emails are ignored. Otherwise the email is stored encrypted, and the time of
     * the change is recorded in milliseconds.
     */
    fun setEmail(email: String?) {
        if (!TextUtils.isEmpty(email)) {
            putEncryptedString("profile.email", email!!)
            preferences.edit().putLong("credentials.timestamp", System.currentTimeMillis()).apply()
        }
    }

    /**
     * Uses the "vg_key" secret of the Android keystore, made on first use. The output is
     * Base64 of the IV followed by the ciphertext and GCM tag, so decryption must split the IV off
     * first.
     */
    fun putEncryptedString(key: String, preferenceValue: String) {
        // This makes sure the keystore entry exists before it is loaded just below.
        CryptoHelper.createKeyIfMissing()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Loading with null initialises the Android keystore, which takes no input stream.
        keyStore.load(null)

        val secret = keyStore.getKey("vg_key", null) as SecretKey
        cipher.init(Cipher.ENCRYPT_MODE, secret)

        // The IV is generated by the keystore during init, so it can only be read after that call.
        // It is then stored alongside the data because decryption needs it.
        val iv = cipher.iv
        // toByteArray encodes as UTF-8, and doFinal appends the GCM tag to the ciphertext.
        val combined = iv + cipher.doFinal(preferenceValue.toByteArray())
        // Base64.DEFAULT inserts line breaks, which Base64.decode accepts when the value is read
        // back.
        val encryptedString = Base64.encodeToString(combined, Base64.DEFAULT)
        preferences.edit().putString(key, encryptedString).apply()
    }

    fun putFloat(value: Float, prefKey: String?) {
        preferences.edit().putFloat(prefKey, value).apply()
    }

    fun putInt(value: Int, preferenceName: String) {
        preferences.edit().putInt(preferenceName, value).apply()
    }

    fun putLong(value: Long, prefKey: String) {
        preferences.edit().putLong(prefKey, value).apply()
    }

    /**
     * A null value removes the key rather than storing null.
     */
    fun putString(preferenceName: String, value: String?) {
        preferences.edit().putString(preferenceName, value).apply()
    }

    /**
     * As with putString, a null set removes the key.
     */
    fun putStringSet(preferenceName: String, value: Set<String>?) {
        preferences.edit().putStringSet(preferenceName, value).apply()
    }

    /**
     * The metrics whose tracking the member turned on, e.g. "weight"; a copy to change and hand
     * back to saveMonitoringService.
     */
    val monitoringService: MutableList<String>
        get() = getStringSet("usersettings.monitoring_services", emptySet()).toMutableList()

    /**
     * Converting to a set drops duplicates. A stored string set keeps no order, so the list read
     * back through monitoringService may come back in a different sequence.
     */
    fun saveMonitoringService(monitoringService: List<String>) {
        putStringSet("usersettings.monitoring_services", monitoringService.toSet())
    }

    fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * The work is done by the companion's removeWithPrefix, in a single commit.
     */
    fun removePreferencesWithPrefix(preferencePrefix: String) {
        removeWithPrefix(preferences, preferencePrefix)
    }

    /** Whether this build is the studio app (it isn't: this is the fitness app). */
    val isStudio: Boolean
        get() = false

    /** The signed-in member's member id in the current club (ClubMemberInteractor stores it); 0 when none is known. */
    val memberId: Long
        get() = preferences.getLong("member.member_id", 0L)

    /** When the events to explore were last fetched, in seconds; 0 when never. */
    var lastEventsExploreLoaded: Long
        get() = preferences.getLong("explore.events_last_loaded", 0L)
        set(value) {
            // The value is stored in seconds.
            preferences.edit().putLong("explore.events_last_loaded", value).apply()
        }

    /** The body metrics (technical names) that the paired devices track; empty when none. */
    fun getTrackedBodyMetrics(): MutableSet<String> =
        preferences.getStringSet("device.tracked_bodymetrics", null)?.toMutableSet() ?: mutableSetOf()

    /**
     * The getter copies this set, so later changes to the returned set never touch the instance
     * held by SharedPreferences.
     */
    fun setTrackedBodyMetrics(metrics: Set<String>) {
        preferences.edit().putStringSet("device.tracked_bodymetrics", metrics).apply()
    }

    /** Syncing runs for a user that logged in on this device. */
    fun isSyncEnabled(): Boolean = isRegistered()

    /** An account error (set on a 4xx of the user's data) holds the syncs until a new login. */
    fun isSyncSuspended(): Boolean = getBoolean("acount_error")

    /** Keeps a store purchase (its data and signature) until the payment sync sends it. */
    fun savePurchase(purchaseData: String, signature: String) {
        // A single editor commits the data and the signature together, so a reader never sees one
        // without the other.
        preferences.edit()
            .putString(PAYMENT_DATA_KEY, purchaseData)
            .putString(PAYMENT_SIGNATURE_KEY, signature)
            .apply()
    }

    /**
     * Metric names must not contain commas. If one did, selectedMetrics would split it into
     * separate entries. The last-modified time is stored in milliseconds.
     */
    fun saveSelectedMetrics(metrics: LinkedHashSet<String>) {
        val string = TextUtils.join(",", metrics)
        preferences.edit()
                .putString("profile.selected_metrics_array", string)
                .putLong("profile.lastmodified", System.currentTimeMillis())
                .apply()
    }

    // The operations above in the other forms that callers write them in.
    val sharedPreferences: SharedPreferences
        get() = preferences

    /**
     * This is a plain function that returns the property's value. It can coexist with the property
     * only because of the JvmName on the property's getter.
     */
    fun getPrimaryClubId(): Long = primaryClubId

    /** The club that requests act for: the primary club. */
    fun getActAsClubId(): Long = primaryClubId

    /** Whether a user has logged in on this device. */
    fun isRegistered(): Boolean = hasAuthType()

    /**
     * usesMetricDistance, usesMetricUnits and useMetricUnits below all read the length setting.
     * Only usesMetricWeight reads the weight setting.
     */
    fun usesMetricWeight(): Boolean = isWeightMetric
    fun usesMetricDistance(): Boolean = isLengthMetric
    fun usesMetricUnits(): Boolean = isLengthMetric
    fun useMetricUnits(): Boolean = isLengthMetric

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)
    fun getString(key: String, defaultValue: String): String = getStringWithDefault(key, defaultValue)
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
    fun getPreferenceBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    fun contains(key: String): Boolean = hasPreference(key)
    fun remove(key: String) = removePreference(key)
    fun listContains(clubId: Long, key: String): Boolean = isClubIdInList(clubId, key)
    /**
     * This one-argument member is separate from the two-argument companion function with the same
     * name. It reaches that function through removePreferencesWithPrefix.
     */
    fun removeWithPrefix(prefix: String) = removePreferencesWithPrefix(prefix)

    fun putString2(preferenceName: String, value: String?) = putString(preferenceName, value)
    fun setString(preferenceName: String, value: String?) = putString(preferenceName, value)
    fun putBoolean2(preferenceName: String, value: Boolean) = putBoolean(preferenceName, value)
    fun setBoolean(preferenceName: String, value: Boolean) = putBoolean(preferenceName, value)
    fun putInt2(value: Int, preferenceName: String) = putInt(value, preferenceName)
    fun setInt(value: Int, preferenceName: String) = putInt(value, preferenceName)
    fun putLong2(value: Long, prefKey: String) = putLong(value, prefKey)
    fun setLong(value: Long, prefKey: String) = putLong(value, prefKey)
    fun putFloat2(value: Float, prefKey: String) = putFloat(value, prefKey)

    /** Stores [value] under [key], as the SharedPreferences type that fits its class. */
    fun <T> set(key: String, value: T) {
        // One editor holds the change, so nothing is written if the type check below throws.
        val editor = preferences.edit()
        when (value) {
            // A null value removes the key. Types with no matching put call, such as Double, throw
            // an IllegalArgumentException.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Can't store a ${value!!::class.java.simpleName} in the preferences")
        }
        editor.apply()
    }

    companion object {
        /** The store receipt of the user's pro membership, until the payment sync sends it. */
        const val PAYMENT_DATA_KEY = "profile.prefs_profile_payment_data"
        const val PAYMENT_SIGNATURE_KEY = "profile.prefs_profile_payment_signature"

        /**
         * authType stores one of these strings, and hasAuthType compares against them by value.
         */
        val AUTH_TYPE_NONE: String = AuthType.AUTH_TYPE_NONE.toString()
        @JvmField
        val AUTH_TYPE_BASIC: String = AuthType.AUTH_TYPE_BASIC_AUTH.toString()
        @JvmField
        val AUTH_TYPE_OAUTH: String = AuthType.AUTH_TYPE_VG_OAUTH.toString()

        @JvmStatic
        fun removeWithPrefix(preferences: SharedPreferences, prefix: String?) {
            val keys = preferences.all.keys
            val editor = preferences.edit()

            for (key in keys) {
                if (key.startsWith(prefix!!)) {
                    editor.remove(key)
                }
            }

            editor.apply()
        }
    }
}
