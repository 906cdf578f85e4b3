/*
 * Shows a weight unit picker on the shared single-choice bottom sheet, fixing only the title and
 * mapping these parameter names onto that sheet's own.
 */
package velrato.android.settings.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun WeightUnitBottomSheet(
    bottomSheetState: SheetState,
    color: Color,
    items: ArrayList<String>,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    onItemSelected: (Int) -> Unit
) {
    // bottomSheetState and the dismiss callback are forwarded as they are, so showing and hiding
    // the sheet stay with the caller.
    SingleChoiceBottomSheetContent(
        sheetState = bottomSheetState,
        titleRes = R.string.weight_unit,
        items = items,
        selectedIndex = selectedIndex,
        clearColor = color,
        onDismiss = onDismissRequest,
        onItemClicked = onItemSelected
    )
}
