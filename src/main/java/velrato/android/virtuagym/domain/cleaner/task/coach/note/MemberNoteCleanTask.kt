package velrato.android.virtuagym.domain.cleaner.task.coach.note

import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class MemberNoteCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var memberNoteDataMapper: MemberNoteDataMapper

    /** Removes the coach's stored notes of all members. */
    suspend fun clean() {
        with(memberNoteDataMapper) { DeleteAllMemberNotes().executeSuspend() }
    }

    /** A null where clause deletes every row of the member note table. */
    class DeleteAllMemberNotes : AsyncDatabaseTransaction() {
        override fun countRows(): Int = database.delete(MemberNoteTable.TABLE_MEMBER_NOTE, null, null)
    }
}
