/*
 * Closes the profile bottom sheet as a suspending callback. SheetState.hide suspends until the
 * sheet has animated away, and only then does the view model dismiss it, so the sheet leaves the
 * screen state after its exit animation.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class UserProfileScreenDisplayBottomSheetClosure4x1x1(
    private val sheetState: SheetState,
    private val viewModel: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.dismissBottomSheet()
    }
}
