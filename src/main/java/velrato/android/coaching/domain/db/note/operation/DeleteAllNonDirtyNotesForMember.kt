package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllNonDirtyNotesForMember(
        val localMemberId: Long?,
        val memberId: Long?
) : AsyncDatabaseTransaction() {

    /**
     * Deletes clean notes matching either id. An id that is null or not positive is left out of
     * the match.
     */
    override fun countRows(): Int {
        var rowsAffected = 0
        var selection = "("
        val selectionArgs = mutableListOf<String>()

        if (localMemberId != null && localMemberId > 0L) {
            selection += "${MemberNoteTable.COLUMN_LOCAL_MEMBER_ID} = ?"
            selectionArgs.add(localMemberId.toString())
        }

        if (memberId != null && memberId > 0L) {
            if (selectionArgs.size > 0) {
                /* If we have added anything into the selection, we need to add an OR to join it together. */
                selection += " OR "
            }

            selection += "${MemberNoteTable.COLUMN_MEMBER_ID} = ?"
            selectionArgs.add(memberId.toString())
        }

        /* Check that it is not anything that has already been created locally. */
        selection += ") AND ${MemberNoteTable.COLUMN_IS_DIRTY} = 0"

        // Nothing is deleted, and 0 is returned, when neither id qualifies.
        if (selectionArgs.isNotEmpty()) {
            rowsAffected = database.delete(MemberNoteTable.TABLE_MEMBER_NOTE, selection, selectionArgs.toTypedArray())
        }

        return rowsAffected
    }
}
