/*
 * Handles a tap on a bottom sheet option and then closes the sheet; the only option, LEAVE, asks
 * the view model to leave the group.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class GroupDetailScreenDisplayBottomSheetClosure(
    private val viewModel: GroupDetailViewModel,
    private val index: Int,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // index is an ordinal into GroupDetailBottomSheetOptions.entries; a value outside that
        // range throws IndexOutOfBoundsException.
        when (GroupDetailState.GroupDetailBottomSheetOptions.entries[index]) {
            GroupDetailState.GroupDetailBottomSheetOptions.LEAVE -> {
                viewModel.changeGroupParticipation(
                    GroupDetailState.GroupParticipation.LEAVE
                )
            }
        }
        // hide() suspends until the sheet is hidden, so the view model's sheet flag is cleared
        // only after that.
        sheetState.hide()
        viewModel.hideBottomSheet()
    }
}
