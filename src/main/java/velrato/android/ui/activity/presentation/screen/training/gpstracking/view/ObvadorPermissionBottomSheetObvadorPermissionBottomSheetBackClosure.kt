/*
 * Runs as the back-press action: it animates the sheet hidden and returns when the animation ends,
 * without calling the view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the bottom sheet when back is pressed. */
internal class ObvadorPermissionBottomSheetObvadorPermissionBottomSheetBackClosure(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
