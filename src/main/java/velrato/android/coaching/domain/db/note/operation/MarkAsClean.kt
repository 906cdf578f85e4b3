/*
 * Clears the dirty flag of one note and leaves its other columns unchanged. noteId is matched
 * against the local _id, not the note_id column, and the result is the number of rows updated.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkAsClean(val noteId: Long) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // A non-positive id skips the database and reports 0 rows updated.
        if (noteId <= 0L) {
            return 0
        }

        val values = ContentValues()
        values.put(MemberNoteTable.COLUMN_IS_DIRTY, 0)

        val selection = AsyncDatabaseOperation.buildIdSelection("_id", noteId)
        val selectionArgs = AsyncDatabaseOperation.longArgs(noteId)

        return database.update(MemberNoteTable.TABLE_MEMBER_NOTE, values, selection, selectionArgs)
    }
}
