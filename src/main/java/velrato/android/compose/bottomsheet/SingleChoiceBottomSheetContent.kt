package velrato.android.compose.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import velrato.android.virtuagym.pro.huxsport.R

import java.util.ArrayList

import kotlinx.coroutines.launch

/**
 * The Bottom Sheet where a single item can be selected.
 *
 * @param selectedIndex Optional. Current selected item index, under an assumed 0-indexed list.
 * Defaults to null (none checked).
 * @param checkIconRes Optional. Resource for the check icon shown on the selected item.
 * Defaults to ic_check_mark.
 * @param clearColor Color of the clear text.
 * @param textColor Optional. Color to be used for text in list items. Defaults to null.
 * @param maxHeight Optional. The height that the column of items is allowed to grow to
 * before enabling scrolling. Defaults to 100% of the screen height.
 * @param onClear Optional. Callback to be invoked when the clear button is clicked.
 */
@Composable
fun SingleChoiceBottomSheetContent(
	sheetState: SheetState,
	@StringRes titleRes: Int?,
	items: ArrayList<String>,
	selectedItems: List<Int>? = null,
	selectedIndex: Int?,
	@DrawableRes checkIconRes: Int = R.drawable.ic_check_mark,
	clearColor: Color,
	textColor: Color? = null,
	maxHeight: Dp = LocalConfiguration.current.screenHeightDp.dp * 1f,
	onClear: (() -> Unit)? = null,
	onDismiss: () -> Unit,
	onItemClicked: (Int) -> Unit,
) {
	// Scope tied to this composition; launched hide animations are cancelled if the sheet leaves
	// composition.
	val bottomSheetScope = rememberCoroutineScope()
	// Remembered here so the scroll position survives recompositions of the sheet content.
	val scrollState = rememberScrollState()

	// Only intercepts back while the sheet is shown, so back presses fall through to the host when
	// it is hidden.
	BackHandler(enabled = sheetState.isVisible) {
		bottomSheetScope.launch(
			block = SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure2x1x1(sheetState)
		)
	}

	// Dismissal hides the sheet first and only then reports it, so onDismiss runs after the hide
	// animation.
	DefaultModalBottomSheet(
		sheetState = sheetState,
		onDismissRequest = {
			bottomSheetScope.launch(
				block = SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure3x1x1(sheetState, onDismiss)
			)
		},
		content = SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure4(
			maxHeight,
			scrollState,
			titleRes,
			onClear,
			clearColor,
			items,
			onItemClicked,
			selectedItems,
			textColor,
			selectedIndex,
			checkIconRes,
		),
	)
}
