/*
 * Creates a coach client as a club member through the API and then links the coach to it.
 * addCoachClient, on the IO dispatcher, serializes the client and posts it to createMember. It
 * passes the response to applyMemberResponse, which copies the returned member id, user id and
 * activation flag onto the same CoachClient and stores it locally; that stored result becomes the
 * returned local id. Only then does assignCoachToMember run, because it needs the member id just
 * set. Failures are logged and rethrown.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.model

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.domain.api.clubmember.response.PostMemberApiResponse
import velrato.android.common.domain.api.clubmember.response.PostMemberResponse
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AddCoachClientRemoteInteractor @Inject constructor() {

    @Inject
    lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester

    @Inject
    lateinit var mapper: CoachClientMapper

    @Inject
    lateinit var datamapper: CoachClientDataMapper

    @Inject
    lateinit var coachApiClient: CoachApiClient

    /**
     * Assign a coach to an existing member of a client in the API
     * @param coachClient
     * @param coachId
     */
    @Throws(Exception::class)
    suspend fun assignCoachToMember(coachClient: CoachClient, coachId: Long): Int {
        // A client with no remote member id fails here, before any request is sent.
        val coachMemberId = coachClient.memberId ?: throw Exception("CoachClient cannot be assigned to a coach without a remote Member ID.")
        val response = clubMemberCoachesRequester.assignCoachToMember(coachClient.clubId, coachMemberId, coachId)

        // The server's message is only logged; the thrown exception carries fixed text.
        if (!response.isSuccessful) {
            val error = Exception(response.message())
            Logger.recordException(error)
            throw Exception("Coach client assign to coach error")
        }

        // On success the value is always 0, and addCoachClient ignores it.
        return 0
    }

    suspend fun applyMemberResponse(response: Response<*>, coachClient: CoachClient): Any? {
        // A null body leaves result null, which falls through to the throwing else branch.
        val apiResponse = response.body() as PostMemberApiResponse?
        val result: PostMemberResponse? = apiResponse?.result
        if (response.isSuccessful && result != null) {
            // A null or non-positive member id throws, so the client is never stored locally
            // without one.
            if (result.memberId != null && result.memberId!! > 0) {
                coachClient.memberId = result.memberId
            } else {
                throw Exception("No remote member id")
            }

            // The user id is optional; a null or non-positive value keeps the client's current
            // one.
            if (result.userId != null && result.userId!! > 0) {
                coachClient.userId = result.userId
            }

            // A missing activation flag counts as not pending.
            coachClient.userActivationPending = result.userActivationPending ?: false

            return datamapper.replaceAsync(coachClient)
        } else {
            throw Exception("No remote member id")
        }
    }

    /**
     * Creates a member and assigns the coach to this member in the API
     * @param coachClient
     * @param coachId
     * @return coachClient local id
     */
    @Throws(Exception::class)
    suspend fun addCoachClient(
            coachClient: CoachClient,
            coachId: Long
    ): Int = withContext(Dispatchers.IO) {

        try {
            val body = mapper.toJsonRequestBody(coachClient)
            val response = coachApiClient.coachClientApiClient.createMember(coachClient.clubId, body, 1)
            // replaceAsync's result must be a Number, so a Long 17 becomes 17 here.
            val result = (applyMemberResponse(response, coachClient) as Number).toInt()
            // If this fails, the client is already stored locally, yet the exception still reaches
            // the caller.
            assignCoachToMember(coachClient, coachId)

            return@withContext result
        } catch (e: Exception) {
            // Failures from assignment are logged twice: once with the server message, once here.
            Logger.recordException(e)
            throw e
        }
    }
}
