/*
 * Shows a full-screen, swipeable gallery of images from the view model's state, with zoom, a page
 * counter and a close button. The pager holds one page per image. Each page loads its image from a
 * Uri, or from a resized URL built from a String. Scale and offset are kept once, above the pager,
 * so every page reads and writes the same zoom values through its graphics layer. A double tap
 * resets them, and the close button finishes the hosting activity.
 */
package velrato.android.virtuagym.presentation.screen.imagedetail

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.extensions.SetSystemBarsColor
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun ImageViewerScreen(
    viewModel: ImageViewerViewModel,
    imageLoader: ImageLoader,
) {
    // The state is read on each recomposition, so a new image list changes both the page content
    // and the page count that the pager's lambda reads.
    val viewState: ImageViewerState = viewModel.subscribeToState()
    val images: List<Any> = viewState.images
    // Because the pager state is remembered, preselectedImageIndex only sets the first page shown
    // and does not move the pager on later recompositions.
    val state: PagerState = rememberPagerState(
        initialPage = viewState.preselectedImageIndex,
        pageCount = { viewState.images.size }
    )
    // This cast needs the screen to be hosted by ImageViewerActivity; any other context throws
    // ClassCastException.
    val context: ImageViewerActivity = LocalContext.current as ImageViewerActivity
    val scope: CoroutineScope = rememberCoroutineScope()

    // zoom
    val scale: MutableState<Float> = remember { mutableStateOf(1f) }
    // Updated by onSizeChanged on whichever page's image is laid out, and handed to the gesture
    // handler together with the scale and offsets.
    val pictureSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
    val offsetX: MutableState<Float> = remember { mutableStateOf(0f) }
    val offsetY: MutableState<Float> = remember { mutableStateOf(0f) }

    // The bars are transparent, so the black Box behind the pager shows through them.
    SetSystemBarsColor(
        R.color.transparent, R.color.transparent, true
    )
    Box(
        modifier = Modifier.background(colorResource(R.color.black))
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier.background(colorResource(R.color.transparent))
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.transparent))
                    .pointerInput(Unit) {
                        // A double tap resets the zoom to scale 1 with no offset, which restores
                        // the fitted image.
                        detectTapGestures(
                            onDoubleTap = {
                                scale.value = 1f
                                offsetX.value = 0f
                                offsetY.value = 0f
                            }
                        )
                    }
            ) {
                val image: Any = images[page]
                // Each list element must be a Uri or a String; any other type fails at the String
                // cast below.
                val imageData: Any = if (image is Uri) {
                    // Local media response
                    image
                } else {
                    // Remote entries are loaded through the 1280x1280 zoom thumbnail path rather
                    // than the raw URL.
                    imageLoader.getThumbUrl(
                        url = image as String,
                        imageQualityPath = ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280
                    )
                }
                // If loading fails, the grey warning drawable is drawn in place of the image.
                val painter: AsyncImagePainter = rememberAsyncImagePainter(
                    model = imageData,
                    error = painterResource(R.drawable.ic_warning_grey),
                )
                Image(
                    painter = painter,
                    contentDescription = "picture",
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clipToBounds()
                        .pointerInput(
                            Unit,
                            remember(page, scope, state) {
                                // This handler is remembered per page, scope and pager state, so
                                // recomposition reuses the same instance while it keeps the shared
                                // zoom states.
                                ImageViewerScreenImageViewerScreenClosure1x1x2x1x1(
                                    scale,
                                    offsetX,
                                    offsetY,
                                    pictureSize,
                                    page,
                                    scope,
                                    state
                                )
                            }
                        )
                        .onSizeChanged { pictureSize.value = it }
                        .graphicsLayer {
                            // Scale and translation are applied at draw time, and clipToBounds
                            // above keeps the enlarged image inside the page bounds.
                            scaleX = scale.value
                            scaleY = scale.value
                            translationX = offsetX.value
                            translationY = offsetY.value
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The counter is 1-based: with currentPage 2 of 7 images it reads "3/7", and with a single
        // image it stays empty.
        val progressText: String = if (images.size > 1) "${state.currentPage + 1}/${images.size}" else ""
        Spacer(Modifier.statusBarsPadding())
        // The close icon calls finish on the hosting activity rather than going through the view
        // model.
        VgTopAppBar(
            title = progressText,
            titleColorRes = R.color.white,
            iconRes = R.drawable.ic_close,
            navigationColorRes = R.color.white,
            containerColor = colorResource(R.color.transparent),
            onBackNavigationButtonClicked = context::finish
        )
    }
}
