/*
 * Rolls back pending unit changes after a failed sync: it reports a network error, shows the error
 * dialog and hides progress, then flips each unit whose syncing flag is set and clears that flag.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit

/**
 * Shows the error dialog and switches back the units whose change is still marked as syncing.
 */
internal class FullSyncUnitToggle(
    private val viewModel: SettingsAccountViewModel
) {

    operator fun invoke() {
        viewModel.showNetworkError(viewModel)
        viewModel.showDialog(SettingsAccountViewModel.DialogState.ERROR_DIALOG)
        viewModel.hideProgress()

        // Flipping works because only two values are handled: KG becomes LBS, and anything else
        // becomes KG.
        if (viewModel.state.value.isWeightUnitChangeSyncing) {
            if (viewModel.userDetails.weightUnit == WeightUnit.KG) {
                viewModel.userDetails.setWeightUnit(WeightUnit.LBS)
            } else {
                viewModel.userDetails.setWeightUnit(WeightUnit.KG)
            }

            // Once the flag is cleared, a second call skips this branch and leaves the unit as it
            // is.
            viewModel.setState(viewModel.state.value.copy(isWeightUnitChangeSyncing = false))
        }

        if (viewModel.state.value.isDistanceUnitChangeSyncing) {
            if (viewModel.userDetails.distanceUnit == DistanceUnit.KM) {
                viewModel.userDetails.setDistanceUnit(DistanceUnit.MILES)
            } else {
                viewModel.userDetails.setDistanceUnit(DistanceUnit.KM)
            }

            viewModel.setState(viewModel.state.value.copy(isDistanceUnitChangeSyncing = false))
        }
    }
}
