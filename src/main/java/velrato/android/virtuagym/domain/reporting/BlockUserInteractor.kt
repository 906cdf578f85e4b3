package velrato.android.virtuagym.domain.reporting

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/**
 * Class for managing the blocked users
 */
class BlockUserInteractor @Inject constructor() {

    /**
     * Read once when the instance is built, so blocks or unblocks made later are not reflected
     * until a new instance is created.
     */
    var blockedUserCount: Int = getBlockedUserIds().size

    /** The ids of the users this user blocked, read anew on each access. */
    @get:JvmName("blockedUserIdsValue")
    val blockedUserIds: MutableSet<String>
        get() = getBlockedUserIds()

    companion object {

        /** The ids of the users this user blocked, read anew on each access. */
        @get:JvmName("blockedUserIdsValue")
        val blockedUserIds: MutableSet<String>
            get() = getBlockedUserIds()

        @JvmStatic
        fun getBlockedUserIds(): MutableSet<String> {
            // Returns a mutable copy so callers can edit it without touching the set held by the
            // preferences.
            return VelratoAppBase.getPrefs().getStringSet("abuse.blocked_user_ids", setOf()).toMutableSet()
        }
    }
}
