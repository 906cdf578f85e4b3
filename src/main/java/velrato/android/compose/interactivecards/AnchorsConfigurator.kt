/*
 * Maps the two swipe positions, INITIAL and BOTTOM, to the anchor offsets given at construction,
 * as a draggable-anchors builder.
 */
package velrato.android.compose.interactivecards

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

class AnchorsConfigurator(val initialAnchor: Float, val bottomAnchor: Float) :
    (DraggableAnchorsConfig<SwipeDirection>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<SwipeDirection>) {
        with(config) {
            SwipeDirection.INITIAL at initialAnchor
            SwipeDirection.BOTTOM at bottomAnchor
        }
    }
}
