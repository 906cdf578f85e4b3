/*
 * Lays out the images of a post in a Compose column. Blank urls are dropped first. The first image
 * fills the width at its own ratio, and any others share one row below it as equal squares.
 * SocialUpdateImages builds the url list once and gives ImagesColumn a callback that takes a post
 * index; ImagesColumn shifts the row's indexes by one, so every tap reports an index into that
 * list. Each ImageContainer gets its painter as a composable function, so the image is loaded
 * inside the container's content, and it is measured through
 * SocialUpdateImagesImageContainerClosure.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.max

/**
 * The images of a post: the first one large at its own ratio, the others in a row of squares
 * below it. A tap hands every image url of the post and the tapped index to [onImageClick].
 */
@Composable
fun SocialUpdateImages(
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader,
    update: SocialUpdate,
    onImageClick: ((images: List<String>, imageIndex: Int) -> Unit)?
) {
    // Blank urls are dropped before anything is indexed, so a tapped index and the url list always
    // match; a null image list counts as empty.
    val images = update.images.orEmpty().filter { it.image.isNotBlank() }
    if (images.isEmpty()) {
        // With no images nothing is composed at all, not even the column.
        return
    }
    // The urls are built once from the filtered list, so every callback hands out the same urls in
    // the same order.
    val urls = images.map { it.image }
    Column(modifier = modifier.fillMaxWidth()) {
        ImagesColumn(
            imageLoader = imageLoader,
            images = images,
            onImageClick = { index -> onImageClick?.invoke(urls, index) }
        )
    }
}

@Composable
internal fun ImagesColumn(
    imageLoader: ImageLoader,
    images: List<ImageJsonModel>,
    onImageClick: (Int) -> Unit
) {
    // SocialUpdateImages only calls this with a non-empty list; an empty list would throw on
    // images[0].
    ImageContainer(
        ratio = imageRatio(images[0]),
        onClick = { onImageClick(0) },
        painter = SocialUpdateImagesImagesColumnClosure(imageLoader, images)
    )
    // With one image the row is skipped. With three images, the row shows images 1 and 2 as its
    // own indexes 0 and 1.
    if (images.size > 1) {
        ImagesRow(
            modifier = Modifier.padding(top = 4.dp),
            imageLoader = imageLoader,
            images = images.drop(1),
            // Indexes in the row count from the second image of the post.
            onImageClick = { index -> onImageClick(index + 1) }
        )
    }
}

@Composable
internal fun ImagesRow(
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader,
    images: List<ImageJsonModel>,
    onImageClick: (Int) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each square takes weight 1f, so the squares split the width evenly once the 4 dp gaps
        // are taken out; with three squares, each gets a third of what is left after two gaps.
        images.forEachIndexed { index, image ->
            ImageContainer(
                modifier = Modifier.weight(1f),
                ratio = 1f,
                onClick = { onImageClick(index) },
                painter = SocialUpdateImagesImagesRowClosure(imageLoader, image)
            )
        }
    }
}

/**
 * One image, cropped to [ratio] when given, on a rounded grey box that takes the full width.
 */
@Composable
internal fun ImageContainer(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    ratio: Float? = null,
    imageModifier: Modifier = Modifier,
    onClick: () -> Unit,
    painter: @Composable () -> AsyncImagePainter
) {
    // The clip, grey background and click sit on the container, so the grey shows behind the image
    // and the whole rounded area responds to a tap.
    Layout(
        content = {
            Image(
                painter = painter(),
                contentDescription = null,
                contentScale = contentScale,
                modifier = imageModifier
                    .fillMaxWidth()
                    .then(if (ratio != null) Modifier.aspectRatio(ratio) else Modifier)
            )
        },
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.keyline1_minus_4dp)))
            .background(colorResource(id = R.color.grey_neutral_300))
            .clickable(onClick = onClick),
        measurePolicy = SocialUpdateImagesImageContainerClosure
    )
}

/** Width over height, at least 0.5; 4:3 when the size is unknown. */
private fun imageRatio(image: ImageJsonModel): Float =
    if (image.width != 0 && image.height != 0) {
        // A 1000x500 image gives 2.0. A 300x1000 image gives 0.3, which is raised to 0.5, so an
        // image is never shown more than twice as high as it is wide.
        max(0.5f, image.width.toFloat() / image.height)
    } else {
        // If either side is 0 the size is unknown, and the image is laid out at 4:3.
        1.33333333f
    }
