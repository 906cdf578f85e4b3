/*
 * Runs as the suspend block launched after a successful full sync. For each unit change flagged as
 * syncing, it reads the weight or height back from userDetails into state, then clears the loading
 * flag. The two checks run in order, and both can apply.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.HeightUnit
import kotlinx.coroutines.CoroutineScope

// Refreshes the weight and distance units in the state once the full sync has run.
internal class SettingsAccountViewModelQueueFullSyncClosure1x1(
    val model: SettingsAccountViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            if (state.value.isWeightUnitChangeSyncing) {
                val weight = userDetails.weight
                setState(
                    state.value.copy(
                        weight = weight,
                        weightUnit = weight.unit
                    )
                )
            }

            // state.value is read again here, so this copy keeps any fields the weight step just
            // set.
            if (state.value.isDistanceUnitChangeSyncing) {
                val height = userDetails.height
                // Example: a height unit of CM gives KM; any other height unit gives MILES.
                val distanceUnit = if (height.unit == HeightUnit.CM) DistanceUnit.KM else DistanceUnit.MILES
                setState(
                    state.value.copy(
                        height = height,
                        distanceUnit = distanceUnit
                    )
                )
            }

            // Runs whether or not either flag was set.
            hideProgress()
        }
    }
}
