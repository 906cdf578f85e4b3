/*
 * Loads the likers of one stream item for the shared user list screen: retrieveNextPage uses the
 * hosting activity's intent to pick the message or social-update likers call, then turns the
 * repository result into list items, and onDetach records a screen view. The view must be set, and
 * must be a StreamItemLikersActivity, before any page is requested.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import javax.inject.Inject

class StreamItemLikersPresenter @Inject constructor() : UserListPresenter<StreamItemLikersPresenter.View>() {


    @Inject
    lateinit var mapper: UserListItemMapper

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository

    override suspend fun retrieveNextPage(page: Int, pageSize: Int): ApiResult<List<UserListItem>> {
        // The extra_entity_type extra must hold a Type, or the cast throws. Only the entity id
        // goes to the repository, so page and pageSize do not shape the request.
        val result = when (view.intent.getSerializableExtra("extra_entity_type") as StreamItemLikersActivity.Type) {
            StreamItemLikersActivity.Type.MESSAGE -> userCompactApiRepository.getMessageLikers((view as StreamItemLikersActivity).entityId)
            StreamItemLikersActivity.Type.SOCIAL_UPDATE -> userCompactApiRepository.getUpdateLikers((view as StreamItemLikersActivity).entityId)
        }
        // Error and Loading are rebuilt as the same cases, and only Success data goes through the
        // mapper.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(UserListItemMapper.toUserListItems(result.data))
            is ApiResult.Error -> ApiResult.Error(result.exception)
            is ApiResult.Loading -> ApiResult.Loading
        }
    }

    override fun onDetach() {
        analyticsInteractor.trackScreenView(AnalyticsScreen.STREAM_ITEM_LIKERS)
    }

    interface View : UserListPresenter.View
}
