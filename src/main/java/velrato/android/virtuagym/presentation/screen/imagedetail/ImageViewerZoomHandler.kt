/*
 * One class acts as both a graphics-layer block and a tap callback over shared zoom and offset
 * states, so a tap's writes are what the next layer pass reads.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.max
import kotlin.math.min

// mode 0 applies the zoom and offsets to a graphics layer; any other mode toggles zoom on a tap
class ImageViewerZoomHandler(
    private val zoom: MutableState<Float>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as GraphicsLayerScope
                // The clamp limits only the drawn scale: a stored zoom of 5 draws at 4, and 0.5
                // draws at 1, while the state keeps its value.
                scope.scaleX = max(1f, min(4f, zoom.value))
                scope.scaleY = max(1f, min(4f, zoom.value))
                scope.translationX = offsetX.value
                scope.translationY = offsetY.value
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val tapOffset = value as Offset
                // Only a zoom of exactly 1 zooms in; any other value, such as 1.5, resets to 1,
                // and both branches recentre the offsets.
                if (zoom.value == 1f) {
                    zoom.value = 2f
                    offsetX.value = 0f
                    offsetY.value = 0f
                } else {
                    zoom.value = 1f
                    offsetX.value = 0f
                    offsetY.value = 0f
                }
            }
        }
    }
}
