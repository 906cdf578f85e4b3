package velrato.android.common.domain.api.group

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import javax.inject.Inject

/**
 * Handles the remote group data, mapping [GroupJsonModel]s from the API to [Group] domain models.
 */
internal class GroupApiRepository @Inject constructor(): V0ApiRepository<GroupJsonModel, Group>() {
    /**
     * Field-injected after construction, so it must not be read before the injector has run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var groupMapper: GroupMapper
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * The base repository maps every response through this mapper, so it returns the injected
     * GroupMapper rather than a new instance.
     */
    override fun getMapper(): Mapper.JsonModelMapper<GroupJsonModel, Group> = groupMapper

    /**
     * Gets the detail of a certain group.
     * @param groupId The ID of the group we want to get the detail for.
     * @param clubId The ID of the club of the person doing the request.
     */
    suspend fun getGroupDetail(
        groupId: Long, clubId: Long
    ): ApiResult<Group> = executeAndMapSingleResult {
        // The club ID is sent as the act_as_club query parameter, so the detail is fetched on
        // behalf of that club.
        retrofitApiClient.groupApiClient.getGroupDetail(groupId, clubId)
    }

    /**
     * Gets a list of groups the current club has joined.
     * @param clubId The Club ID we want to get the joined groups for.
     */
    suspend fun getGroupJoined(clubId: Long): ApiResult<List<Group>> = executeAndMapList {
        // An empty joined list is returned as an empty mapped list rather than as a failure, since
        // mapping follows the list response.
        retrofitApiClient.groupApiClient.getGroupJoined(clubId)
    }

    /**
     * Makes the club join the speficied group
     * @param groupId the group to join
     * @param actAsClub the club_id of the club that will join
     * @param requestBody the request body containing the club_id
     */
    suspend fun joinGroup(
        groupId: Long,
        actAsClub: Long,
        requestBody: GroupJoinRequestBody
    ): ApiResult<Unit> = executeApiCallVoid {
        // The endpoint returns no body, so the void wrapper yields Unit on success instead of
        // attempting to map a response.
        retrofitApiClient.groupApiClient.joinGroup(
            groupId = groupId,
            actAsClub = actAsClub,
            requestBody = requestBody
        )
    }

    /**
     * Searches the specified group to see if it exists
     * @param query search query
     * @param maxResults optional maximum results
     * @param page optional page for next set of results
     * @param clubId optional club id for setting the brand, otherwise default is used
     * @param actAsClub product performing the search
     */
    suspend fun searchGroup(
        query: String?,
        maxResults: Int,
        page: Int,
        clubId: Long,
        actAsClub: Long
    ): ApiResult<List<Group>> = executeAndMapList {
        // A null query is passed straight through; Retrofit omits a null @Query parameter from the
        // URL entirely.
        retrofitApiClient.groupApiClient.searchGroup(
            query = query,
            maxResults = maxResults,
            page = page,
            clubId = clubId,
            actAsClub = actAsClub
        )
    }
}
