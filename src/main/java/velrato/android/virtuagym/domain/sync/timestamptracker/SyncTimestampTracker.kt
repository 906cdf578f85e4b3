package velrato.android.virtuagym.domain.sync.timestamptracker

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncOptions

/**
 * The app's own sync times (notifications, booked club events, social updates), stored in the sync
 * preferences under each option's key, beside the ones of CommonSyncTimestampTracker.
 */
object SyncTimestampTracker {

    enum class Options(val key: String) : SyncOptions {
        NOTIFICATION("notification"),
        BOOKED_CLUB_EVENT("booked_club_event"),
        SOCIAL_UPDATES("social_updates"),
    }

    @JvmStatic
    fun getTimestamp(options: Options): Timestamp =
        Timestamp.fromMillis(VelratoAppBase.syncPrefs.getSyncTime(options.key))

    /** Forgets the option's sync time, so the next sync fetches all. */
    @JvmStatic
    fun clear(options: Options) {
        VelratoAppBase.syncPrefs.removeKey(options.key)
    }

    @JvmStatic
    fun clearLastSync(options: Options) = clear(options)
}
