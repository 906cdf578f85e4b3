/*
 * Runs as the pointer-input block for one pager page: when invoked it starts
 * detectTransformGestures and hands every pan, zoom and rotation event to an
 * ImageViewerGestureHandler. That handler gets the same MutableState objects held here, so any
 * write it makes reaches every other holder of those states.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

internal class ImageViewerScreenImageViewerScreenClosure1x1x2x1x1(
    private val scale: MutableState<Float>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val containerSize: MutableState<IntSize>,
    private val pageIndex: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectTransformGestures loops over gestures until its coroutine is cancelled, so invoke
        // does not return while the block is active; panZoomLock = false lets pan, zoom and
        // rotation arrive together.
        pointerInputScope.detectTransformGestures(
            panZoomLock = false,
            onGesture = ImageViewerGestureHandler(
                scale,
                offsetX,
                offsetY,
                containerSize,
                pageIndex,
                coroutineScope,
                pagerState,
            ),
        )
    }
}
