/*
 * Suspending block launched from the back handler; it only animates the sheet hidden and does not
 * call onDismiss.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure2x1x1(
	private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		sheetState.hide()
	}
}
