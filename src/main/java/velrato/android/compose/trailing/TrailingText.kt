/*
 * Renders light, end-aligned body text with an end inset of the keyline1 dimension, for the
 * trailing side of a row. The color can be passed in and otherwise comes from the secondary text
 * color resource.
 */
package velrato.android.compose.trailing

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
fun TrailingText(text: String, color: Color = colorResource(R.color.fg_text_secondary)) {
    Text(
        text = text,
        modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = dimensionResource(R.dimen.keyline1),
            bottom = 0.dp,
        ),
        color = color,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.End,
        maxLines = 1,
        style = typography.bodyMedium,
    )
}
