/*
 * Writes each note as a row through the supplied ContentValues mapper. It uses replace, so a row
 * that conflicts with an existing key replaces it instead of being rejected.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertMemberNotes(
        items: MutableList<MemberNote>,
        val mapper: Mapper.ContentValuesMapper<MemberNote>
) : AsyncDatabaseListTransaction<MemberNote>(items) {

    override fun countItem(item: MemberNote): Int {
        val values = mapper.toContentValues(item)

        val rowId = database.replace(MemberNoteTable.TABLE_MEMBER_NOTE, null, values)
        // replace returns -1 on error, so each note counts 1 when stored and 0 when not.
        return if (rowId > 0) {
            1
        } else {
            0
        }
    }
}
