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
}
