/*
 * Draws the add-photo placeholder: an upload icon centered above a semibold add-images label, both
 * tinted with the one color passed in. The class is itself a composable function of ColumnScope,
 * so an instance can go wherever such a content lambda is expected. The receiver it is given goes
 * unused; the inner Column supplies the scope that its align modifiers need.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

internal class ComposePostScreenAddPhotoViewClosure(
    private val color: Color
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(receiver: ColumnScope) {
        // Filling the width and centering the content keeps the icon and label in the middle even
        // when the caller's column aligns its children to the start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding comes before size, so the icon itself is card_spacing square, with
                // card_spacing above it and label_spacing below; aspectRatio(1f) keeps it square.
                // This align comes from the inner Column's scope, not from the unused receiver.
                val alignModifier = Modifier
                    .padding(top = dimensionResource(R.dimen.card_spacing))
                    .padding(bottom = dimensionResource(R.dimen.label_spacing))
                    .size(dimensionResource(R.dimen.card_spacing))
                    .aspectRatio(1.0f)
                    .align(Alignment.CenterHorizontally)
                Icon(
                    painter = painterResource(id = R.drawable.ic_image_upload),
                    contentDescription = "profile_photo_action",
                    modifier = alignModifier,
                    tint = color
                )
                // copy leaves the theme's bodyMedium untouched, so only this label is semibold.
                val textStyle = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                // The label's bottom gap matches the icon's top gap, both card_spacing, so the
                // pair sits evenly.
                val textAlignModifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.card_spacing))
                    .align(Alignment.CenterHorizontally)
                Text(
                    text = stringResource(R.string.add_images),
                    modifier = textAlignModifier,
                    color = color,
                    style = textStyle
                )
            }
        }
    }
}
