/*
 * Runs when the join button is tapped. With a pending invitation it sends LEAVE, otherwise it
 * sends JOIN, and in both cases it checks the connection first.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import kotlinx.coroutines.CoroutineScope

/**
 * Joins or leaves the group, or shows the no-internet dialog when offline.
 */
internal class GroupDetailScreenJoinGroupActionButtonClosure(
    private val group: Group,
    private val model: GroupDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // group is fixed when this closure is built, so a later change to the group reaches this
        // check only through a newly built closure.
        if (group.pendingInvitation) {
            // When offline, no request is made and the NO_INTERNET dialog is shown instead.
            if (model.networkDetector.isOnline()) {
                model.changeGroupParticipation(GroupDetailState.GroupParticipation.LEAVE)
            } else {
                model.showDialog(GroupDetailState.DialogType.NO_INTERNET)
            }
        } else {
            if (model.networkDetector.isOnline()) {
                model.changeGroupParticipation(GroupDetailState.GroupParticipation.JOIN)
            } else {
                model.showDialog(GroupDetailState.DialogType.NO_INTERNET)
            }
        }
    }
}
