/*
 * Shows a single-choice bottom sheet that lists every Difficulty by its localized title, with the
 * current level preselected. A tapped row is mapped back to its Difficulty.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun LevelBottomSheet(
    state: SheetState,
    selectedLevel: Difficulty,
    color: Color,
    onSelected: (Difficulty) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Options follow Difficulty.entries order, so a clicked index maps straight back through
    // entries.
    val options = Difficulty.entries.map { stringResource(it.titleResId) }
    val selectedText = stringResource(selectedLevel.titleResId)
    // The selected row is found by matching title text. If two levels share a title, the first is
    // marked. A title that is not in the list gives -1.
    SingleChoiceBottomSheetContent(
        sheetState = state,
        titleRes = R.string.filter_level,
        items = ArrayList(options),
        selectedIndex = options.indexOf(selectedText),
        clearColor = color,
        onDismiss = { onDismissRequest() },
        onItemClicked = { onSelected(Difficulty.entries[it]) },
    )
}
