package velrato.android.common.domain.api.group.client

import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.api.group.response.GroupApiResponse
import velrato.android.common.domain.api.group.response.GroupDetailApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve against the Retrofit base URL; only joinGroup adds the v0
 * prefix itself, so changing the base URL affects the endpoints differently.
 */
interface GroupApiClient {
    /**
     * Gets the detail of a certain group.
     * @param groupId The ID of the group we want to get the detail for.
     * @param clubId The ID of the club of the person doing the request.
     */
    @GET("group/{groupId}")
    suspend fun getGroupDetail(
        @Path("groupId") groupId: Long,
        @Query("act_as_club") clubId: Long
    ): Response<GroupDetailApiResponse>

    /**
     * Gets a list of groups the current club has joined.
     * @param clubId The Club ID we want to get the joined groups for.
     */
    @GET("group/joined")
    suspend fun getGroupJoined(
        @Query("act_as_club") clubId: Long
    ): Response<GroupApiResponse>

    /**
     * Makes the club join the speficied group
     * @param groupId the group to join
     * @param actAsClub the club_id of the club that will join
     * @param requestBody the request body containing the club_id
     */
    @PUT("v0/group/{group_id}/join")
    suspend fun joinGroup(
        @Path(
            value = "group_id",
            encoded = true
        ) groupId: Long,
        @Query(
            value = "act_as_club",
            encoded = true
        ) actAsClub: Long,
        @Body requestBody: GroupJoinRequestBody
    ): Response<Void>

    /**
     * Searches the specified group to see if it exists
     * @param query search query
     * @param maxResults optional maximum results
     * @param page optional page for next set of results
     * @param clubId optional club id for setting the brand, otherwise default is used
     * @param actAsClub product performing the search
     */
    @GET("group/search")
    suspend fun searchGroup(
        @Query("query") query: String?,
        @Query("max_results") maxResults: Int,
        @Query("page") page: Int,
        @Query("club_id") clubId: Long,
        @Query("act_as_club") actAsClub: Long
    ): Response<GroupApiResponse>
}
