/*
 * Hides the sheet, then tells the view model that the custom bottom sheet is closed, as a suspend
 * block run in a coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet and then lets the view model dismiss it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SettingsPrivacyScreenCreateOptionBottomSheetsHideBottomSheetActionClosure1x1x1(
    private val sheetState: SheetState,
    private val viewModel: SettingsPrivacyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet is hidden, so the view model hears of it only afterwards;
        // if the coroutine is cancelled meanwhile, the next call is skipped.
        sheetState.hide()
        viewModel.onCustomBottomSheetClosed()
    }
}
