/*
 * Suspend callback for a water unit picked by index: it saves the unit's technicalValue to app
 * prefs under habit_water_unit, puts its unitSizeMl in the model's state, then hides and dismisses
 * the bottom sheet.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.material3.SheetState
import velrato.android.common.VelratoAppBase
import velrato.android.features.habits.domain.db.habitstreak.models.HabitWaterUnit
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsDetailsScreenPickWaterUnitClosure(
    private val model: HabitSettingsDetailViewModel,
    private val units: Array<HabitWaterUnit>,
    private val index: Int,
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // An index outside units throws here, before anything is saved or the sheet is touched.
        val selectedUnit = units[index]
        VelratoAppBase.prefs.putString(
            "habit_water_unit",
            selectedUnit.technicalValue
        )
        model.setState(
            model.state.value.copy(
                userWaterUnitMl = selectedUnit.unitSizeMl
            )
        )
        sheetState.hide()
        model.dismissBottomSheet()
    }
}
