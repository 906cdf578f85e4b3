package velrato.android.compose.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Displays a multi-choice content in a modal bottom sheet.
 *
 * @param options list of all available options to display.
 * @param selectedIndices indices of all selected items.
 * @param color color passed to the checkboxes of the options.
 * @param onSelectionConfirmed function that is invoked with selected indices when the user confirms their choice.
 * @param onDismissRequest function that is invoked when the bottom sheet is dismissed.
 * @param bottomSheetState associated bottom sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiChoiceBottomSheetContent(
    options: ArrayList<String>,
    selectedIndices: ArrayList<Int>,
    color: Color,
    onSelectionConfirmed: (List<Int>) -> Unit,
    onDismissRequest: () -> Unit,
    bottomSheetState: SheetState,
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The initial indices are captured only on first composition, so later changes to
    // selectedIndices are ignored while this sheet stays composed; the user's edits live in this
    // state instead.
    val selectedOptions = remember { mutableStateOf<List<Int>>(selectedIndices) }

    // Hides the sheet first and only then reports the dismissal.
    val hideSheet = remember<() -> Unit>(coroutineScope, bottomSheetState, onDismissRequest) {
        {
            // Hiding suspends until the sheet animation ends, so it must run in a coroutine rather
            // than directly in the dismiss callback.
            coroutineScope.launch(
                block = MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure1x1x1(
                    bottomSheetState,
                    onDismissRequest
                )
            )
        }
    }
    // The sheet's own dismiss request goes through hideSheet, so swiping away or tapping outside
    // also animates closed before onDismissRequest runs.
    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = hideSheet,
        content = MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure2(
            scrollState,
            options,
            color,
            onSelectionConfirmed,
            selectedOptions
        )
    )
}
