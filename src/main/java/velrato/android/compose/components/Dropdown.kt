/*
 * Renders a tappable dropdown field as a Box, with the selected text at its start and a dropdown
 * arrow icon at its end. Both the text and the icon use the caller's color, or the primary text
 * color when none is given. The compact flag switches between a bare clickable row with bold
 * medium text and tighter padding, and a full-width rounded panel with normal large text. The
 * component only displays selectedValue; choosing a value is left to onClick.
 */
package velrato.android.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.roundedCorners
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The caller's modifier is extended, not replaced, so its size and position still apply in both
 * modes.
 */
@Composable
fun Dropdown(
    modifier: Modifier = Modifier,
    selectedValue: String,
    color: Color? = null,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier = if (compact) {
            // Compact mode adds no width, background or shape, so the row only takes the space its
            // content needs.
            modifier
                .semanticLabel("drop_down")
                .clickable(onClick = onClick)
        } else {
            // The panel spans the parent's width and paints the secondary screen color inside a
            // rounded shape with a keyline1 corner radius.
            modifier
                .semanticLabel("drop_down")
                .fillMaxWidth()
                .roundedCorners()
                .background(
                    color = colorResource(R.color.bg_screen_secondary),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.keyline1))
                )
                .clickable(onClick = onClick)

        }
    ) {
        // The 40dp end padding keeps the single-line, ellipsized text from running under the icon,
        // since children of a Box overlap.
        Text(
            text = selectedValue,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = dimensionResource(id = R.dimen.keyline1),
                    top = if (compact) dimensionResource(id = R.dimen.content_spacing) else dimensionResource(id = R.dimen.keyline1),
                    end = 40.dp,
                    bottom = if (compact) dimensionResource(id = R.dimen.content_spacing) else dimensionResource(id = R.dimen.keyline1)
                ),
            fontWeight = if (compact) { FontWeight.Bold } else { FontWeight.Normal },
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (compact) {
                // A null color falls back to the primary text color, the same fallback the icon's
                // tint uses.
                typography.bodyMedium.copy(
                    color = color ?: colorResource(R.color.fg_text_primary)
                )
            } else {
                typography.bodyLarge.copy(
                    color = color ?: colorResource(R.color.fg_text_primary)
                )
            }
        )
        // An empty contentDescription gives the icon no spoken description of its own.
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(id = R.dimen.keyline1)),
            tint = color ?: colorResource(R.color.fg_text_primary)
        )
    }
}
