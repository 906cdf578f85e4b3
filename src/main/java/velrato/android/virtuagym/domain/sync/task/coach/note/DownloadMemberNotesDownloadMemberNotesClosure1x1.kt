package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.model.client.CoachClient
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend block that fetches notes for one client, letting runBlocking drive the requester call.
 */
internal class DownloadMemberNotesDownloadMemberNotesClosure1x1(
    private val downloadMemberNotes: DownloadMemberNotes,
    private val coachClient: CoachClient
) : suspend (CoroutineScope) -> Response<*> {

    override suspend fun invoke(scope: CoroutineScope): Response<*> {
        // The raw response is returned unchecked.
        return downloadMemberNotes.noteRequester.getNotes(coachClient)
    }

}
