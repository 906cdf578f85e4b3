/*
 * Deletes notes one at a time by their local row id, matched against _id, and counts the rows each
 * delete removes. A null list is treated as empty, so nothing is deleted.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteNotesByLocalId : AsyncDatabaseListTransaction<MemberNote> {
    constructor(items: List<MemberNote>?) : super(items ?: emptyList())

    override fun countItem(item: MemberNote): Int {
        val selection = "_id = ?"
        val selectionArgs: Array<String> = arrayOf(item.rowId.toString())
        return database.delete(MemberNoteTable.TABLE_MEMBER_NOTE, selection, selectionArgs)
    }
}
