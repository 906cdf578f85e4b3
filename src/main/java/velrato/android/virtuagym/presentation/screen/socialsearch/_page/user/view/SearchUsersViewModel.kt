/*
 * Holds the search-users screen state and loads users either from a text search or from the
 * effective user's followings, chosen by showFollowings in the state. loadUsers handles a new
 * query: in followings mode it filters the already loaded users locally, otherwise it checks
 * connectivity and query length and then fetches the first page on the IO dispatcher. loadNextPage
 * appends further pages of 30 from the same source. Every change goes through setState on a copy
 * of the current state, and activity and navigator are exposed so click handlers can finish the
 * screen or open a profile.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SearchUsersViewModel(
    state: SearchUsersState,
    val userCompactApiRepository: UserCompactApiRepository,
    val navigator: Navigator,
    val networkDetector: NetworkDetector,
    val activity: SearchUsersActivity,
    val userDetails: UserDetails
) : BaseViewModel<SearchUsersState>(MutableStateFlow(state)) {

    /**
     * Changes only emptyStateReason and leaves results, query and page as they are.
     */
    fun showEmptyState(reason: SearchUsersState.EmptyStateReason) {
        setState(state.value.copy(emptyStateReason = reason))
    }

    /**
     * Appends the next page of 30 to the full users list; on success both users and followings are
     * set to the merged list, so the two stay equal after paging.
     */
    suspend fun loadNextPage() {
        // Loading is published before the request; afterwards result holds only the newest page,
        // while users accumulates every page.
        setState(state.value.copy(result = ApiResult.Loading))
        // With page 2 loaded this requests page 3; page advances only on success, so after a
        // failure the next call asks for the same page again.
        val pageNumber = state.value.page + 1
        val users = state.value.users.toMutableList()
        val result = if (state.value.showFollowings.not()) {
            // Uses the query stored by the last successful loadUsers, not a parameter.
            userCompactApiRepository.searchUsers(state.value.query, pageNumber, 30)
        } else {
            userCompactApiRepository.getFollowings(userDetails.getEffectiveUserId(), pageNumber, 30)
        }

        when (result) {
            is ApiResult.Success -> {
                users.addAll(result.data)
                setState(state.value.copy(page = pageNumber, users = users, followings = users, result = ApiResult.Success(result.data)))
            }
            is ApiResult.Error -> setState(state.value.copy(result = ApiResult.Error(result.exception)))
            else -> {}
        }
    }

    suspend fun loadUsers(query: String) {
        // In followings mode no request is made: loaded users are kept by a case-insensitive
        // substring match on name, so the query "an" keeps both "Anna" and "Joan".
        if (state.value.showFollowings) {
            val items = ArrayList<UserCompact>()
            // Filtering reads users, never followings, and users is left untouched below, so
            // widening the query again brings earlier matches back.
            for (item in state.value.users) {
                val wanted = item.name.lowercase()
                val needed = query.lowercase()
                if (wanted.contains(needed)) {
                    items.add(item)
                }
            }
            val reason =
                when {
                    // A missing connection is reported ahead of an empty match, even though this
                    // filter needs no network.
                    networkDetector.isConnected().not() -> SearchUsersState.EmptyStateReason.NO_INTERNET
                    items.isEmpty() -> SearchUsersState.EmptyStateReason.NO_USER_FOUND
                    else -> SearchUsersState.EmptyStateReason.NONE
                }
            setState(state.value.copy(query = query, followings = items, emptyStateReason = reason))
            return
        }
        // The rest of the search runs on Dispatchers.IO, and each return@withContext ends the
        // whole load.
        withContext(Dispatchers.IO) {
            if (networkDetector.isConnected().not()) {
                showEmptyState(SearchUsersState.EmptyStateReason.NO_INTERNET)
                return@withContext
            }

            // A query under 3 characters, such as "ab", is stored with QUERY_TOO_SHORT and no
            // request is sent.
            if (query.length < 3 && state.value.showFollowings.not()) {
                setState(state.value.copy(query = query, emptyStateReason = SearchUsersState.EmptyStateReason.QUERY_TOO_SHORT))
                return@withContext
            }
            setState(state.value.copy(result = ApiResult.Loading))
            val result =
                if (state.value.showFollowings.not()) {
                    // Requests the first page and success resets page to 1, so a new query
                    // restarts paging from the first page.
                    userCompactApiRepository.searchUsers(query, 1, 30)
                } else {
                    userCompactApiRepository.getFollowings(userDetails.getEffectiveUserId(), state.value.page, 30)
                }

            // Success replaces users and followings with this first page and sets page to 1; an
            // empty list sets NO_USER_FOUND.
            when (result) {
                is ApiResult.Success -> setState(
                    state.value.copy(
                        query = query,
                        page = 1,
                        users = result.data,
                        followings = result.data,
                        result = ApiResult.Success(result.data),
                        emptyStateReason = if (result.data.isEmpty()) SearchUsersState.EmptyStateReason.NO_USER_FOUND else SearchUsersState.EmptyStateReason.NONE
                    )
                )
                is ApiResult.Error -> {
                    setState(state.value.copy(result = ApiResult.Error(result.exception)))
                    // A NullPointerException is also shown as no user found on top of the stored
                    // Error, while other exceptions leave emptyStateReason unchanged.
                    if (result.exception is NullPointerException) {
                        showEmptyState(SearchUsersState.EmptyStateReason.NO_USER_FOUND)
                    }
                }

                else -> {}
            }
        }
    }
}
