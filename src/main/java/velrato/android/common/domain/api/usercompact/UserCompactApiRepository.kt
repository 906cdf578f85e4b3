/*
 * Fetches lists of compact user records from a remote API: likers of a user, update or message,
 * group members, followings, followers and search results. Each public method wraps one endpoint
 * call on the injected client in a suspend lambda and hands it to the inherited executeAndMapList.
 * The base class gets userCompactMapper through getMapper. Both fields are injected after
 * construction, so a call made earlier fails with an uninitialized lateinit error.
 */
package velrato.android.common.domain.api.usercompact

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import javax.inject.Inject

class UserCompactApiRepository @Inject constructor() : V0ApiRepository<UserCompactJsonModel, UserCompact>() {

    /**
     * Read only inside each lambda, so it must be injected before any of those lambdas runs.
     */
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    /**
     * Paging is passed straight through, with pageSize sent as maxResults, and nothing here checks
     * for zero or negative values.
     */
    suspend fun getUserLikers(
        userId: Int,
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getUserLikers(
                userId = userId,
                maxResults = pageSize,
                page = page
            )
        }
    }

    /**
     * Not pageable: it always requests FIRST_PAGE with MAX_RESULTS, so callers get only what that
     * one request returns.
     */
    suspend fun getUpdateLikers(
        updateRemoteId: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getSocialUpdateLikers(
                id = updateRemoteId,
                maxResults = MAX_RESULTS,
                page = FIRST_PAGE
            )
        }
    }

    /**
     * Makes the same single-page request as getUpdateLikers, keyed by the message's remote id.
     */
    suspend fun getMessageLikers(
        messageRemoteId: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getMessageLikers(
                id = messageRemoteId,
                maxResults = MAX_RESULTS,
                page = FIRST_PAGE
            )
        }
    }

    /**
     * clubId is sent as actAsClubId next to the group id, and paging is mapped as in
     * getUserLikers.
     */
    suspend fun getGroupMembers(
        groupId: Int,
        clubId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getGroupMembers(
                groupId = groupId,
                actAsClubId = clubId,
                maxResults = pageSize,
                page = page
            )
        }
    }

    suspend fun getFollowings(
        userId: Int,
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getFollowings(
                userId = userId,
                maxResults = pageSize,
                page = page
            )
        }
    }

    suspend fun getFollowers(
        userId: Int,
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.getFollowers(
                userId = userId,
                maxResults = pageSize,
                page = page
            )
        }
    }

    /**
     * The query is forwarded as given, so an empty or untrimmed string reaches the endpoint
     * unchanged.
     */
    suspend fun searchUsers(
        query: String,
        page: Int,
        pageSize: Int
    ): ApiResult<List<UserCompact>> {
        return executeAndMapList {
            retrofitApiClient.userCompactApiClient.searchUsers(
                query = query,
                maxResults = pageSize,
                page = page
            )
        }
    }

    /**
     * Supplies the injected mapper that turns UserCompactJsonModel items into UserCompact.
     */
    override fun getMapper(): Mapper.JsonModelMapper<UserCompactJsonModel, UserCompact> = userCompactMapper

    companion object {
        /**
         * Fixed page size for the two single-page liker lookups.
         */
        private const val MAX_RESULTS: Int = 200
        private const val FIRST_PAGE: Int = 1
    }
}
