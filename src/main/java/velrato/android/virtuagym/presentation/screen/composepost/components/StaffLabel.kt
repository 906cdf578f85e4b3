/*
 * Renders a small pill-shaped badge with the staff string, tinted by one caller-supplied color.
 * The text uses the color as given and the background uses it at 25% opacity, so one value yields
 * a matching pair.
 */
package velrato.android.virtuagym.presentation.screen.composepost.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun StaffLabel(color: Color, modifier: Modifier) {
    // The caller's modifier comes first, so its own size or padding applies before the fixed 20dp
    // height. Clipping happens before the background, so the tint fills only the rounded shape.
    Box(
        modifier = modifier
            .height(20.dp)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.label_spacing)))
            .background(color.copy(alpha = 0.25f)),
        contentAlignment = Alignment.TopStart
    ) {
        // The child's own Center alignment overrides the box's TopStart. Horizontal padding equals
        // the corner radius, and there is no vertical padding so the text fits the 20dp height.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = dimensionResource(R.dimen.label_spacing),
                    vertical = 0.dp
                ),
            text = stringResource(R.string.staff),
            style = typography.bodySmall.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = color
        )
    }
}
