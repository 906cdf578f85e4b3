package velrato.android.common.domain.prefs

import android.content.SharedPreferences
import velrato.android.common.VelratoAppBase

class SyncPrefs(val preferences: SharedPreferences) {

    fun getSyncTime(table: String): Long {
        return preferences.getLong(table, 0)
    }

    fun removeKey(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * 0 is stored unchanged and keeps its meaning. Otherwise the server offset in seconds is
     * turned into milliseconds; for example, 1_000_000 with an offset of 5 stores 995_000.
     */
    fun putSyncTime(sync: Long, key: String) {
        val editor = preferences.edit()
        var syncTime = sync

        // p2Offset is the time difference between the server and the device, in seconds.
        if (syncTime != 0L) {
            val p2Offset = VelratoAppBase.prefs.preferences.getLong("device_server_time_offset_seconds", 0L)
            syncTime -= p2Offset * 1000
        }

        editor.putLong(key, syncTime).apply()
    }

    // The same two operations under the names the sync code calls them by.

    fun set(sync: Long, key: String) = putSyncTime(sync, key)

    fun setLong(sync: Long, key: String) = putSyncTime(sync, key)

    fun setTimestamp(sync: Long, key: String) = putSyncTime(sync, key)

    fun setSyncTimestamp(sync: Long, key: String) = putSyncTime(sync, key)

    fun setLastSyncTimestamp(sync: Long, key: String) = putSyncTime(sync, key)

    fun get(key: String): Long = getSyncTime(key)

    fun getLong(key: String): Long = getSyncTime(key)

    fun getSyncTimestamp(key: String): Long = getSyncTime(key)

    /** Removes every key that starts with [prefix] (per-id keys such as "club_goals.id.12"). */
    fun removeWithPrefix(prefix: String) {
        val editor = preferences.edit()
        for (key in preferences.all.keys) {
            if (key.startsWith(prefix)) editor.remove(key)
        }
        editor.apply()
    }
}
