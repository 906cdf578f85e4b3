/*
 * Soft-deletes one note by its local _id. The row stays, but deleted = 1 hides it from the
 * repository's client queries and dirty = 1 makes findUnSynced return it. The modified column gets
 * the current time in milliseconds.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

class MarkAsDeleted(val noteId: Long) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // A non-positive id returns 0 without touching the database.
        if (noteId <= 0L) {
            return 0
        }

        val values = ContentValues()
        values.put(MemberNoteTable.COLUMN_MODIFIED_TIMESTAMP, Timestamp.now().timeInMillis)
        values.put(MemberNoteTable.COLUMN_DELETED, 1)
        values.put(MemberNoteTable.COLUMN_IS_DIRTY, 1)

        val selection = AsyncDatabaseOperation.buildIdSelection("_id", noteId)
        val selectionArgs = AsyncDatabaseOperation.longArgs(noteId)

        return database.update(MemberNoteTable.TABLE_MEMBER_NOTE, values, selection, selectionArgs)
    }
}
