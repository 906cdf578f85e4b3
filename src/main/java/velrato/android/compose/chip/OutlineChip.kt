/*
 * Renders a pill-shaped SuggestionChip with a 1 dp outline and a centred label at least keyline2
 * wide. When checked, both the outline and the label text take the given color; otherwise they use
 * neutral resource colors. Clicking only calls onClick, so the caller decides what checked becomes
 * next. Horizontal label_spacing padding is added outside the chip.
 */
package velrato.android.compose.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.keyline2
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun OutlineChip(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Both unchecked colors are resolved before the branch, so the same composable calls run
    // whether or not the chip is checked.
    val uncheckedOutlineColor = colorResource(R.color.grey_neutral_300)
    val uncheckedLabelColor = colorResource(R.color.fg_text_quaternary)
    val outlineColor: Color
    val labelColor: Color
    // Each val is assigned exactly once. For example, checked false gives a grey_neutral_300
    // outline and fg_text_quaternary text.
    if (checked) {
        outlineColor = color
        labelColor = color
    } else {
        outlineColor = uncheckedOutlineColor
        labelColor = uncheckedLabelColor
    }
    // The Text below sets its own color, and that takes precedence over the labelColor passed in
    // the chip colors. RoundedCornerShape(50) means 50 percent corners, which gives fully rounded
    // ends.
    SuggestionChip(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.label_spacing)),
        onClick = onClick,
        label = {
            Text(
                text = text,
                modifier = Modifier
                    .defaultMinSize(minWidth = keyline2),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                fontWeight = FontWeight.Normal
            )
        },
        shape = RoundedCornerShape(50),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = colorResource(R.color.bg_screen_primary),
            labelColor = color
        ),
        border = BorderStroke(
            1.dp,
            outlineColor
        )
    )
}
