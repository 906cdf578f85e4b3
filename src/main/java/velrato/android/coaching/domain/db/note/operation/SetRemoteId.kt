/*
 * Stores the remote id for a note. The row found by the note's rowId gets note_id set to remoteId
 * and dirty cleared in one update, so it no longer appears in findUnSynced.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetRemoteId(
        val note: MemberNote,
        val remoteId: Long
) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // A non-positive remoteId changes nothing and leaves the row dirty.
        if (remoteId <= 0L) {
            return 0
        }

        val values = ContentValues()
        values.put(MemberNoteTable.COLUMN_NOTE_ID, remoteId)
        values.put(MemberNoteTable.COLUMN_IS_DIRTY, 0)

        // rowId must be non-null here; for a note without one, the !! throws NullPointerException.
        val selection = AsyncDatabaseOperation.buildIdSelection("_id", note.rowId!!)
        val selectionArgs = AsyncDatabaseOperation.longArgs(note.rowId!!)

        return database.update(MemberNoteTable.TABLE_MEMBER_NOTE, values, selection, selectionArgs)
    }
}
