/*
 * Handles a tap on one club-contact option in the bottom sheet. It hands the chosen option to the
 * view model first, then hides the sheet and dismisses it, in that order.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class UserProfileScreenDisplayBottomSheetClosure6x1x1(
    private val viewModel: UserProfileViewModel,
    private val state: UserProfileState,
    private val index: Int,
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // index must lie within clubContactBottomSheetOptions of the state captured when this
        // object was built; an out-of-range value makes the lookup throw before the sheet is
        // hidden.
        viewModel.onClubContactBottomSheetAction(state.clubContactBottomSheetOptions[index])
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
