/*
 * Draws one option's checkbox inside a row: an 18dp box with keyline end padding, centred
 * vertically, that holds a RoundedCheckBox. The caller supplies the checked flag, and taps edit
 * the shared selectedItems state, which holds the chosen indices in ascending order.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.compose.checkbox.RoundedCheckBox
import velrato.android.virtuagym.pro.huxsport.R

internal class MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure2x1x1x1x2x1(
    private val rowScope: RowScope,
    private val checked: Boolean,
    private val color: Color,
    private val index: Int,
    private val selectedItems: MutableState<List<Int>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = with(rowScope) {
                Modifier
                    .padding(end = dimensionResource(id = R.dimen.keyline1))
                    .size(size = 18.dp)
                    .align(Alignment.CenterVertically)
            }
        ) {
            // Toggles this option's index in the selection, keeping it sorted.
            val onCheckedChange: (Boolean) -> Unit = remember(index) {
                { _ ->
                    if (selectedItems.value.contains(index)) {
                        // Each write reads selectedItems.value at tap time, so every toggle starts
                        // from the latest selection and not from the value when the lambda was
                        // remembered.
                        selectedItems.value = selectedItems.value.filterNot { it == index }
                    } else {
                        selectedItems.value = selectedItems.value + index
                    }
                    // Membership, not the Boolean argument, decides the toggle: with [1, 4],
                    // tapping 2 gives [1, 4, 2] and this sorts it to [1, 2, 4]; tapping 4 then
                    // gives [1, 2].
                    selectedItems.value = selectedItems.value.sorted()
                }
            }
            RoundedCheckBox(
                checked = checked,
                color = color,
                onCheckedChange = onCheckedChange
            )
        }
    }
}
