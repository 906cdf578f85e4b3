package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The state of the user search: the found users (or, in followings mode, the followed users and
 * the ones matching the query), the page loaded last and why nothing is shown, if so.
 */
data class SearchUsersState(
    val query: String = "",
    val page: Int = 1,
    val users: List<UserCompact> = emptyList(),
    val followings: List<UserCompact> = emptyList(),
    val showFollowings: Boolean = false,
    val result: ApiResult<List<UserCompact>>? = null,
    val emptyStateReason: EmptyStateReason = EmptyStateReason.NONE,
    val isScrolled: Boolean = false,
    val skipShortQuery: Boolean = false,
    val shouldLoadOnStart: Boolean = false,
) {
    /** A page is being loaded. */
    val showLoader: Boolean
        get() = result is ApiResult.Loading

    enum class EmptyStateReason(@StringRes val textResId: Int?, @DrawableRes val iconResId: Int?) {
        NONE(null, null),
        NO_INTERNET(R.string.error_no_network_connection, R.drawable.ic_no_network_connection),
        QUERY_TOO_SHORT(R.string.search_users_query_too_short, R.drawable.ic_search_24dp),
        NO_USER_FOUND(R.string.search_users_no_user_found, R.drawable.ic_no_search_results),
    }

    companion object {
        val default = SearchUsersState()
    }
}
