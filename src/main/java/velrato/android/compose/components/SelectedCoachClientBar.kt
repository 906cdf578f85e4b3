/*
 * Draws a full-width, tappable bar with a client's name beside a round profile thumbnail, adding a
 * yellow border and a pro label when isPro is set. The outer Box stacks the name and the image
 * box, and the name is padded past the image so the two sit side by side. A tap anywhere on the
 * bar runs onClick through the click guard.
 */
package velrato.android.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Displays the currently selected coach client.
 */
@Composable
fun SelectedCoachClientBar(
    name: String,
    imageUrl: String,
    isPro: Boolean,
    imageLoader: ImageLoader,
    onClick: () -> Unit
) {
    val imageSize = 46.dp
    // Half of the 46.dp side (23.dp) as corner radius turns the square image box into a circle.
    val borderRadius = imageSize / 2

    // The loader turns the raw URL into a 220x220 thumbnail URL before Coil fetches it.
    val imagePath = imageLoader.getThumbUrl(imageUrl, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
    val imageBorderColor = if (isPro) colorResource(R.color.pro_yellow) else colorResource(R.color.bg_screen_primary)

    // Padding comes after background, so the off-white fill also covers the navigation bar inset
    // while the content stays clear of it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.off_white))
        .navigationBarsPadding()
        .clickableWithClickGuard(onClick = { onClick() })
    ) {

        Text(
            modifier = Modifier
                .padding(start = keyline1 + imageSize + keyline1, top = labelSpacing)
                .align(Alignment.CenterStart),
            text = name,
            style = typography.bodyLarge,
            color = colorResource(R.color.fg_text_secondary)
        )

        Box(
            modifier = Modifier
                .padding(start = keyline1)
                .offset(y = -imageSize / 6)
                .size(imageSize)
                .border(
                    width = 1.dp,
                    color = imageBorderColor,
                    shape = RoundedCornerShape(borderRadius)
                )
                .clip(RoundedCornerShape(borderRadius))
        ) {

            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = rememberAsyncImagePainter(
                    model = imagePath
                ),
                contentDescription = "client_image",
                contentScale = ContentScale.Crop
            )

            // Drawn after the photo, the label lies on top of it at the bottom center.
            if (isPro) {
                Image(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(15.dp)
                        .width(24.dp),
                    painter = painterResource(R.drawable.ic_pro_label_no_spacing),
                    contentDescription = "pro_label"
                )
            }
        }
    }
}
