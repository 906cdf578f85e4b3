/*
 * Pages the selected client's member notes, optionally filtered by type, into a Flow of PagingData
 * for the overview list. Whenever the Pager needs a source, it builds a DatabasePagingSource whose
 * loader calls getNotes, and stores that source in pagingSource. getNotes and getNoteCount both
 * query the repository on the IO dispatcher with the current noteTypeFilter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.virtuagym.presentation.adapter.DatabasePagingSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class NoteOverviewInteractor @Inject constructor() {
    @Inject
    lateinit var repository: MemberNoteRepository

    @Inject
    lateinit var memberNoteDataMapper: MemberNoteDataMapper

    @Inject
    lateinit var mapper: NoteOverviewNoteItemMapper

    /**
     * Read on each page load and count call, so a change applies only to loads made afterwards.
     */
    var noteTypeFilter: MemberNoteType? = null

    /**
     * Holds the most recently built source and is replaced each time the Pager's factory runs.
     */
    var pagingSource: DatabasePagingSource<NoteOverViewNoteItem>? = null

    fun getAllNotesFlow(): Flow<PagingData<NoteOverViewNoteItem>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = {
            DatabasePagingSource(
                10,
                { offset, pageSize ->
                    getNotes(offset, pageSize)
                }
            ).also { this.pagingSource = it }
        }
    ).flow

    /**
     * The paging source passes (offset, pageSize), in this method's order.
     */
    private suspend fun getNotes(offset: Int, pageSize: Int): List<NoteOverViewNoteItem> =
        withContext(Dispatchers.IO) {
            // The repository takes pageSize before offset, the reverse of this method's parameter
            // order.
            val memberNotes = repository.findForSelectedClient(noteTypeFilter, pageSize, offset)
            mapper.map(memberNotes)
        }

    suspend fun getNoteCount(): Int =
        withContext(Dispatchers.IO) { return@withContext repository.findCount(noteTypeFilter) }

    companion object
}
