/*
 * Closes the notification settings bottom sheet from a coroutine: it runs the sheet's hide
 * animation first and only then clears the view model's sheet flag.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ScheduleNotificationScreenDisplayBottomSheetClosure2x1x1(
    private val sheetState: SheetState,
    private val viewModel: FitnessSettingsNotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the animation ends, so if this coroutine is cancelled mid-hide the
        // view model call below is skipped.
        sheetState.hide()
        viewModel.hideBottomSheet()
    }
}
