/*
 * Draws one comment as a swipeable card with an avatar, the author's name, an optional staff
 * label, a relative time, linkified text, a like toggle, attached images and a like count.
 * CommentRow picks the swipe colour, icon and auto-reset from whether the author is the current
 * user, sends every completed swipe to onDeleteClick, and leaves the drawing to CommentRowContent.
 * CommentRowContent lays out the header and text, keeps the like state locally, and hands images
 * and the like count to ImagesAndLikes. ImagesAndLikes uses SingleImage for exactly one image and
 * MultipleImageRow otherwise, and reports image taps upward as the whole image list as strings
 * plus the tapped index.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.text.format.DateUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.interactivecards.SwipeableCard
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.composepost.components.StaffLabel
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.max

/**
 * Own and foreign comments both call onDeleteClick on a right-to-left swipe; only the colour, icon
 * and autoReset differ. The receiver must tell a delete from a report itself, for example by
 * comparing comment.userId again.
 */
@Composable
internal fun CommentRow(
    comment: Comment,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    linkColor: Color,
    deeplinkHandler: DeeplinkHandler,
    modifier: Modifier,
    currentUserId: Int,
    onLikeClick: (Comment, Boolean) -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
    onCommentClick: (Comment) -> Unit,
    onDeleteClick: (Comment) -> Unit,
) {
    // For example, userId 42 with currentUserId 42 gives the error colour, the delete icon and
    // autoReset false, so the card stays swiped away.
    val isOwnPost = comment.userId == currentUserId
    val swipeIconColor = if (isOwnPost) R.color.error else R.color.orange
    val swipeIcon = if (isOwnPost) R.drawable.ic_delete else R.drawable.ic_warning_outline
    SwipeableCard(
        modifier = Modifier.padding(bottom = keyline1()),
        backgroundColorRes = swipeIconColor,
        endIconRes = swipeIcon,
        onRightToLeftSwipeCompleted = {
            onDeleteClick(comment)
        },
        // A report leaves the comment in place, so the card slides back.
        autoReset = !isOwnPost,
    ) {
        // The caller's modifier styles this content column and not the swipe card, which only gets
        // its own bottom keyline padding.
        CommentRowContent(
            comment = comment,
            imageLoader = imageLoader,
            backgroundColor = backgroundColor,
            linkColor = linkColor,
            deeplinkHandler = deeplinkHandler,
            modifier = modifier,
            onLikeClick = onLikeClick,
            onImageClick = onImageClick,
            onCommentClick = onCommentClick,
        )
    }
}

/**
 * Has no swipe handling of its own and needs no current user id, so it can be shown outside a
 * SwipeableCard.
 */
@Composable
fun CommentRowContent(
    comment: Comment,
    imageLoader: ImageLoader,
    backgroundColor: Color,
    linkColor: Color,
    deeplinkHandler: DeeplinkHandler,
    modifier: Modifier,
    onLikeClick: (Comment, Boolean) -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
    onCommentClick: (Comment) -> Unit,
) {
    // Fixed indents for the image and like-count area below the header. They are not computed from
    // the avatar's dimen resources, so changing those resources does not move this area.
    val imagesPaddingStart = 56.dp
    val imagesPaddingEnd = 48.dp
    val isBlockedUser by lazy {
        false
    }
    Column(
        modifier = modifier.background(colorResource(id = R.color.bg_screen_primary))
    ) {
        Row {
            // Padding comes before clip so only the 32dp avatar is made round. Clickable comes
            // after clip so the touch ripple stays inside the circle.
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageLoader.getThumbUrl(
                        if (isBlockedUser) "/images/profile_pic.png" else comment.userImageId,
                        ImageQualityPath.PROFILE_PICTURE_THUMB_220_220
                    )
                ),
                contentDescription = "user_picture",
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.keyline1),
                        top = dimensionResource(id = R.dimen.label_spacing)
                    )
                    .clip(CircleShape)
                    .clickable { onCommentClick(comment) }
                    .size(32.dp)
            )
            Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.content_spacing))) {
                Row(
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.keyline1)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight with fill = false lets a long name shrink and ellipsize, so the
                    // staff label and time stay visible, while a short name does not stretch.
                    Text(
                        text = comment.userName,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .clickable { onCommentClick(comment) },
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (comment.postedByEmployee) {
                        StaffLabel(
                            backgroundColor,
                            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.label_spacing))
                        )
                    }
                    // The timestamp is stored in seconds
                    val commentTime = comment.timestamp * 1000L
                    // A zero or negative timestamp is treated as unknown and shown as "-".
                    val date = if (commentTime > 0) {
                        val now = System.currentTimeMillis()
                        val justNowCutoff = 60 * 1000L
                        // Differences of 60000 ms or less, and future timestamps where the
                        // difference is negative, show "just now". For example, a difference of
                        // 45000 gives "just now" and 90000 gives a relative string.
                        if (now - commentTime > justNowCutoff) {
                            // A minResolution of 0 allows seconds-level output, and
                            // FORMAT_ABBREV_RELATIVE asks for abbreviated units.
                            DateUtils.getRelativeTimeSpanString(
                                commentTime,
                                now,
                                0L,
                                DateUtils.FORMAT_ABBREV_RELATIVE
                            ).toString()
                        } else {
                            stringResource(id = R.string.just_now)
                        }
                    } else {
                        "-"
                    }
                    Text(
                        text = date,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.label_spacing)),
                        color = colorResource(id = R.color.fg_text_secondary),
                        style = typography.bodyMedium
                    )
                }
                Row(
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.keyline1))
                ) {
                    // The text takes all the remaining width, so the heart button stays at the end
                    // of the row.
                    LinkSupportedTextView(
                        text = if (isBlockedUser) stringResource(id = R.string.user_content_is_blocked) else comment.text,
                        modifier = Modifier.weight(1f),
                        linkColor = linkColor,
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.bodyLarge,
                        deeplinkHandler = deeplinkHandler,
                    )
                    if (!isBlockedUser) {
                        // The like state is kept locally and seeded from the comment only on first
                        // composition, so the heart flips at once on tap. Later changes to
                        // comment.liked are not picked up while this row stays composed, because
                        // remember has no key.
                        var isLiked by remember { mutableStateOf(comment.liked) }
                        val heartIcon = if (isLiked) R.drawable.ic_heart_filled else R.drawable.ic_heart_outlined
                        // Setting the minimum interactive size to Unspecified stops the IconButton
                        // from padding itself out to the standard touch-target size inside this
                        // row.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                            // The local state flips before the callback runs, so the callback gets
                            // the new value. For example, an unliked comment tapped once calls
                            // onLikeClick(comment, true). The like count below reads
                            // comment.nrLikes, so it changes only when a new comment is passed in.
                            IconButton(
                                onClick = {
                                    isLiked = !isLiked
                                    onLikeClick(comment, isLiked)
                                },
                                modifier = Modifier.align(Alignment.Top),
                            ) {
                                Icon(
                                    painter = painterResource(id = heartIcon),
                                    contentDescription = null,
                                    tint = backgroundColor,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The images and like count sit in a separate row under the header, so they can use their
        // own start indent instead of the avatar column's.
        Row(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing))
        ) {
            if (!isBlockedUser) {
                ImagesAndLikes(comment, imagesPaddingStart, imagesPaddingEnd, imageLoader, onImageClick)
            }
        }
    }
}

/**
 * The like count line is drawn even when there are no images, and the image area is drawn even
 * when there are no likes.
 */
@Composable
private fun ImagesAndLikes(
    comment: Comment,
    paddingStart: Dp,
    paddingEnd: Dp,
    imageLoader: ImageLoader,
    onImageClick: (List<String>, Int) -> Unit,
) {
    Column {
        // A null list draws no image area. A list of size 1 goes to SingleImage. Any other size,
        // including an empty list, goes to MultipleImageRow, and an empty list gives an empty row.
        comment.images?.let { images ->
            if (images.size == 1) {
                SingleImage(
                    image = images[0],
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .padding(start = paddingStart, end = paddingEnd)
                        .padding(vertical = dimensionResource(id = R.dimen.label_spacing))
                ) {
                    // The tapped ImageJsonModel passed by SingleImage is ignored. The index is
                    // always 0, because the list holds just this one image.
                    onImageClick(images.map { it.toString() }, 0)
                }
            } else {
                // Only paddingStart is passed and it is applied to the first item alone, so later
                // images can scroll across the full width of the row.
                MultipleImageRow(
                    images,
                    imageLoader,
                    Modifier.padding(vertical = dimensionResource(id = R.dimen.label_spacing)),
                    paddingStart,
                    onImageClicked = { index ->
                        onImageClick(images.map { image -> image.toString() }, index)
                    }
                )
            }
        }
        val likeCount = comment.nrLikes
        // A count of zero or less hides the line. The count chooses the plural form and also fills
        // the format argument, so 1 uses the singular form and 3 the plural one.
        if (likeCount > 0) {
            Row(
                modifier = Modifier
                    .padding(start = paddingStart, end = paddingEnd)
            ) {
                Text(
                    text = pluralStringResource(
                        R.plurals.likes_amount,
                        likeCount,
                        likeCount
                    ),
                    color = colorResource(id = R.color.fg_text_secondary),
                    style = typography.bodySmall.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
fun MultipleImageRow(
    images: List<ImageJsonModel>,
    imageLoader: ImageLoader,
    modifier: Modifier,
    paddingStart: Dp,
    onImageClicked: (Int) -> Unit
) {
    // Remembering the list state keeps the horizontal scroll position across recompositions.
    val state = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(color = colorResource(id = R.color.bg_screen_primary)),
        state = state
    ) {
        // Items get no fixed size, so each image is laid out at the size its loaded painter
        // reports.
        itemsIndexed(images) { index, image ->
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageLoader.getThumbUrl(
                        image.image,
                        ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = if (index == 0) paddingStart else 0.dp)
                    .clickable { onImageClicked(index) }
            )
        }
    }
}

/**
 * The box always fills the width, and its height follows the image's aspect ratio, so space is
 * reserved before the image loads.
 */
@Composable
fun SingleImage(
    image: ImageJsonModel,
    imageLoader: ImageLoader,
    modifier: Modifier,
    onImageClicked: (ImageJsonModel) -> Unit
) {
    // The ratio is width divided by height in floats, with a floor of 0.5. For example, 400x1200
    // gives 0.33, raised to 0.5 so the height is twice the width, and 1600x900 gives 1.78. If
    // either side is 0, the ratio falls back to 4:3.
    val imageRatio: Float = if (image.width != 0 && image.height != 0) {
        max(
            0.5f,
            image.width.toFloat() / image.height
        )
    } else {
        1.33333333f
    }
    // Clip comes before clickable so the ripple has rounded corners. The grey background shows
    // while the image loads and behind the error icon.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.keyline1)))
            .clickable { onImageClicked(image) }
            .background(colorResource(id = R.color.grey_neutral_300)),
        contentAlignment = Alignment.Center,
    ) {
        // Crop fills the box at the computed ratio and cuts off whatever overflows. If loading
        // fails, the warning drawable is shown instead.
        Image(
            painter = rememberAsyncImagePainter(
                model = imageLoader.getThumbUrl(
                    image.image,
                    ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280
                ),
                error = painterResource(id = R.drawable.ic_warning_grey)
            ),
            contentDescription = stringResource(id = R.string.add_images),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(imageRatio),
            contentScale = ContentScale.Crop
        )
    }
}
