/*
 * Shows a modal sheet of grid options and routes its dismissal through the caller's coroutine
 * scope. The options, the warning color and the selection callback are passed unchanged to the
 * sheet's content builder.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceGridBottomSheet(
    bottomSheetState: SheetState,
    gridOptions: ArrayList<GridOption>,
    itemSelectedWithWarningColor: Color,
    scope: CoroutineScope,
    onDismissRequest: () -> Unit,
    onSelectionConfirmed: (position: Int) -> Unit,
) {

    // hide() suspends, so it cannot run inside the plain dismiss callback; a coroutine is launched
    // in scope on each dismiss request instead.
    val closeSheetAction: () -> Unit =
        {
            scope.launch(
                block = SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure1x1x1(
                    bottomSheetState,
                    onDismissRequest
                )
            )
        }
    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = closeSheetAction,
        content = SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure2(
            gridOptions,
            itemSelectedWithWarningColor,
            onSelectionConfirmed
        )
    )
}
