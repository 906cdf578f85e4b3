package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetOptionClickHandler(
    val options: List<ComposePostState.ComposePostOptions>,
    val viewModel: ComposePostViewModel,
    val scope: CoroutineScope,
    val sheetState: SheetState
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Throws IndexOutOfBoundsException if index falls outside options.
        val option = options[index]
        when (option) {
            // Posting on one's own timeline needs no recipient, so the recipient name and the
            // group staff flag are reset.
            ComposePostState.ComposePostOptions.POST_ON_MY_TIMELINE -> viewModel.setState(
                viewModel.state.value.copy(
                    postOption = ComposePostState.ComposePostOptions.POST_ON_MY_TIMELINE,
                    postRecipientName = null,
                    isStaffMemberOfSelectedGroup = false
                )
            )

            // No state change here; the recipient is set from the user search result.
            ComposePostState.ComposePostOptions.POST_TO_MY_FRIEND -> {
                viewModel.navigator.openSearchUsers(returnUserAsResult = true)
            }

            // The group comes back from the group search the same way.
            ComposePostState.ComposePostOptions.POST_IN_A_GROUP -> {
                viewModel.navigator.openGroupSearch(showOnlyGroupsAllowedToPost = true, isStartedForResult = true)
            }
        }
        // Runs after every option, including the navigation ones, so the sheet closes whichever
        // option was picked.
        scope.launch(block = ComposePostScreenDisplayBottomSheetClosure(sheetState, viewModel))
    }
}
