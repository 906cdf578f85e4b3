/*
 * Deletes every member_note row, because a null where clause matches all rows, and returns how
 * many were removed.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllMemberNotes : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(MemberNoteTable.TABLE_MEMBER_NOTE, null, null)
    }
}
