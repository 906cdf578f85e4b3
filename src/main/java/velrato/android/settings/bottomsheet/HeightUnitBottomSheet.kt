/*
 * Shows a height unit picker by passing the sheet state, option list, current selection and
 * callbacks unchanged to a shared single-choice bottom sheet, adding only a fixed title resource.
 */
package velrato.android.settings.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun HeightUnitBottomSheet(
    bottomSheetState: SheetState,
    color: Color,
    items: ArrayList<String>,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    onItemSelected: (Int) -> Unit
) {
    // The caller keeps the selection, since a click reports an index into items through
    // onItemSelected, and color becomes the sheet's clear color.
    SingleChoiceBottomSheetContent(
        sheetState = bottomSheetState,
        titleRes = R.string.settings_label_option_distance_unit,
        items = items,
        selectedIndex = selectedIndex,
        clearColor = color,
        onDismiss = onDismissRequest,
        onItemClicked = onItemSelected
    )
}
