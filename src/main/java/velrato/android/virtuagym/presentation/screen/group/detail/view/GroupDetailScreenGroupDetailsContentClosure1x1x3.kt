/*
 * Draws the participants row of a lazy list from the loaded members, using the image loader for
 * avatars and a click action built from the view model.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState

internal class GroupDetailScreenGroupDetailsContentClosure1x1x3(
    private val state: GroupDetailState,
    private val loader: ImageLoader,
    private val viewModel: GroupDetailViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Tapping the avatars opens the member list (action 6).
        ParticipantsList(
            participants = state.groupMembers,
            totalCount = state.group?.nrMembers ?: state.groupMembers.size,
            imageLoader = loader,
            onParticipantsClick = GroupDetailActions(viewModel, 6)
        )
    }
}
