/*
 * Holds one group with its membership flags, member count, images and pinned message ids. The
 * constructor turns any club id that is null or not positive into null, so code reading clubId
 * only has to test for null.
 */
package velrato.android.common.domain.model.group

import velrato.android.common.domain.sync.movetolibrary.SyncableObject

class Group(val groupId: Int,
            val name: String,
            val description: String?,
            val language: String?,
            val joinable: Boolean,
            val allowedToComment: Boolean,
            val allowedToPost: Boolean,
            val nrMembers: Int,
            val joined: Boolean,
            val pendingInvitation: Boolean,
            clubId: Int?,
            val avatar: String?,
            val headerImage: String?,
            val hideMemberList: Boolean,
            val pinnedMessageIds: List<Int>) : SyncableObject() {
    val clubId: Int?

    init {
        // A club id of 0 or -3 becomes null, while 12 stays 12. Both mappers pass their raw club
        // id through here.
        this.clubId = if (clubId == null || clubId <= 0) null else clubId
    }

    /**
     * A group with an open invitation counts as not joined, even when joined is true.
     */
    fun isJoinedAndNotPending(): Boolean {
        return joined && !pendingInvitation
    }
}
