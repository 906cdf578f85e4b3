/*
 * Shows a sex picker as a single-choice bottom sheet, passing each argument straight through to
 * the shared sheet and supplying only the title resource.
 */
package velrato.android.settings.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun PickGenderBottomSheet(
    bottomSheetState: SheetState,
    color: Color,
    items: ArrayList<String>,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    onItemSelected: (Int) -> Unit
){
    // A chosen row comes back as an index into items through onItemSelected, and dismissal goes
    // out through onDismissRequest.
    SingleChoiceBottomSheetContent(
        sheetState = bottomSheetState,
        titleRes = R.string.sex,
        items = items,
        selectedIndex = selectedIndex,
        clearColor = color,
        onDismiss = onDismissRequest,
        onItemClicked = onItemSelected
    )
}
