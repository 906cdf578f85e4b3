package velrato.android.common.domain.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.prefs.VelratoPrefs

/**
 * Keeps the moment each kind of data was last synced, in the sync preferences, so that the next
 * request asks only for what changed since. A time that was never set (or was reset) reads as 0,
 * which makes the next sync fetch everything.
 */
object CommonSyncTimestampTracker {

    enum class Options(val key: String) : SyncOptions {
        SYNC("sync"),
        SYNC_STARTED("sync_started"),
        TO_BACKGROUND_SYNC("to_background_sync"),
        FROM_BACKGROUND_SYNC("from_background_sync"),
        USER("user"),
        USER_SETTINGS("user_settings"),
        CLUB("club"),
        CLUB_APP_SETTINGS("club_app_settings"),
        CLUB_GOALS("club_goals"),
        BANNER("banner"),
        GROUPS("groups"),
        COACH_CLIENT("coach_client"),
        ALL_COACH_CLIENTS("all_coach_clients"),
        ACTIVITY("actinst"),
        ACTIVITY_DEFINITION("activity_definition"),
        ACTIVITY_DEFINITIONS("activity_definitions"),
        ACTIVITY_DEFINITION_MINE("activity_definition_mine"),
        ACTIVITY_DEFINITION_CLUB("activity_definition_club"),
        PLAN_DEFINITION("plan_definition"),
        PLATFORM_PLAN_DEFINITIONS("platform_plan_definitions"),
        PLAN_DEFINITION_MINE("plan_definition_mine"),
        PLAN_DEFINITION_CLUB("plan_definition_club"),
        PLAN_DEFINITION_USED("plan_definition_used"),
        PLAN_DEFINITION_SUBSCRIBED_CLUB("plan_definition_subscribed_club"),
        PLAN_INSTANCE("plan_instance"),
        BODYMETRIC("bodymetrics"),
        BODYMETRIC_DEFINITION("bodymetric_definition"),
        BODYMETRIC_DEFINITIONS("bodymetric_definitions"),
        FOOD_PLAN("food_plan"),
        FOOD_INSTANCE("food_instance"),
        FOOD_DEFINITION("food_definition"),
        FOOD_DEFINITION_CLUB("food_definition_club"),
        ACHIEVEMENT_DEFINITION("achievement_definition"),
        ACHIEVEMENT_INSTANCE("achievement_instance"),
        FLEXIBLE_SCHEDULE_CLUB_EVENT("flexible_schedule_club_event"),
        HEALTH_CONNECT("health_connect"),
        VIDEO_ON_DEMAND("video_on_demand"),
        RESAMANIA_INFORMATION("resamania_information"),
    }

    /** Times kept per id (a club, a user) sit under the option's key, e.g. "club_goals.id.12". */
    private const val PROPERTY_ID_SUFFIX = ".id."

    private fun key(options: Options, id: Long) = options.key + PROPERTY_ID_SUFFIX + id

    @JvmStatic
    fun getTimestamp(options: Options): Timestamp =
        Timestamp.fromMillis(VelratoAppBase.syncPrefs.getSyncTime(options.key))

    @JvmStatic
    fun getTimestamp(options: Options, id: Long): Timestamp =
        Timestamp.fromMillis(VelratoAppBase.syncPrefs.getSyncTime(key(options, id)))

    /**
     * Stores [timestamp], a moment of this device, as the server's time of the last sync. A sync's own start and end
     * (SYNC_STARTED, SYNC) stay this device's moments: the workers' time rule compares them with each other and with
     * this device's clock, and the offset to the server's clock, which each user sync measures anew, may change between.
     */
    @JvmStatic
    fun setTimestamp(options: Options, timestamp: Timestamp) {
        if (options == Options.SYNC || options == Options.SYNC_STARTED) VelratoAppBase.syncPrefs.preferences.edit().putLong(options.key, timestamp.timeInMillis).apply()
        else VelratoAppBase.syncPrefs.putSyncTime(timestamp.timeInMillis, options.key)
    }

    @JvmStatic
    fun setTimestamp(options: Options, id: Long, timestamp: Timestamp) {
        VelratoAppBase.syncPrefs.putSyncTime(timestamp.timeInMillis, key(options, id))
    }

    /**
     * Stores the server's own time of the last change, [serverTimestampSeconds], when the API gave
     * one (above 0); else the device moment [fallback].
     */
    @JvmStatic
    fun updateTimestamp(options: Options, serverTimestampSeconds: Long, fallback: Timestamp) {
        if (serverTimestampSeconds > 0) {
            VelratoAppBase.syncPrefs.preferences.edit()
                .putLong(options.key, Timestamp.fromSeconds(serverTimestampSeconds).timeInMillis).apply()
        } else {
            setTimestamp(options, fallback)
        }
    }

    @JvmStatic
    fun updateTimestamp(options: Options, timestamp: Timestamp) = setTimestamp(options, timestamp)

    /** Used when the API gave no time of its own: the sync counts from [timestamp]. */
    @JvmStatic
    fun resetTimestamp(options: Options, timestamp: Timestamp) = setTimestamp(options, timestamp)

    /** Forgets the option's sync time (and its per-id times), so the next sync fetches all. */
    @JvmStatic
    fun resetSyncTimestamp(options: Options) {
        VelratoAppBase.syncPrefs.removeKey(options.key)
        VelratoPrefs.removeWithPrefix(VelratoAppBase.syncPrefs.preferences, options.key + PROPERTY_ID_SUFFIX)
    }

    // The same operations under the names the callers use.
    @JvmStatic fun get(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun get(options: Options, id: Long): Timestamp = getTimestamp(options, id)
    @JvmStatic fun getLastSyncTimestamp(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun getTimestampForOption(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun getLastSyncTime(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun getSyncTimestamp(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun lastSyncTimestamp(options: Options): Timestamp = getTimestamp(options)
    @JvmStatic fun setLastSyncTimestamp(options: Options, timestamp: Timestamp) = setTimestamp(options, timestamp)
    @JvmStatic fun setSyncTimestamp(options: Options, timestamp: Timestamp) = setTimestamp(options, timestamp)
    @JvmStatic fun logTime(options: Options, timestamp: Timestamp) = setTimestamp(options, timestamp)
    @JvmStatic fun updateLastSyncTimestamp(options: Options, id: Long, timestamp: Timestamp) = setTimestamp(options, id, timestamp)
    @JvmStatic fun reset(options: Options) = resetSyncTimestamp(options)
    @JvmStatic fun clear(options: Options) = resetSyncTimestamp(options)
    @JvmStatic fun clearTimestamp(options: Options) = resetSyncTimestamp(options)
}
