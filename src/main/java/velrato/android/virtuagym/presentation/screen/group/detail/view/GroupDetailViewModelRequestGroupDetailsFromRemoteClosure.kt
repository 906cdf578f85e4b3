/*
 * Fetches one group from the API for the user's club and writes the result into the view model's
 * state; when fetchUpdates is true, the state shows Loading first. When offline, it shows the
 * no-internet dialog and returns before any request is made.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GroupDetailViewModelRequestGroupDetailsFromRemoteClosure(
    val fetchUpdates: Boolean,
    val viewModel: GroupDetailViewModel,
    val groupId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fetchUpdates) {
            viewModel.setState(viewModel.state.value.copy(groupDetailsApiResult = ApiResult.Loading))
        }

        if (!viewModel.networkDetector.isConnected()) {
            viewModel.showDialog(GroupDetailState.DialogType.NO_INTERNET)
            return
        }

        // groupId is widened to Long for the repository call.
        val result = viewModel.groupApiRepository.getGroupDetail(groupId.toLong(), viewModel.userDetails.clubId)

        if (result is ApiResult.Success) {
            viewModel.setState(viewModel.state.value.copy(groupDetailsApiResult = result))
            // Store the fetched group locally alongside the state update.
            scope.launch {
                val groupDataMapper = GroupDataMapper()
                val group = result.data as Group
                groupDataMapper.replaceGroups(listOf(group))
            }
            viewModel.updateGroup(result.data as Group)
        } else if (result is ApiResult.Error) {
            viewModel.setState(viewModel.state.value.copy(groupDetailsApiResult = result))
        }
    }
}
