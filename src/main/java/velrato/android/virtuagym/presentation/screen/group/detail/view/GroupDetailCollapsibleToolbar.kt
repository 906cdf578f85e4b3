/*
 * Draws the collapsing header of the group detail screen from the view model's state. It renders a
 * darkened cover image, a white rounded strip, the group avatar and a top bar with back, title and
 * overflow controls. The cover image falls back to the avatar image, and the avatar falls back to
 * a placeholder drawable. The top bar reads the scaffold's toolbar progress on each composition to
 * decide whether the group name is shown.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Emits several sibling layers into the caller's scope rather than one root, so how they stack
 * depends on the parent layout.
 */
@Composable
fun GroupDetailCollapsibleToolbar(
    imageLoader: ImageLoader,
    scaffoldState: CollapsingToolbarScaffoldState,
    viewModel: GroupDetailViewModel,
    activity: GroupDetailActivity,
    modifier: Modifier,
) {
    val state: GroupDetailState = viewModel.subscribeToState()
    // Until the state holds a group nothing at all is emitted, because every layer below reads
    // fields of that group.
    val group = state.group ?: return

    // Kept as a plain value because it is used twice: as the cover image source and in the blank
    // check that turns on the blur.
    val headerImageUrl = imageLoader.getThumbUrl(group.headerImage, ImageQualityPath.USER_PROFILE_COVER_THUMB_1000_250)

    // Built before the cover painter because it serves two roles. It is the avatar image below and
    // also the cover's error fallback.
    val avatarPainter = rememberAsyncImagePainter(
        model = imageLoader.getThumbUrl(group.avatar, ImageQualityPath.GROUP_CARD_485_485),
        placeholder = painterResource(R.drawable.placeholder_group),
        error = painterResource(R.drawable.placeholder_group),
    )

    // If the cover URL fails to load, the avatar painter is drawn in its place, cropped to fill
    // the header area.
    val painter = rememberAsyncImagePainter(
        model = headerImageUrl,
        placeholder = painterResource(R.drawable.placeholder_group),
        error = avatarPainter,
    )

    // group header image, set slightly taller for overlap header image
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(188.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // without a header image the blurred avatar is shown instead
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .let { if (headerImageUrl.isBlank()) it.blur(15.dp, 15.dp) else it },
            contentScale = ContentScale.Crop,
        )

        // background overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black_fourty_percent_alpha)),
        )
    }

    // Unlike the cover box, this layer and the avatar take the caller's modifier, so any
    // constraints the caller passes apply to both.
    Box(
        modifier = modifier
            .padding(top = 164.dp) // 188.dp for header, -24.dp for header rounded corner overlap with content scrollable
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // rounded corner header - top
        RoundedCornerHeader(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .size(24.dp),
            color = Color.White,
        )
    }

    // group avatar
    Image(
        painter = avatarPainter,
        contentDescription = null,
        modifier = modifier
            .background(Color.Transparent)
            .padding(horizontal = dimensionResource(R.dimen.keyline1))
            .padding(
                top = 96.dp,
                bottom = dimensionResource(R.dimen.content_spacing),
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.content_spacing)))
            .border(
                width = 2.dp,
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(R.dimen.content_spacing)),
            )
            .size(80.dp),
        contentScale = ContentScale.Crop,
    )

    // Emitted last, so in a stacking parent it draws above the cover and avatar. The status bar
    // padding keeps its buttons out from under the system bar.
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Back navigation is delegated to the activity rather than handled by the view model.
        IconButton(onClick = { activity.onBackPressedAction() }) { ArrowBackIcon() }

        // The title appears only while the toolbar progress is below 0.25. For example, 0.1 shows
        // the name and 0.5 hides it. With weight 1f the name fills the space between the buttons
        // and ellipsizes if too long; when hidden, SpaceBetween pushes the two end slots apart.
        if (scaffoldState.toolbarState.progress < 0.25f) {
            Text(
                text = group.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.keyline1))
                    .align(Alignment.CenterVertically),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }

        // Only joined, non-pending members get the overflow menu. Otherwise a 24dp spacer fills
        // the end slot in its place.
        if (group.isJoinedAndNotPending()) {
            IconButton(onClick = GroupDetailActions(viewModel, 0)) { MoreOverflowIcon() }
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Fills its canvas with one rounded rectangle whose corner radius equals the canvas height. A 24dp
 * tall strip, as used above, gets 24dp corners.
 */
@Composable
fun RoundedCornerHeader(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier.fillMaxWidth()) {
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(size.height),
        )
    }
}
