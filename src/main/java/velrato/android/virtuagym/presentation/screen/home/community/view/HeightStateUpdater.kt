/*
 * Writes the pixel height of the LayoutCoordinates it receives into heightState; kind 0 and every
 * other kind perform the same write.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class HeightStateUpdater(
    private val heightState: MutableIntState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // p1 must be a LayoutCoordinates, or the cast throws.
            0 -> heightState.intValue = (p1 as LayoutCoordinates).size.height
            else -> heightState.intValue = (p1 as LayoutCoordinates).size.height
        }
    }
}
