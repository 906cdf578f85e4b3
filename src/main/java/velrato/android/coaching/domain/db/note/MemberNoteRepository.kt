/*
 * Reads member notes from the local member_note table. buildQuery builds the shared filter for the
 * selected client: rows matching its local or remote member id that are not soft-deleted,
 * optionally limited to one note type. findCount and findForSelectedClient both start from that
 * filter, while findUnSynced skips it. Both injected fields must be set before any call.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberNoteRepository @Inject constructor() {

    @Inject
    lateinit var mapper: MemberNoteMapper

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    /**
     * Matching either id finds a client's notes whichever id a row carries; a null type leaves the
     * type column unfiltered.
     */
    fun buildQuery(type: MemberNoteType?): SqlQueryBuilder {
        val localMemberId = coachClientRepository.getSelectedLocalMemberId()
        val selection = "(local_member_id = " + localMemberId +
                " OR member_id = " + coachClientRepository.getSelectedMemberId() +
                ") AND deleted = 0"

        val query = SqlQueryBuilder().select()
        query.from(MemberNoteTable.TABLE_MEMBER_NOTE)
        query.where(selection)

        type?.let {
            query.and(MemberNoteTable.COLUMN_TYPE).equalTo(type.technicalValue)
        }

        return query
    }

    /**
     * Counts by mapping every matching row to a MemberNote and taking the list size.
     */
    suspend fun findCount(type: MemberNoteType?): Int {
        val query = buildQuery(type).build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper).size
    }

    suspend fun findForSelectedClient(type: MemberNoteType?, count: Int, offset: Int): List<MemberNote> {
        val query = buildQuery(type)
        query.orderBy("timestamp DESC")
        query.limit(count)
        // OFFSET is appended raw after LIMIT; count 20 with offset 40 returns notes 41 to 60,
        // newest first.
        query.raw(" OFFSET $offset")

        val statement = query.build()
        val cursor = SelectDatabaseOperation(statement).executeSuspend()
        return cursor.mapCursorWithMapper(mapper)
    }

    /**
     * No member or deleted filter, so rows soft-deleted by MarkAsDeleted, which sets dirty to 1,
     * are returned too.
     */
    suspend fun findUnSynced(): List<MemberNote> {
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().select()
            query.from(MemberNoteTable.TABLE_MEMBER_NOTE)
            query.where(MemberNoteTable.COLUMN_IS_DIRTY).equalTo(1)

            val cursor = SelectDatabaseOperation(query.build()).executeSuspend()
            cursor.mapCursorWithMapper(mapper)
        }
    }
}
