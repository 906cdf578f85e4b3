/*
 * Offers suspend entry points for member note database work. Each one builds a single operation
 * object, runs it with executeSuspend on the IO dispatcher, and returns its row count. The
 * functions live in the companion, so callers need no instance.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.db.note.operation.DeleteNotesByLocalId
import velrato.android.coaching.domain.db.note.operation.MarkAsClean
import velrato.android.coaching.domain.db.note.operation.SetRemoteId
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.common.data.db.DataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MemberNoteDataMapper @Inject internal constructor() : DataMapper() {
    /**
     * Set by field injection after construction; because it is lateinit, reading it before
     * injection throws.
     */
    @Inject lateinit var memberNoteMapper: MemberNoteMapper

    companion object {
        /**
         * Wraps the single note in a list for the list-based delete and returns the number of rows
         * removed.
         */
        suspend fun deleteByLocalId(note: MemberNote): Int {
            // withContext moves the database call off the caller's thread and suspends until the
            // count comes back.
            return withContext(Dispatchers.IO) {
                return@withContext DeleteNotesByLocalId(listOf(note)).executeSuspend()
            }
        }

        suspend fun markAsCleanByLocalId(localId: Long): Int {
            return withContext(Dispatchers.IO) {
                return@withContext MarkAsClean(localId).executeSuspend()
            }
        }

        /**
         * Writes remoteId onto the given note's stored row and returns the number of rows changed.
         */
        suspend fun updateRemoteId(note: MemberNote, remoteId: Long): Int {
            return withContext(Dispatchers.IO) {
                return@withContext SetRemoteId(note, remoteId).executeSuspend()
            }
        }
    }
}
