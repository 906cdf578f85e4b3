/*
 * Draws text on a rounded, colored pill that calls onClick when tapped. The outer Column holds the
 * end inset and the click handler. The inner Box paints the background and spaces the text away
 * from the pill's edges.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun TrailingTextWithBackgroundColor(
    text: String,
    color: Color = colorResource(R.color.fg_text_primary),
    backgroundColor: Color = colorResource(R.color.secondary_grey),
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the keyline1 end inset lies outside the tap area and only
    // the pill itself responds to taps.
    Column(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.keyline1),
                bottom = 0.dp,
            ).clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background is applied before padding, so the color fills the whole pill, including the
        // inner space around the text.
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.keyline1_minus_4dp)),
                ).padding(
                    horizontal = dimensionResource(R.dimen.keyline1),
                    vertical = dimensionResource(R.dimen.content_spacing),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Unlike TrailingText, no maxLines is set here, so long text can wrap onto several
            // lines inside the pill.
            Text(
                text = text,
                color = color,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.End,
                style = typography.bodyMedium,
            )
        }
    }
}
