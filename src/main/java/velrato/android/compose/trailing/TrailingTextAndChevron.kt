/*
 * Lays out a secondary-coloured text label followed by a neutral right chevron in one row. Each
 * child centres itself vertically.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun TrailingTextAndChevron(text: String) {
    // The row's Top alignment is overridden for both children, since each one aligns itself to
    // CenterVertically.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The text measures to its own content width, so TextAlign.End only shows when the label
        // wraps. Shorter lines then line up against the chevron side.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(R.color.fg_text_secondary),
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.End,
            style = typography.bodyMedium
        )
        // Content spacing on the start separates the chevron from the text, and keyline padding
        // surrounds its other sides. Padding comes before size, so the drawn icon stays 20 dp.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right_black),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.content_spacing),
                    top = dimensionResource(R.dimen.keyline1),
                    end = dimensionResource(R.dimen.keyline1),
                    bottom = dimensionResource(R.dimen.keyline1)
                )
                .size(20.dp)
                .align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(R.color.neutral))
        )
    }
}
