/*
 * Wraps one noteRequester.get call for a single coach client as a suspending block. Its result is
 * the MemberNote list that get returns; the scope is unused and failures propagate to the caller.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.coaching.domain.model.client.CoachClient
import kotlinx.coroutines.CoroutineScope
import velrato.android.coaching.domain.model.note.MemberNote

internal class DownloadMemberNotesDownloadMemberNotesClosure(
    private val downloadMemberNotes: DownloadMemberNotes,
    private val coachClient: CoachClient
) : suspend (CoroutineScope) -> List<MemberNote> {

    override suspend fun invoke(scope: CoroutineScope): List<MemberNote> {
        return downloadMemberNotes.noteRequester.get(coachClient)
    }

}
