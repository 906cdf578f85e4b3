/*
 * Handles a transform gesture for one page of an image viewer by updating shared Compose state for
 * the zoom scale and the two pan offsets. The scale is multiplied by the gesture's zoom factor and
 * kept between 1 and 4. At scale 1 the offsets are reset, and a horizontal pan with no zoom change
 * launches a coroutine that moves the pager to the neighbouring page. Above scale 1 the scaled pan
 * is added to the offsets, which are then clamped so the enlarged image cannot be dragged past its
 * overhang in the container.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ImageViewerGestureHandler implements Function4<Offset, Offset, Float, Float, Unit> {
    /**
     * Holds the container size that ImageViewerOffsets.width and height read to bound the pan
     * offsets.
     */
    public final MutableState $containerSize;
    public final CoroutineScope $coroutineScope;
    /**
     * Page this handler belongs to; the target page for a swipe is computed from it.
     */
    public final int $index;
    public final PagerState $pagerState;
    public final MutableState $zoomScale;
    public final MutableState<Float> $offsetX;
    public final MutableState<Float> $offsetY;

    public ImageViewerGestureHandler(MutableState zoomScale, MutableState offsetX, MutableState offsetY, MutableState containerSize, int index, CoroutineScope coroutineScope, PagerState pagerState) {
        this.$zoomScale = zoomScale;
        this.$offsetX = offsetX;
        this.$offsetY = offsetY;
        this.$containerSize = containerSize;
        this.$index = index;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Unit invoke(Offset centroid, Offset pan, Float zoom, Float rotation) {
        float panX = ImageViewerOffsets.x(pan);
        float zoomChange = zoom;
        MutableState scale$delegate = this.$zoomScale;
        // Example: a scale of 3.5 with zoom 1.5 gives 5.25, clamped to 4; a scale of 1.2 with zoom
        // 0.5 gives 0.6, clamped to 1.
        scale$delegate.setValue(Float.valueOf(RangesKt.coerceIn(((Number) scale$delegate.getValue()).floatValue() * zoomChange, 1.0f, 4.0f)));
        MutableState<Float> offsetX = this.$offsetX;
        MutableState<Float> offsetY = this.$offsetY;
        // The exact float comparison works because coerceIn returns the bound 1.0 itself whenever
        // the product falls below it.
        if (((Number) scale$delegate.getValue()).floatValue() == 1.0f) {
            // Not zoomed: reset the pan and let a horizontal swipe move to the neighbouring page
            offsetX.setValue(0.0f);
            offsetY.setValue(0.0f);
            float x = panX;
            int index = this.$index;
            // A negative x targets the next page and a positive x the previous one; at index 0 a
            // positive x gives -1.
            int targetPage = x < 0.0f ? index + 1 : index - 1;
            // Requiring zoomChange == 1 keeps a pinch that lands at scale 1 from also turning the
            // page, and targetPage >= 0 rejects the -1 case.
            if (x != 0.0f && targetPage >= 0 && zoomChange == 1.0f) {
                ImageViewerScreenImageViewerScreenClosure1x1x2x1x1x1x1 pageAnimation = new ImageViewerScreenImageViewerScreenClosure1x1x2x1x1x1x1(scale$delegate,
                        this.$pagerState, targetPage);
                // Launch returns without waiting, so the gesture callback finishes while the page
                // change runs on the given scope.
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pageAnimation);
            }
        } else {
            // The pan delta is multiplied by the scale, so the same finger movement shifts a more
            // zoomed image further.
            float newX = offsetX.getValue().floatValue() + panX * ((Number) scale$delegate.getValue()).floatValue();
            float newY = offsetY.getValue().floatValue() + ImageViewerOffsets.y(pan) * ((Number) scale$delegate.getValue()).floatValue();
            MutableState containerSize = this.$containerSize;
            // Keep the zoomed image inside the container bounds
            float width = ImageViewerOffsets.width(containerSize.getValue());
            // Example: scale 2 and width 1000 give (2 - 1) * 1000 / 2 = 500, the half of the extra
            // width that overhangs each side.
            float maxX = (((Number) scale$delegate.getValue()).floatValue() - 1.0f) * width / 2.0f;
            float height = ImageViewerOffsets.height(containerSize.getValue());
            float maxY = (((Number) scale$delegate.getValue()).floatValue() - 1.0f) * height / 2.0f;
            offsetX.setValue(RangesKt.coerceIn(newX, -maxX, maxX));
            offsetY.setValue(RangesKt.coerceIn(newY, -maxY, maxY));
        }
        return Unit.INSTANCE;
    }
}
