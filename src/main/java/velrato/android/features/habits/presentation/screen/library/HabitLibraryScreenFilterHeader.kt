/*
 * Renders the habit library's filter row: one outline chip across a full-width row that shows the
 * filter label and, when tapped, asks the view model to open the habit-filter bottom sheet. The
 * class is itself a composable lambda, so callers build it with the current state and view model
 * and then invoke it as content.
 */
package velrato.android.features.habits.presentation.screen.library

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.compose.chip.OutlineChip
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1

internal class HabitLibraryScreenFilterHeader(
    private val label: String,
    private val accentColor: AccentColor,
    private val state: HabitLibraryState,
    private val viewModel: HabitLibraryViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = keyline1, vertical = contentSpacing)
        ) {
            // The chip shows as checked whenever the passed state holds a habit filter type, and a
            // null filter type leaves it unchecked.
            OutlineChip(text = label, checked = state.habitFilterType != null, modifier = Modifier.height(40.dp), color = Color(accentColor.resolveColor())) {
                // The click copies the view model's current state value rather than the
                // constructor's state snapshot, so fields changed since this composition are kept
                // and only the sheet type and visibility change.
                viewModel.setState(
                    viewModel.state.value.copy(
                        bottomSheetState = HabitLibraryState.BottomSheetState.HABIT_FILTER,
                        isBottomSheetVisible = true
                    )
                )
            }
        }
    }
}
