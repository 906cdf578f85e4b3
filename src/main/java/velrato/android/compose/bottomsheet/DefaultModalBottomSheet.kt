package velrato.android.compose.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import velrato.android.virtuagym.pro.huxsport.R

// Default value marker: when passed, the material default drag handle is shown.
val dragHandle: @Composable () -> Unit = ComposableSingletonsDefaultModalBottomSheet.emptyDragHandle

/**
 * Passing null removes the drag handle entirely; a custom lambda is drawn in place of the default
 * drag handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultModalBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    dragHandleContent: (@Composable () -> Unit)? = dragHandle,
    content: @Composable () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colorResource(R.color.bg_primary_light_secondary_dark),
        dragHandle = {
            if (dragHandleContent == dragHandle) BottomSheetDefaults.DragHandle() else dragHandleContent?.invoke()
        },
        scrimColor = colorResource(R.color.black_fourty_percent_alpha)
    ) {
        // Keeps sheet content above the system navigation bar instead of under it.
        Box(modifier = Modifier.navigationBarsPadding()) {
            content()
        }
    }
}
