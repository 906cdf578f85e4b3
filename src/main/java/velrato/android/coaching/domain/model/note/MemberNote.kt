package velrato.android.coaching.domain.model.note

import velrato.android.common.data.unit.Timestamp

/**
 * Domain model for member notes.
 * Notes can be about a member in general, about coaching, or about products.
 */

class MemberNote(
        rowId: Long?,
        noteId: Long?,
        localMemberId: Long?,
        memberId: Long?,
        val clubId: Long,
        val timestamp: Timestamp,
        var noteText: String,
        var memberNoteType: String,
        val fromUserAvatar: String?,
        val fromUserName: String,
        val fromUserId: Long?,
        var modified: Timestamp,
        val deleted: Boolean,
        var dirty: Boolean) {
    /**
     * The unique ID of this object in the database.
     */
    val rowId: Long? = validIdOrNull(rowId)

    /**
     * The unique ID of this object as known by the server.
     */
    val noteId: Long? = validIdOrNull(noteId)

    /**
     * The ID of the member for which this note is, in the local member table.
     */
    var localMemberId: Long? = validIdOrNull(localMemberId)

    /**
     * The ID of the member for which this note is, as known by the server.
     */
    var memberId: Long? = validIdOrNull(memberId)

    /**
     * Convenience method for making IDs of 0 or less null.
     */
    companion object {
        fun validIdOrNull(id: Long?): Long? {
            // IDs of 0 or less count as absent, so 0 and -3 become null while 5 stays 5. Database
            // and server IDs read as 0 for "none" therefore map to null.
            return if (id == null || id <= 0) null else id
        }
    }
}
