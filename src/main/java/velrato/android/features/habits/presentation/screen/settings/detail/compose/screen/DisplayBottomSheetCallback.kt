/*
 * Turns the value picked in a bottom sheet into view model work: depending on the type fixed at
 * construction, it casts the untyped argument and launches the matching closure in the given
 * scope, passing the view model and sheet state along.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.material3.SheetState
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Type 0 handles a picked float value, any other type a picked list.
class DisplayBottomSheetCallback(
    private val scope: CoroutineScope,
    private val viewModel: HabitSettingsDetailViewModel,
    private val sheetState: SheetState,
    private val type: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                val floatValue = it as Float
                // launch returns at once, so invoke does not wait for the picked goal to be
                // applied.
                scope.launch(
                    block = HabitSettingsDetailsScreenPickGoalClosure(viewModel, floatValue, sheetState)
                )
            }

            else -> {
                val list = it as List<Int>
                scope.launch(
                    block = HabitSettingsDetailsScreenPickPreferredDaysClosure(list, viewModel, sheetState)
                )
            }
        }
    }
}
