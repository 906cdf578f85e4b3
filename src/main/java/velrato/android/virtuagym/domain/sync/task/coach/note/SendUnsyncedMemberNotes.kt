/*
 * Pushes local member notes that are not yet synced to the server and updates the local rows from
 * each response. It is an Rx Single source whose call blocks until the work is done. call loads
 * the unsynced notes and fills a missing server member id from the coach client found by local
 * member id. Notes that still have no member id are dropped, and the rest are sent concurrently:
 * as a POST when noteId is null and as a PUT otherwise. Errors for a single note are logged and
 * swallowed, so only errors outside the per-note sends reach the subscriber as failures.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isNotFound
import velrato.android.common.extensions.isRateLimited
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class SendUnsyncedMemberNotes @Inject constructor() : Single.OnSubscribe<Long> {

    /**
     * The four fields are set by field injection, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: MemberNoteRepository

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var requester: MemberNoteApiRequester

    @Inject
    lateinit var dataMapper: MemberNoteDataMapper

    private suspend fun createOrUpdateNote(note: MemberNote) {
        // runCatching records the exception here instead of letting it leave this method, so a
        // failed send never reaches call's error path.
        runCatching {
            if (note.noteId == null) {
                sendNotePostRequest(note)
            } else {
                sendNotePutRequest(note)
            }
        }.onFailure {
            Logger.recordException(it)
        }
    }

    suspend fun sendNotePostRequest(note: MemberNote) {
        val appResponse = requester.post(note)
        if (appResponse.isSuccessful) {
            val remoteId = appResponse.body()?.result?.note_id
            // A successful response with no note id in its body deletes the local note instead of
            // leaving it unsynced.
            if (remoteId != null) {
                MemberNoteDataMapper.updateRemoteId(note, remoteId)
            } else {
                MemberNoteDataMapper.deleteByLocalId(note)
            }
        } else if (appResponse.isNotFound || appResponse.isRateLimited) {
            // Not-found and rate-limited responses also delete the local note, and any other
            // failure leaves it unchanged.
            MemberNoteDataMapper.deleteByLocalId(note)
        }
    }

    suspend fun sendNotePutRequest(note: MemberNote) {
        val appResponse = requester.put(note)
        if (appResponse.isSuccessful) {
            // rowId must be set here, because a null rowId throws, which createOrUpdateNote
            // catches and logs.
            MemberNoteDataMapper.markAsCleanByLocalId(note.rowId!!)
        } else if (appResponse.isNotFound || appResponse.isRateLimited) {
            MemberNoteDataMapper.deleteByLocalId(note)
        }
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            runCatching {
                repository.findUnSynced()
                    .mapNotNullParallel {
                        // Example: a note with memberId null and localMemberId 7 takes the
                        // memberId of the coach client stored under local id 7. If no such client
                        // exists, it stays null and is filtered out below.
                        if (it.memberId == null && it.localMemberId != null) {
                            coachClientRepository.findByLocalMemberId(it.localMemberId!!)?.let { coachClient ->
                                it.memberId = MemberNote.validIdOrNull(coachClient.memberId)
                            }
                        }
                        it
                    }
                    .filter { it.memberId != null }
                    .forEachParallel {
                        createOrUpdateNote(it)
                    }

                // Success is reported once forEachParallel returns.
                OnSuccessLogTime<Long>(singleSubscriber, "unsynced member notes synced").finish()
            }.onFailure {
                // Errors from loading notes or looking up clients go to the subscriber as a sync
                // error.
                OnSyncError(singleSubscriber).call(it)
            }
        }
    }
}
