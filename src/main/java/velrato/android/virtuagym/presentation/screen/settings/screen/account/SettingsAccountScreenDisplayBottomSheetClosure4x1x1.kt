/*
 * Suspend action for the weight-unit sheet, where index 0 picks kilograms and 1 pounds. Offline it
 * shows only the error dialog; online it converts and stores the weight if the unit differs, then
 * queues a sync. The sheet closes in every case.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.WeightConverter
import kotlinx.coroutines.CoroutineScope

/** Converts the stored weight to the unit picked at [index], then hides the bottom sheet. */
internal class SettingsAccountScreenDisplayBottomSheetClosure4x1x1(
    private val model: SettingsAccountViewModel,
    private val index: Int,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedWeightUnit = listOf(WeightUnit.KG, WeightUnit.LBS)[index]
        if (!model.networkDetector.isConnected()) {
            model.showNetworkError(model)
            model.showDialog(SettingsAccountViewModel.DialogState.ERROR_DIALOG)
        } else {
            var weight = model.userDetails.getWeight()
            // Picking the unit already stored, such as KG for a weight in KG, skips conversion,
            // storage and sync.
            if (selectedWeightUnit != weight.unit) {
                if (selectedWeightUnit == WeightUnit.LBS) {
                    weight = WeightConverter.convertToLbs(weight)
                } else if (selectedWeightUnit == WeightUnit.KG) {
                    weight = WeightConverter.convertToKg(weight)
                }

                model.userDetails.setWeight(weight = weight)
                model.showProgress()
                model.setState(model.state.value.copy(isLoading = true))
                model.queueBackgroundSync()
            }
        }

        // hide() suspends until the sheet animation ends, so the view model's sheet flag clears
        // afterward.
        sheetState.hide()
        model.hideBottomSheet()
    }
}
