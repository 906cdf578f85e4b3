/*
 * Shows one picked photo as a rounded, cropped thumbnail with a dark see-through layer and a
 * remove button in its top-end corner. Coil loads the image from its Uri in the background. Taps
 * on the photo go to onClick and taps on the button go to onRemoveClicked. The caller sets both
 * sizes by passing whole Modifiers.
 */
package velrato.android.compose.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import coil.compose.rememberAsyncImagePainter
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun AddedPhotoItem(
    image: Uri,
    onRemoveClicked: () -> Unit,
    containerSize: Modifier,
    iconSize: Modifier,
    onClick: () -> Unit = {},
) {
    // The clip is added after the caller's modifier. Its keyline1 corner radius therefore trims
    // the photo, the overlay and the button area alike.
    Box(
        modifier = containerSize
            .clip(
                RoundedCornerShape(dimensionResource(
                    R.dimen.keyline1)
                )
            )
    ) {
        Image(
            painter = rememberAsyncImagePainter(image),
            contentDescription = stringResource(id = R.string.add_images),
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = { onClick() }),
            contentScale = ContentScale.Crop,
        )
        // This overlay is drawn after the Image, so it darkens the photo. It has no pointer
        // handler, so taps still reach the image beneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.black_twenty_percent_alpha))
        )
        // The button is declared last, so it draws on top and takes touches before the image. Its
        // align call works only because iconSize is used inside the Box scope.
        IconButton(onClick = onRemoveClicked, modifier = iconSize
            .align(Alignment.TopEnd)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_remove_circle),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
