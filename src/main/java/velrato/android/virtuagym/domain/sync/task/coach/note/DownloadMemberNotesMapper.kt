/*
 * A two-stage mapping function for an Rx sync chain, where step picks the stage and
 * downloadMemberNotes carries state between the stages. Step 0 stores the client on
 * downloadMemberNotes.coachClient, and the later step reads it back, so the step-0 instance must
 * run first on the same downloadMemberNotes. Each stage returns a Single.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.db.note.operation.DeleteAllNonDirtyNotesForMember
import velrato.android.coaching.domain.db.note.operation.InsertMemberNotes
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.note.MemberNote
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import rx.Single

/**
 * Step 0 loads the notes of the given client; any other step replaces the stored
 * non-dirty notes of the current client with the given ones.
 */
class DownloadMemberNotesMapper(
    val downloadMemberNotes: DownloadMemberNotes,
    val step: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (step) {
            0 -> {
                val client = value as CoachClient?
                var notes: List<MemberNote> = emptyList()
                // A null client leaves coachClient as it was and emits an empty list, so the next
                // step uses whatever client was stored before, or none.
                if (client != null) {
                    downloadMemberNotes.coachClient = client
                    // runBlocking blocks the calling thread until the closure's coroutine returns
                    // the list.
                    notes = runBlocking(
                        EmptyCoroutineContext,
                        DownloadMemberNotesDownloadMemberNotesClosure(downloadMemberNotes, client)
                    )
                }
                return Single.just(notes)
            }
            else -> {
                val notes = value as List<MemberNote>
                // Without a stored client nothing is deleted or inserted, and the stage emits 0.
                return downloadMemberNotes.coachClient?.let { client ->
                    val dataMapper = downloadMemberNotes.memberNoteDataMapper
                    val nonDirtyNotes = notes
                        .filter { it.deleted.not() }
                        .map {
                            // apply changes the incoming note objects in place, giving each one
                            // the client's ids after they pass through MemberNote.validIdOrNull.
                            it.apply {
                                localMemberId = MemberNote.validIdOrNull(client.localId)
                                memberId = MemberNote.validIdOrNull(client.memberId)
                            }
                        }
                    // flatMap starts the insert only after the delete's Single succeeds, so a
                    // failed delete skips the insert.
                    DeleteAllNonDirtyNotesForMember(client.localId, client.memberId)
                        .toSingle()
                        .flatMap { InsertMemberNotes(nonDirtyNotes.toMutableList(), dataMapper.memberNoteMapper).toSingle() }
                } ?: Single.just(0)
            }
        }
    }
}
