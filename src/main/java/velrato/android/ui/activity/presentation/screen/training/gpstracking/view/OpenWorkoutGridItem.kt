/*
 * Draws a centered grid cell with a large bold title over a secondary-colored subtitle, each full
 * width and capped at two lines. The caller's modifier sizes the column. Alpha fades only the two
 * texts, not the column itself.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun OpenWorkoutGridItem(
    title: String,
    subtitle: String,
    modifier: Modifier,
    alpha: Float
) {
    // Arrangement.Center places the pair in the middle of whatever height the caller's modifier
    // gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tnum feature gives all digits equal widths, so a value like 11:11 is as wide as
        // 00:00 and does not jitter as it updates.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            style = typography.displaySmall.copy(
                fontSize = 48.sp,
                fontFeatureSettings = "tnum"
            ),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            maxLines = 2
        )

        // Only the subtitle gets side padding from content_spacing, which keeps it off the cell
        // edges.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.content_spacing))
                .alpha(alpha),
            textAlign = TextAlign.Center,
            text = subtitle,
            style = typography.bodyLarge,
            color = colorResource(id = R.color.fg_text_secondary),
            maxLines = 2
        )
    }
}
