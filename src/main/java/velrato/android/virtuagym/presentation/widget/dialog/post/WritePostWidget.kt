/*
 * Renders a compact post composer row: the user's round profile thumbnail, then a pill-shaped card
 * with placeholder text that opens post writing when tapped. The image URL is turned into a
 * thumbnail URL by the supplied ImageLoader and loaded asynchronously with Coil, with a neutral
 * avatar drawable shown while loading or on failure. Taps go to three optional callbacks: the
 * avatar, the whole card, and a trailing icon button that appears only when showIconButton is
 * true. The widget keeps no state of its own; the caller supplies every behaviour and resource id.
 */
package velrato.android.virtuagym.presentation.widget.dialog.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun WritePostWidget(
    modifier: Modifier = Modifier,
    imageUrl: String,
    imageLoader: ImageLoader,
    iconTint: Color,
    placeholderTextResId: Int,
    iconResId: Int = R.drawable.ic_image_add,
    showIconButton: Boolean,
    onProfileImageClick: (() -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    onWritePostClick: (() -> Unit)?,
) {

    // Asks the loader for the 220x220 profile-picture thumbnail variant of imageUrl rather than
    // loading the full-size image into a 40dp slot.
    val image = imageLoader.getThumbUrl(
        imageUrl,
        ImageQualityPath.PROFILE_PICTURE_THUMB_220_220,
    )
    // Fallback avatar used as the error image, so a failed or unreachable URL still shows a
    // neutral face instead of an empty circle.
    val painter = painterResource(velrato.android.virtuagym.pro.huxsport.R.drawable.ic_gender_neutral)
    // The painter is remembered across recompositions. It shows the placeholder until the
    // thumbnail arrives and crops the result to fill the square.
    val imagePainter = rememberAsyncImagePainter(
        model = image,
        placeholder = painterResource(velrato.android.virtuagym.pro.huxsport.R.drawable.ic_gender_neutral),
        error = painter,
        contentScale = ContentScale.Crop,
    )
    Row(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The tint is Unspecified so the photo keeps its own colours. The click is enabled only
        // when onProfileImageClick is non-null, so a null callback gives no ripple or click
        // feedback.
        Icon(
            painter = imagePainter,
            contentDescription = "profile_photo_action",
            modifier = Modifier
                .size(40.dp)
                .aspectRatio(1f)
                .clip(CircleShape)
                .clickable(enabled = onProfileImageClick != null) { onProfileImageClick?.invoke() },
            tint = Color.Unspecified
        )


        // CircleShape on a 40dp-high card gives fully rounded ends. fillMaxWidth takes the rest of
        // the outer row after the avatar.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(id = R.dimen.keyline1_minus_4dp))
                .height(40.dp)
                .background(color = colorResource(id = R.color.bg_screen_primary)),
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.bg_screen_primary)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(id = R.dimen.card_elevation)),
        ) {
            // clickable is applied before the paddings, so the touch area covers the whole card,
            // including the padded edges. A null onWritePostClick makes a tap do nothing.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onWritePostClick?.invoke() }
                    .padding(end = dimensionResource(id = R.dimen.label_spacing))
                    .padding(start = dimensionResource(id = R.dimen.keyline1)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {


                Text(
                    text = stringResource(placeholderTextResId),
                    color = colorResource(id = R.color.fg_text_secondary),
                    style = typography.bodyLarge
                )

                // SpaceBetween in the enclosing row pushes this button to the trailing edge,
                // opposite the placeholder text. When the flag is false, the text stands alone.
                if (showIconButton) {
                    IconButton(
                        onClick = {
                            onIconClick?.invoke()
                        },
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterVertically),
                    ) {

                        // The icon is drawn at 24dp inside a 40dp button, which leaves a larger
                        // touch target than the visible glyph.
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = stringResource(R.string.bottom_nav_feed),
                            modifier = Modifier.Companion.size(24.dp),
                            tint = iconTint
                        )


                    }
                }

            }
        }
    }
}
