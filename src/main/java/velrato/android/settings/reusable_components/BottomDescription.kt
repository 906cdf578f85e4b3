/*
 * Draws a full-width caption in the small body style, in the fg_text_secondary color unless the
 * caller passes another, inset by keyline1 at the start, end and bottom with no space above.
 */
package velrato.android.settings.reusable_components

import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * The default color is read from resources when the composable runs, so a caller that passes
 * nothing follows the fg_text_secondary resource.
 */
@Composable
fun BottomDescription(
    text: String,
    color: Color = colorResource(R.color.fg_text_secondary),
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.keyline1),
                end = dimensionResource(R.dimen.keyline1),
                top = 0.dp,
                bottom = dimensionResource(R.dimen.keyline1),
            ),
        color = color,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        style = typography.bodySmall,
    )
}
