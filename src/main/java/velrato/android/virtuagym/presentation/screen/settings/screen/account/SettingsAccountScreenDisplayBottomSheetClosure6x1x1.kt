/*
 * Suspend action for the distance-unit sheet, where index 0 picks kilometres and 1 miles. Online,
 * a changed unit is stored, flagged as syncing in state and queued for sync; offline, only the
 * error dialog appears. The sheet closes either way.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.DistanceUnit
import kotlinx.coroutines.CoroutineScope

/** Stores the distance unit picked at [index], then hides the bottom sheet. */
internal class SettingsAccountScreenDisplayBottomSheetClosure6x1x1(
    private val model: SettingsAccountViewModel,
    private val index: Int,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any index other than 0 or 1 throws IndexOutOfBoundsException before the network check.
        val selectedDistanceUnit = listOf(DistanceUnit.KM, DistanceUnit.MILES)[index]
        if (!model.networkDetector.isConnected()) {
            model.showNetworkError(model)
            model.showDialog(SettingsAccountViewModel.DialogState.ERROR_DIALOG)
        } else {
            // An unchanged unit leaves state untouched.
            if (selectedDistanceUnit != model.userDetails.getDistanceUnit()) {
                model.userDetails.setDistanceUnit(distanceUnit = selectedDistanceUnit)
                model.showProgress()
                model.setState(model.state.value.copy(isDistanceUnitChangeSyncing = true))
                model.queueBackgroundSync()
            }
        }
        sheetState.hide()
        model.hideBottomSheet()
    }
}
