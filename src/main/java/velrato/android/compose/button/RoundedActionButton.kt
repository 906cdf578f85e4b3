/*
 * Draws a pill-shaped text button that shows one string resource on a colored fill, with an
 * optional outline and an optional tighter vertical padding. The Text sets its color from
 * contentColor directly, which takes precedence over the white content color given in the button
 * colors, so the label keeps contentColor when disabled too.
 */
package velrato.android.compose.button

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography

import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun RoundedActionButton(
    modifier: Modifier,
    enabled: Boolean = true,
    @StringRes variant: Int,
    containerColor: Color,
    contentColor: Color = Color.White,
    style: TextStyle = typography.bodyLarge,
    bordered: Boolean = false,
    dense: Boolean = false,
    onClick: () -> Unit,
) {
    // The outline, when requested, is drawn in contentColor so that border and label match.
    val border = if (bordered) { BorderStroke(1.dp, contentColor) } else null
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = Color.White,
            disabledContainerColor = containerColor.copy(alpha = 0.2f),
            disabledContentColor = Color.White
        )
    TextButton(
        onClick = onClick,
        modifier = modifier.semanticLabel("action_button"),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = colors,
        border = border,
    ) {
        // dense only trims the vertical padding from 8 dp to 4 dp; the horizontal padding stays
        // the content_spacing dimension in both cases.
        val textModifier = if (!dense) {
            Modifier.padding(horizontal = dimensionResource(R.dimen.content_spacing), vertical = 8.dp)
        } else {
            Modifier.padding(horizontal = dimensionResource(R.dimen.content_spacing), vertical = 4.dp)
        }
        Text(
            text = stringResource(variant),
            modifier = textModifier,
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = style
        )
    }
}
