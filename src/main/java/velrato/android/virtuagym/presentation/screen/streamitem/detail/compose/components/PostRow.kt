/*
 * Renders one social post as a Compose column: an author header, the post body, then a like and
 * comment footer. PostRow is the entry point. It checks whether the author is blocked; if so, it
 * shows a fixed text and no footer, and otherwise it hands the body to PostContent. PostContent
 * draws the message with an optional deeplink. It then picks at most one body variant in a fixed
 * priority (activity previews, then images with a video thumbnail, then a detail image row, then
 * detail text) and appends a poll when the media holds one. Callbacks pass down unchanged from
 * PostRow, and each composable keeps only its own remembered state.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.net.Uri
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.composepost.components.StaffLabel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit

/**
 * Lists an update's activity previews as rounded rows. Each row shows a thumbnail, the activity
 * name and either a set count or a duration. At most three rows are shown unless showAll is true,
 * and a summary row counts the ones left out.
 */
@Suppress("LongMethod")
@Composable
fun ActivityPreviewRows(
    modifier: Modifier = Modifier,
    activityPreviews: List<ActivityPreview>,
    durationFormatter: DurationFormatter,
    userDetails: UserDetails,
    imageLoader: ImageLoader,
    showAll: Boolean
) {
    // With showAll, Int.MAX_VALUE makes take() return every item and makes more negative, since
    // total can never exceed Int.MAX_VALUE and the subtraction cannot overflow. For example, 5
    // previews with showAll false give 3 rows and more = 2.
    val maxItems = if (showAll) Int.MAX_VALUE else 3
    // Zero or one preview counts as single, so a lone activity gets the larger 64dp thumbnail with
    // a background, while two or more use 40dp thumbs. The choice is made once and applies to
    // every row.
    val singleImage = (activityPreviews.size <= 1)

    // Putting background after clip keeps the fill inside the rounded corners, where it shows
    // behind the thumbnail, for example while it loads.
    val modifierSingleImage = Modifier
        .size(64.dp)
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
        .background(color = colorResource(id = R.color.bg_screen_primary))

    val modifierRegularImage = Modifier
        .size(40.dp)
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))

    val thumbModifier = if (singleImage) {
        modifierSingleImage
    } else {
        modifierRegularImage
    }

    val total = activityPreviews.size
    val more = total - maxItems

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        activityPreviews.take(maxItems).forEach { activityPreview ->
            val target = when (userDetails.avatarType) {
                AvatarType.FEMALE -> if (!activityPreview.thumb_female.isNullOrBlank()) {
                    activityPreview.thumb_female
                } else {
                    activityPreview.thumb
                }
                else -> activityPreview.thumb
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
                    .background(color = colorResource(id = R.color.bg_screen_secondary))
                    .padding(dimensionResource(id = R.dimen.content_spacing)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The thumbnail URL is requested at the 180x180 quality path. A failed load draws
                // the default activity drawable instead.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageLoader.getThumbUrl(target, ImageQualityPath.ACTIVITY_THUMB_180_180),
                        error = painterResource(id = R.drawable.ic_activity_default)
                    ),
                    contentDescription = "activity_thumb",
                    modifier = thumbModifier,
                    contentScale = ContentScale.Crop
                )

                // align(CenterVertically) centres the name and summary block against the
                // thumbnail, overriding the Row's Top alignment for this child only.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.keyline1_minus_4dp),
                            end = dimensionResource(id = R.dimen.keyline1)
                        )
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = activityPreview.name ?: "",
                            color = colorResource(id = R.color.fg_text_primary),
                            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Any type other than "cardio" is summarised by a set count taken from reps.
                    // "cardio" is summarised by its duration.
                    val isCardio = activityPreview.type != "cardio"
                    val metaDescription = if (isCardio) {
                        // Example: reps "12,10,8," splits into "12", "10", "8", "" and the
                        // trailing empty entry is dropped, giving 3 sets. An empty reps string
                        // gives 0 sets.
                        val splitted = activityPreview.reps.split(",".toRegex())

                        // trailing empty entries do not count as sets
                        val setList = splitted.dropLastWhile { it.isEmpty() }
                        val totalSets = setList.toTypedArray().size

                        // totalSets serves both as the plural quantity and as the format argument.
                        pluralStringResource(id = R.plurals.sets, totalSets, totalSets)
                    } else {
                        // The duration field is read as seconds and formatted in the VERY_SHORT
                        // style, down to seconds.
                        val d = Duration(activityPreview.duration, TimeUnit.SECONDS)
                        durationFormatter.format(
                            duration = d,
                            format = DurationFormatter.DurationFormat.VERY_SHORT,
                            smallestUnit = TimeUnit.SECONDS
                        )
                    }

                    // When the summary comes back blank, the secondary line is left out and the
                    // row shows only the name.
                    if (metaDescription.isNotBlank()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = metaDescription,
                                color = colorResource(id = R.color.fg_text_secondary),
                                style = typography.bodySmall,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }

            // A spacer follows every row, including the last, so the summary row below gets the
            // same label spacing.
            Spacer(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.label_spacing))
            )
        }

        // Shown only when previews were cut off. With 4 previews and showAll false, more is 1 and
        // the text uses the and_x_other_exercises plural with quantity 1.
        if (more > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
                    .background(color = colorResource(id = R.color.bg_screen_secondary)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.content_spacing)),
                    text = pluralStringResource(id = R.plurals.and_x_other_exercises, more, more),
                    color = colorResource(id = R.color.fg_text_primary),
                    style = typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Shows an 80dp detail image beside a box of the same height holding the detail title and optional
 * detail text. Whether the image gets a tinted backdrop depends on whether appLink starts with
 * "challenge/".
 */
@Suppress("LongMethod")
@Composable
fun DetailImageRow(
    socialUpdate: SocialUpdate,
    imageLoader: ImageLoader,
    textColor: Color
) {
    Spacer(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp))
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One size is shared by the image and the text box so the two line up.
        val squareSize = 80.dp

        // challenge posts show the detail image as is
        if (socialUpdate.appLink!!.startsWith("challenge/")) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageLoader.getThumbUrl(socialUpdate.detailImage, ImageQualityPath.ACTIVITY_THUMB_180_180),
                    error = painterResource(id = R.drawable.ic_activity_default)
                ),
                contentDescription = "detail_image",
                modifier = Modifier
                    .size(squareSize)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing))),
                contentScale = ContentScale.Crop
            )
        } else {
            // other detail images get a tinted backdrop once they are loaded
            Box(
                modifier = Modifier
                    .size(squareSize)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing))),
                contentAlignment = Alignment.Center
            ) {
                // This flag starts false and turns true only from the loader's onSuccess, so a
                // failed load that shows the fallback drawable never gets the tint. It resets only
                // when this Box leaves composition.
                var strengthColorVisible by remember { mutableStateOf(false) }

                // zIndex 1 here and 0 on the Surface draw the tint behind the picture, so it shows
                // only through transparent parts of the loaded image.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageLoader.getThumbUrl(socialUpdate.detailImage, ImageQualityPath.ACTIVITY_THUMB_180_180),
                        error = painterResource(id = R.drawable.ic_activity_default),
                        onSuccess = { strengthColorVisible = true }
                    ),
                    contentDescription = "achievement_thumb",
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1f),
                    contentScale = ContentScale.Crop
                )

                if (strengthColorVisible) {
                    // Fills the whole 80dp box with textColor at 20% alpha.
                    Surface(
                        color = textColor,
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(0.20f)
                            .zIndex(0f),
                        content = {}
                    )
                }
            }
        }

        // Fixing the height to squareSize keeps the text box level with the image, so long detail
        // text cannot make the row taller.
        Column(
            modifier = Modifier
                .height(squareSize)
                .padding(start = dimensionResource(id = R.dimen.content_spacing))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
                .background(color = colorResource(id = R.color.bg_screen_secondary))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.keyline1_minus_4dp),
                    vertical = dimensionResource(id = R.dimen.content_spacing)
                )
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = socialUpdate.detailTitle ?: "",
                    color = colorResource(id = R.color.fg_text_primary),
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Null or blank detail text leaves only the title, which the Column's Center
            // arrangement keeps vertically centred.
            if (!socialUpdate.detailText.isNullOrBlank()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = socialUpdate.detailText!!,
                        color = colorResource(id = R.color.fg_text_secondary),
                        style = typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Shows a string in small quaternary-coloured text inside a rounded card inset by keyline1 on both
 * sides. Callers add any top spacing through modifier.
 */
@Composable
fun DetailTextMessage(
    modifier: Modifier = Modifier,
    content: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
            .background(color = colorResource(id = R.color.bg_screen_secondary)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.keyline1_minus_4dp),
                vertical = dimensionResource(id = R.dimen.keyline1)
            ),
            text = content,
            color = colorResource(id = R.color.fg_text_quaternary),
            style = typography.bodySmall
        )
    }
}

/**
 * Draws the like control and, depending on isExpanded, either the caller's text as a share label
 * or the comment control. It keeps no post state. Taps only report through onLike, onShare and
 * onCommentClick, and the icons reflect socialUpdate exactly as it is passed in.
 */
@Composable
private fun Footer(
    fieldColor: Color,
    socialUpdate: SocialUpdate,
    isExpanded: Boolean,
    text: String,
    onCommentClick: () -> Unit,
    onShare: ((socialUpdate: SocialUpdate) -> Unit)?,
    onLike: (updateId: Int, isLiked: Boolean) -> Unit
) {
    val iconSize = 24.dp
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.keyline1),
            top = dimensionResource(id = R.dimen.keyline1_minus_4dp),
            end = dimensionResource(id = R.dimen.keyline1)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Press state from this source dims the like row: alpha animates to 0.5 while pressed and
        // back to 1 on release. The same source goes to clickableWithClickGuard so its presses are
        // observed here.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val alpha = animateFloatAsState(
            if (isPressed) 0.5f else 1f,
            label = ""
        )

        // A filled heart means the current user liked the update; otherwise the heart is outlined.
        // userLiked is a plain Boolean, so the two branches cover every case.
        val resource = when (socialUpdate.userLiked) {
            true -> R.drawable.ic_heart_filled
            false -> R.drawable.ic_heart_outlined
        }

        // -- Icon & Count Likes
        Row(
            modifier = Modifier
                .alpha(alpha.value)
                .clickableWithClickGuard(
                    interactionSource = interactionSource,
                    onClick = {
                        onLike.invoke(socialUpdate.remoteId, !socialUpdate.userLiked)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = resource),
                contentDescription = null,
                tint = fieldColor
            )

            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.label_spacing))
                    .align(Alignment.CenterVertically),
                text = socialUpdate.nrLikes.toString(),
                color = colorResource(id = R.color.fg_text_secondary),
                style = typography.bodyMedium
            )
        }

        // In the expanded view, the share label takes the place of the comment control.
        val isCommentSectionVisible = isExpanded
        if (isCommentSectionVisible) {
            // weight(1f) lets the label take the rest of the row and TextAlign.End pushes it to
            // the right edge. It is clickable only when text is non-blank, and a null onShare
            // makes the tap do nothing.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(id = R.dimen.content_spacing))
                    .clickable(
                        enabled = text.isNotBlank(),
                        onClick = { onShare?.invoke(socialUpdate) }
                    ),
                text = text,
                color = colorResource(id = R.color.fg_text_secondary),
                style = typography.bodyMedium,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        } else {
            // Collapsed posts show the comment control only when commenting is allowed; otherwise
            // the footer holds just the like control.
            if (socialUpdate.isCommentingAllowed) {
                // This is a separate interaction source from the like row's, so pressing one
                // control does not dim the other. With indication = null below, this fade is the
                // only press feedback.
                val interactionSource = remember { MutableInteractionSource() }
                val isPressed by interactionSource.collectIsPressedAsState()
                val alpha = animateFloatAsState(
                    if (isPressed) 0.5f else 1f,
                    label = ""
                )

                // -- Icon & Count Comments
                Row(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.keyline1))
                        .alpha(alpha.value)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onCommentClick() }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_chat),
                        contentDescription = null,
                        tint = fieldColor
                    )

                    Text(
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.label_spacing))
                            .align(Alignment.CenterVertically),
                        text = socialUpdate.nrComments.toString(),
                        color = colorResource(id = R.color.fg_text_secondary),
                        style = typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Draws the body of a post whose author is not blocked. The message comes first. Then at most one
 * group follows: activity previews; images with a video thumbnail; a detail image row; or detail
 * text. A poll comes last when the media holds one.
 */
@Composable
private fun PostContent(
    socialUpdate: SocialUpdate,
    fieldColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    userDetails: UserDetails,
    imageLoader: ImageLoader,
    pollApiRepository: PollApiRepository,
    isExpanded: Boolean,
    onImageClick: ((images: List<String>, imageIndex: Int) -> Unit)?,
    onVideoThumbClick: () -> Unit,
    vimeoMetaData: VimeoApiRepository.VimeoMetaData?,
    onVimeoThumbClick: (videoId: String) -> Unit,
    textColor: Color,
    dateFormatter: DateFormatter,
    triggerConfirmationMessage: (message: String) -> Unit,
    onLinkClick: () -> Unit
) {
    // False when images is null, empty, or holds only blank image strings, because a null
    // safe-call result compared with true is false.
    val availableImages = socialUpdate.images?.any { it.image.isNotBlank() } == true
    val hasMessage = socialUpdate.message.isNotEmpty()

    if (hasMessage) {
        var message = socialUpdate.message
        var appLinkMap: Map<String, Uri>? = null
        val highlightMsgLink = socialUpdate.highlightedMsgAppLink
        // A highlighted app link is used only when it is non-blank and DeeplinkHandler accepts the
        // parsed Uri. An unsupported link is dropped and the message stays unchanged.
        if (highlightMsgLink.isNullOrBlank().not()) {
            val highlightLinkUri = Uri.parse(highlightMsgLink)
            val isSupportedDeeplink = DeeplinkHandler.isSupportedDeeplink(highlightLinkUri)

            if (isSupportedDeeplink) {
                val highlightMessageText = socialUpdate.highlightedMsgText
                // With a non-blank highlight text, that text is mapped to the Uri so
                // LinkSupportedTextView can make it a link. Without it, the raw link is appended
                // after a space so it still appears.
                if (highlightMessageText.isNullOrBlank().not()) {
                    appLinkMap = mapOf(socialUpdate.highlightedMsgText!! to Uri.parse(highlightMsgLink))
                } else {
                    message = "$message $highlightMsgLink"
                }
            }
        }

        LinkSupportedTextView(
            text = message,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
            links = appLinkMap,
            linkColor = fieldColor,
            style = typography.bodyLarge,
            onClick = onLinkClick,
            deeplinkHandler = deeplinkHandler,
            color = colorResource(id = R.color.fg_text_primary)
        )
    }

    val hasActivivityPreviews = socialUpdate.hasActivivityPreviews()
    // Activity previews take precedence: when present, no images, video, detail image or detail
    // text are drawn. showAll follows isExpanded, so a collapsed post shows at most three
    // previews.
    if (hasActivivityPreviews) {
        Spacer(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp))
        )

        ActivityPreviewRows(
            activityPreviews = socialUpdate.activityPreviews,
            durationFormatter = durationFormatter,
            userDetails = userDetails,
            imageLoader = imageLoader,
            showAll = isExpanded
        )
    } else {
        // Images and a video thumbnail can both appear in this branch. The detail image and detail
        // text are considered only when there are no usable images and neither video check passes.
        if (availableImages || socialUpdate.hasVimeoVideo() || socialUpdate.hasYouTubeVideo()) {
            if (availableImages) {
                SocialUpdateImages(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp)),
                    imageLoader = imageLoader,
                    update = socialUpdate,
                    onImageClick = onImageClick
                )
            }

            // A non-blank YouTube id wins over a Vimeo video, so at most one thumbnail is drawn.
            // Its URL is built from the video id on YouTube's image host.
            if (socialUpdate.youtubeVideoId.isNotBlank()) {
                val url = "https://img.youtube.com/vi/${socialUpdate.youtubeVideoId}/0.jpg"
                VideoThumbnail(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp)),
                    url = url,
                    playIcon = R.drawable.youtube_play_button,
                    placeholder = R.drawable.ic_warning_grey,
                    onClick = { onVideoThumbClick() }
                )
            } else if (socialUpdate.hasVimeoVideo()) {
                // Vimeo thumbnails come from a public thumbnail service keyed by the Vimeo id.
                val url = "https://vumbnail.com/${socialUpdate.vimeoVideoId}.jpg"
                VideoThumbnail(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp)),
                    url = url,
                    playIcon = R.drawable.vimeo_round_play_button,
                    placeholder = R.drawable.vimeo_default_thumb,
                    onClick = { vimeoMetaData?.let { onVimeoThumbClick.invoke(it.videoUrl) } }
                )
            }
        } else if (socialUpdate.hasDetailImage()) {
            DetailImageRow(socialUpdate, imageLoader, textColor)
        } else if (socialUpdate.hasDetailText()) {
            DetailTextMessage(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp)),
                content = socialUpdate.detailText!!
            )
        }
    }

    // Only the first media entry whose type is "poll" is rendered; other entries are ignored here.
    if (!socialUpdate.media.isNullOrEmpty()) {
        val updateMedia = socialUpdate.media?.firstOrNull { it.type == "poll" }
        if (updateMedia != null) {
            // Both flags compare a poll timestamp, read as seconds, against the current time just
            // once. remember has no keys, so neither flag is recomputed while this stays composed,
            // even after the time passes or updateMedia changes.
            val isPollEnded = remember {
                Timestamp(updateMedia.timestampResultsVisible.toLong(), TimeUnit.SECONDS)
                    .isBefore(Timestamp.Factory.now())
            }

            val isPollResultVisibleOrPollEnded = remember {
                Timestamp(updateMedia.timestampEnd.toLong(), TimeUnit.SECONDS).isBefore(Timestamp.Factory.now())
            }

            // The view model is created once per composition slot. It is seeded with the poll, the
            // server's voted list as localVotes, and an in-progress flag built from the two
            // timestamp checks and any existing votes. Later changes to updateMedia do not reach
            // it unless the slot is recreated.
            val pollViewModel = remember {
                PollViewModel(
                    initialState = PollState.INITIAL.copy(
                        poll = updateMedia,
                        localVotes = updateMedia.voted,
                        isSubmitInProgress = isPollEnded &&
                            (updateMedia.voted.isNotEmpty() || isPollResultVisibleOrPollEnded)
                    ),
                    pollApiRepository = pollApiRepository
                )
            }
            // The poll gets keyline1 padding on all sides. textColor is passed as the unselected
            // background and fieldColor as the selected colour.
            PollRow(
                viewModel = pollViewModel,
                modifier = Modifier
                    .padding(
                        dimensionResource(id = R.dimen.keyline1)
                    ),
                unselectedBackgroundColor = textColor,
                selectedColor = fieldColor,
                dateFormatter = dateFormatter,
                triggerConfirmationMessage = triggerConfirmationMessage
            )
        }
    }
}

/**
 * Shows a full-width 200dp cropped thumbnail with a 48dp play icon centred on top. The whole
 * rounded box is the click target.
 */
@Composable
private fun VideoThumbnail(
    modifier: Modifier,
    url: String,
    @DrawableRes playIcon: Int,
    @DrawableRes placeholder: Int,
    onClick: () -> Unit
) {
    // clickable comes after clip, so the press effect stays inside the rounded corners. The grey
    // background shows while the image loads, and a failed load shows placeholder.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.content_spacing)))
            .clickable { onClick() }
            .background(color = colorResource(id = R.color.grey_neutral_300)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                model = url,
                error = painterResource(id = placeholder)
            ),
            contentDescription = "video_thumbnail",
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentScale = ContentScale.Crop
        )

        Image(
            painter = painterResource(id = playIcon),
            contentDescription = "play_button",
            modifier = Modifier.size(48.dp)
        )
    }
}

/**
 * Turns a millisecond epoch time into a post age label. A value of zero or below gives "-".
 * Anything at most one minute old, including times in the future, gives the just_now string. Older
 * times get an abbreviated relative span from DateUtils.
 */
@Suppress("MagicNumber")
@Composable
private fun getPostTimeText(ts: Long): String {
    // 60_000 ms is one minute. For example, a post 45 s old gives just_now and one 90 s old gives
    // a relative span.
    val elapsedTime = 60_000L
    val now = System.currentTimeMillis() // in millis
    // in last 1 min show Just now
    return when {
        ts > 0 -> if (now - ts > elapsedTime) {
            val flag = DateUtils.FORMAT_ABBREV_ALL
            // A minResolution of 0 sets no floor on the unit DateUtils may use, and
            // FORMAT_ABBREV_ALL shortens the unit names.
            DateUtils.getRelativeTimeSpanString(ts, now, 0L, flag).toString()
        } else {
            stringResource(R.string.just_now)
        }
        else -> "-"
    }
}

/**
 * Lays out a full post: author header, body and footer. It decides whether the author is blocked
 * and adapts its nullable callbacks for Footer.
 */
@Suppress("LongMethod", "LongParameterList", "ModifierReused")
@Composable
fun PostRow(
    modifier: Modifier = Modifier,
    socialUpdate: SocialUpdate,
    imageLoader: ImageLoader,
    fieldColor: Color,
    textColor: Color,
    deeplinkHandler: DeeplinkHandler,
    pollApiRepository: PollApiRepository,
    text: String = "",
    isExpanded: Boolean = false,
    isPinned: Boolean = false,
    vimeoMetaData: VimeoApiRepository.VimeoMetaData? = null,
    onVideoThumbClick: () -> Unit = {},
    onVimeoThumbClick: (videoId: String) -> Unit = {},
    durationFormatter: DurationFormatter,
    userDetails: UserDetails,
    dateFormatter: DateFormatter,
    onImageClick: ((images: List<String>, imageIndex: Int) -> Unit)?,
    onUserClick: ((userId: Int) -> Unit)?,
    onCommentClick: (() -> Unit)? = null,
    onLike: ((updateId: Int, isLiked: Boolean) -> Unit)?,
    onShare: ((socialUpdate: SocialUpdate) -> Unit)? = null,
    triggerConfirmationMessage: (message: String) -> Unit,
    onLinkClick: () -> Unit = {}
) {
    // lazy defers the check until first read. Any non-blank authorNotAccessible marks the author
    // as blocked, which swaps in a generic avatar path, replaces the body with the blocked text
    // and removes the footer.
    val isBlockedAuthor by lazy { !socialUpdate.authorNotAccessible.isNullOrBlank() }
    // The whole post reports taps to onLinkClick, the same callback PostContent uses for link
    // taps. The bottom padding comes after clickable, so it stays inside the touch area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.bg_screen_primary))
            .clickable { onLinkClick() }
            .padding(bottom = keyline1Minus4Dp()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // -- User Information
        Row(
            modifier = Modifier
                .padding(horizontal = keyline1())
                .padding(top = keyline1())
                .thenIf(onUserClick != null) {
                    // The header gets this click handler through thenIf, conditioned on
                    // onUserClick being non-null, and it reports socialUpdate.userId.
                    clickable { onUserClick?.invoke(socialUpdate.userId) }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Blocked authors get a fixed profile image path instead of userAvatar. Both are
            // requested at the 220x220 profile thumbnail quality.
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageLoader.getThumbUrl(
                        if (isBlockedAuthor) "/images/profile_pic.png" else socialUpdate.userAvatar,
                        ImageQualityPath.PROFILE_PICTURE_THUMB_220_220
                    )
                ),
                contentDescription = "user_picture",
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.label_spacing),
                        end = dimensionResource(id = R.dimen.keyline1_minus_4dp)
                    )
                    .clip(CircleShape)
                    .size(40.dp)
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight with fill = false lets a long name shrink and ellipsize to leave room
                    // for the staff label, without stretching a short name.
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = socialUpdate.userDisplayname,
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (socialUpdate.isPostedByEmployee) StaffLabel(
                        fieldColor,
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.label_spacing))
                    )
                }

                // -- Timestamp
                Text(
                    text = getPostTimeText(socialUpdate.timestamp * 1000L),
                    color = colorResource(id = R.color.fg_text_secondary),
                    style = typography.bodyMedium
                )
            }

            if (isPinned) {
                Icon(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.label_spacing))
                        .padding(end = dimensionResource(id = R.dimen.content_spacing))
                        .size(20.dp),
                    painter = painterResource(id = R.drawable.ic_pin),
                    contentDescription = "pin",
                    tint = fieldColor
                )
            }
        }

        // -- Content (Message, Image, Video)
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.keyline1_minus_4dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The blocked text replaces PostContent entirely, so neither the message nor any
                // poll is composed.
                if (isBlockedAuthor) {
                    Text(
                        text = stringResource(R.string.user_content_is_blocked),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
                        color = colorResource(id = R.color.fg_text_primary),
                        style = typography.bodyLarge
                    )
                } else {
                    PostContent(
                        socialUpdate = socialUpdate,
                        fieldColor = fieldColor,
                        deeplinkHandler = deeplinkHandler,
                        durationFormatter = durationFormatter,
                        userDetails = userDetails,
                        imageLoader = imageLoader,
                        pollApiRepository = pollApiRepository,
                        isExpanded = isExpanded,
                        vimeoMetaData = vimeoMetaData,
                        onVideoThumbClick = onVideoThumbClick,
                        onVimeoThumbClick = onVimeoThumbClick,
                        textColor = textColor,
                        dateFormatter = dateFormatter,
                        triggerConfirmationMessage = triggerConfirmationMessage,
                        onLinkClick = onLinkClick,
                        onImageClick = onImageClick
                    )
                }
            }
        }

        // -- Footer (Heart, Comment)
        if (!isBlockedAuthor) {
            // The nullable onCommentClick and onLike are wrapped in lambdas that do nothing when
            // null, because Footer takes non-null callbacks. onShare is passed as is, since Footer
            // accepts it as nullable.
            Footer(
                fieldColor = fieldColor,
                socialUpdate = socialUpdate,
                isExpanded = isExpanded,
                text = text,
                onCommentClick = { onCommentClick?.invoke() },
                onShare = onShare,
                onLike = { updateId, isLiked -> onLike?.invoke(updateId, isLiked) }
            )
        }
    }
}
