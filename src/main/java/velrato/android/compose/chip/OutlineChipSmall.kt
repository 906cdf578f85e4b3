/*
 * Shows the small outlined chip built by OutlineChipSmallOutlineChipSmallClosure, calling it
 * directly within this composition.
 */
package velrato.android.compose.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun OutlineChipSmall(
    checkedColor: Color,
    content: @Composable () -> Unit
) {
    OutlineChipSmallOutlineChipSmallClosure().invoke()
}
