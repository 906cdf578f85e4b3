/*
 * Loads pages of a group's followings for the shared user list screen. The group id comes from the
 * view's intent, and each repository result is rewrapped with its user data converted into list
 * items. A screen view is tracked when the presenter detaches. The view must be assigned before
 * any page is requested.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import javax.inject.Inject

class UserFollowingsPresenter @Inject constructor() : UserListPresenter<UserFollowingsPresenter.View>() {

    @Inject
    lateinit var userListItemMapper: UserListItemMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository


    override suspend fun retrieveNextPage(page: Int, pageSize: Int): ApiResult<List<UserListItem>> {
        // If the intent has no such extra, the group id defaults to 0 and is still passed to the
        // repository.
        val groupId = view.intent.getIntExtra("extra_remote_group_id", 0)
        // Error and Loading are rebuilt rather than returned as they are, because the returned
        // result holds list items, not the repository's user type. Only Success data goes through
        // the static mapper.
        return when (val result = userCompactApiRepository.getFollowings(groupId, page, pageSize)) {
            is ApiResult.Error -> ApiResult.Error(result.exception)
            is ApiResult.Loading -> ApiResult.Loading
            is ApiResult.Success -> ApiResult.Success(UserListItemMapper.toUserListItems(result.data))
        }
    }

    interface View : UserListPresenter.View

    override fun onDetach() {
        // The screen view is recorded when the presenter detaches, not when it attaches.
        analyticsInteractor.trackScreenView(AnalyticsScreen.USER_FOLLOWING)
    }
}
