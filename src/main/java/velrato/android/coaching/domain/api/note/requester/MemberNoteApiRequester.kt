/*
 * Wraps the note endpoints of the staff API. get fetches a member's notes for a coach client's
 * club and maps them to MemberNote objects. post and put each send one note as a request body and
 * return the raw Retrofit response. Every call switches to Dispatchers.IO and reaches the endpoint
 * by casting the staff client's value to ClubMemberNoteApiClient. The injected mapper and
 * apiClient are lateinit, so injection must run before any call.
 */
package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.note.client.ClubMemberNoteApiClient
import velrato.android.coaching.domain.api.note.requestbody.ClubMemberNoteRequestBody
import velrato.android.coaching.domain.api.note.response.ClubMemberNotePostResponse
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

/**
 * Helper class that performs api calls for notes.
 */
class MemberNoteApiRequester @Inject constructor() {

    @Inject lateinit var mapper: MemberNoteMapper
    @Inject lateinit var apiClient: CoachApiClient

    suspend fun get(coachClient: CoachClient): List<MemberNote> = withContext(Dispatchers.IO) {
        // The cast throws ClassCastException if the staff client does not implement the note
        // endpoints.
        val clubMemberNoteApiClient = apiClient.staffApiClient.value as ClubMemberNoteApiClient
        // Precondition: the client must carry a member id. A null id throws NullPointerException
        // here, before any request is sent.
        val memberId = coachClient.memberId!!
        val response = clubMemberNoteApiClient.getNotes(coachClient.clubId, memberId)
        // Turns the response into MemberNote objects using the injected mapper.
        return@withContext response.mapResponseList(mapper)
    }

    suspend fun post(note: MemberNote): Response<ClubMemberNotePostResponse> = withContext(Dispatchers.IO) {
        val clubMemberNoteApiClient = apiClient.staffApiClient.value as ClubMemberNoteApiClient
        // The request body is built in the scope of the injected mapper.
        val requestBody = with(mapper) {
            // Deleted is sent as an integer flag: a deleted note sends 1 and a live note sends 0.
            ClubMemberNoteRequestBody(
                note.noteId,
                note.memberId,
                note.noteText,
                note.memberNoteType,
                note.timestamp.toSeconds(),
                if (note.deleted) 1 else 0
            )
        }
        // The response is returned unchecked, so callers must check its success and body.
        return@withContext clubMemberNoteApiClient.post(note.clubId, requestBody)
    }

    suspend fun put(note: MemberNote): Response<Void> = withContext(Dispatchers.IO) {
        val clubMemberNoteApiClient = apiClient.staffApiClient.value as ClubMemberNoteApiClient
        // The request body is built in the scope of the injected mapper.
        val requestBody = with(mapper) {
            ClubMemberNoteRequestBody(
                note.noteId,
                note.memberId,
                note.noteText,
                note.memberNoteType,
                note.timestamp.toSeconds(),
                if (note.deleted) 1 else 0
            )
        }
        // Uses the same body as post, but the reply has no body, so only the status carries the
        // outcome.
        return@withContext clubMemberNoteApiClient.put(note.clubId, requestBody)
    }
}
