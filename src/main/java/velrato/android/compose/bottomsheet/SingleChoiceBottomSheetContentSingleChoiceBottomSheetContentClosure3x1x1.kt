/*
 * Suspending block launched on a dismiss request; it hides the sheet first, then calls onDismiss.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure3x1x1(
	private val sheetState: SheetState,
	private val onDismiss: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		sheetState.hide()
		// Runs only after hide() returns.
		onDismiss()
	}
}
