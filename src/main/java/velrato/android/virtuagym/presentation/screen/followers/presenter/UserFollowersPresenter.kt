/*
 * Loads pages of followers for a user-list screen. retrieveNextPage overrides UserListPresenter:
 * it reads a group id from the attached view's intent, asks the repository for that page, and maps
 * a successful result into list items. Error and loading results are rebuilt unchanged. A
 * screen-view analytics event is sent when the presenter detaches.
 */
package velrato.android.virtuagym.presentation.screen.followers.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import javax.inject.Inject

class UserFollowersPresenter @Inject constructor() : UserListPresenter<UserFollowersPresenter.View>() {

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var userCompactApiRepository: UserCompactApiRepository
    @Inject lateinit var userListItemMapper: UserListItemMapper


    override suspend fun retrieveNextPage(page: Int, pageSize: Int): ApiResult<List<UserListItem>> {
        // If the intent has no such extra, the id falls back to 0, and that 0 is passed to
        // getFollowers as is.
        val remoteGroupId = view.intent.getIntExtra("extra_remote_group_id", 0)
        val apiResult = userCompactApiRepository.getFollowers(remoteGroupId, page, pageSize)
        // Each ApiResult case is rebuilt because the element type changes from repository data to
        // UserListItem. An error keeps its original exception.
        return when (apiResult) {
            is ApiResult.Success -> ApiResult.Success(UserListItemMapper.toUserListItems(apiResult.data))
            is ApiResult.Error -> ApiResult.Error(apiResult.exception)
            is ApiResult.Loading -> ApiResult.Loading
        }
    }

    /**
     * The USER_FOLLOWERS screen view is tracked here, when the view detaches, not when it
     * attaches.
     */
    override fun onDetach() {
        analyticsInteractor.trackScreenView(AnalyticsScreen.USER_FOLLOWERS)
    }

    interface View : UserListPresenter.View
}
