/*
 * Handles a tap on a bottom sheet option. The photo branch launches a coroutine built from the
 * view model. The other branch opens the report reason dialog for the current post. Either way, a
 * second coroutine is then launched with the sheet state and the view model.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.material3.SheetState

import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetAction(
    private val isPhotoAction: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: PostDetailViewModel,
    private val sheetState: SheetState
) : (Int) -> Unit {
    /**
     * The Int argument is ignored; only isPhotoAction, fixed at construction, picks the branch.
     */
    override fun invoke(i: Int) {
        if (isPhotoAction) {
            scope.launch(block = PostDetailScreenDisplayBottomSheetClosure2x1x1(viewModel))
        } else {
            val state = viewModel.state.value
            // Message stream items are reported as MESSAGE and every other type as UPDATE;
            // streamItem must be non-null here or the !! throws.
            viewModel.reportPresenter.showReasonDialog(
                if (state.streamItemType == StreamItem.Type.MESSAGE) ReportPresenter.Type.MESSAGE else ReportPresenter.Type.UPDATE,
                state.streamItem!!.socialUpdate.remoteId.toLong()
            )
        }
        // Launched on both branches, after the branch's own work has started.
        scope.launch(block = PostDetailScreenDisplayBottomSheetClosure2x1x2(sheetState, viewModel))
    }
}
