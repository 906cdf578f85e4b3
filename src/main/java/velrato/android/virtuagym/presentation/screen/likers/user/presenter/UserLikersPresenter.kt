/*
 * Loads one page of a user's likers for the shared user list screen. retrieveNextPage reads an id
 * from the view's intent, asks the repository for that page and converts a successful result into
 * list items. onDetach records a screen view.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import javax.inject.Inject

class UserLikersPresenter @Inject constructor() : UserListPresenter<UserLikersPresenter.View>() {


    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository

    @Inject
    lateinit var userListItemMapper: UserListItemMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override suspend fun retrieveNextPage(page: Int, pageSize: Int): ApiResult<List<UserListItem>> {
        // Reads the extra_remote_group_id extra, or 0 when it is absent, so the view must already
        // be set.
        val remoteProgramId = view.intent.getIntExtra("extra_remote_group_id", 0)
        // Unlike the stream item likers, this call passes page and pageSize on.
        val result = userCompactApiRepository.getUserLikers(remoteProgramId, page, pageSize)
        // Error and Loading are rebuilt as the same cases, and only Success data goes through the
        // mapper.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(UserListItemMapper.toUserListItems(result.data))
            is ApiResult.Error -> ApiResult.Error(result.exception)
            is ApiResult.Loading -> ApiResult.Loading
        }
    }

    override fun onDetach() {
        analyticsInteractor.trackScreenView(AnalyticsScreen.USER_LIKERS)
    }

    interface View : UserListPresenter.View
}
