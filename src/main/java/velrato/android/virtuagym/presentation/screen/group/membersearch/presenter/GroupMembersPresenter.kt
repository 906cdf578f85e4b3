/*
 * Loads group member pages for the shared user list screen, which calls retrieveNextPage with a
 * cursor and a limit. Each call reads the group from the attached view's intent, fetches members
 * for that group and the current user's club, and maps them into list items. Loading results pass
 * through as they are, and errors are rewrapped around the same exception.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter

import javax.inject.Inject

class GroupMembersPresenter @Inject constructor() : UserListPresenter<GroupMembersPresenter.View>() {
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userListItemMapper: UserListItemMapper

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository


    override suspend fun retrieveNextPage(cursor: Int, limit: Int): ApiResult<List<UserListItem>> {
        // Needs the view to be set and its intent to carry a Group under extra_remote, or the cast
        // throws; the group is read again on every page.
        val group = view.intent.getSerializableExtra("extra_remote") as Group
        val clubId = userDetails.getClubId()
        return when (val result = userCompactApiRepository.getGroupMembers(group.groupId, clubId, cursor, limit)) {
            is ApiResult.Success -> {
                // Leaves the current user out of the list for such groups.
                val items = if (group.pendingInvitation) {
                    result.data.filter { it.userId != userDetails.getUserId() }
                } else {
                    result.data
                }
                // Mapping runs after filtering, so a page can hold fewer items than the limit even
                // when the server sent a full page: with a limit of 20 and the current user among
                // them, 19 remain.
                ApiResult.Success(UserListItemMapper.toUserListItems(items))
            }

            is ApiResult.Loading -> ApiResult.Loading
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    override fun onDetach() {
        // Sends the group members screen view to analytics when the presenter detaches.
        analyticsInteractor.trackScreenView(AnalyticsScreen.GROUP_MEMBERS)
    }

    interface View : UserListPresenter.View
}
