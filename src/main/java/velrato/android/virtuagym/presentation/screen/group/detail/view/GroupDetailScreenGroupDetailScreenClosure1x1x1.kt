/*
 * Runs as a suspend block for the group detail screen. When the view model's state holds a group,
 * it logs a group-detail screen view with the group's name and id. It then compares the shared set
 * of blocked user ids with the count the block-user interactor last stored, and reloads the group
 * details from the remote source when they differ.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import kotlinx.coroutines.CoroutineScope

internal class GroupDetailScreenGroupDetailScreenClosure1x1x1(
    private val viewModel: GroupDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val group = viewModel.state.value.group
        if (group != null) {
            // Only an empty name is replaced; a name made of spaces is sent as it is.
            val groupName = group.name.ifEmpty { "undefined" }
            val groupInfo =
                AnalyticsParameterBuilder().apply {
                    addParameter(
                        AnalyticsParameterEvent.CONTENT_NAME,
                        groupName
                    )
                    addParameter(
                        AnalyticsParameterEvent.CONTENT_ID,
                        viewModel.state.value.group
                            ?.groupId
                            .toString()
                    )
                }
            viewModel.analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.GROUP_DETAIL, groupInfo)
        }
        val blockUserInteractor = viewModel.blockUserInteractor
        val blockedUserIds = BlockUserInteractor.blockedUserIds
        // Reload the group when the number of blocked users changed since the last check
        val shouldRefreshView =
            blockUserInteractor.blockedUserCount != blockedUserIds.size
        // The count is stored before any reload, so the next call compares against this size: a
        // stored 2 with 3 blocked ids triggers one reload and stores 3, and a later call with 3
        // ids does nothing.
        blockUserInteractor.blockedUserCount = blockedUserIds.size
        if (shouldRefreshView) {
            viewModel.requestGroupDetailsFromRemote(
                viewModel.state.value.groupId,
                true
            )
        }
    }
}
