/*
 * Draws a card holding a centered message from a string resource, outlined by a dashed rectangle.
 * A canvas filling the inner box paints the border behind the text, so the box size, set by the
 * padded text and the caller's modifier, decides the outline's extent.
 */
package velrato.android.compose.emptystate

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * An empty state drawn with an outlined rectangle with dashed border, around the caller's [text].
 *
 */
@Composable
fun DashedOutlineEmptyState(@StringRes text: Int, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Box(
            Modifier
                // Disabled click handling on the empty state
                .clickable(enabled = false) {},
            contentAlignment = Alignment.Center
        ) {
            val outlineColor = colorResource(R.color.empty_state_outline)
            // Width and dash intervals are raw pixels, not dp: each 15 px dash is followed by a 15
            // px gap and the line is 5 px wide; the stroke is centered on the rectangle's edge, so
            // half of it lies outside the canvas bounds.
            val strokeStyle = Stroke(
                width = 5f,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(15f, 15f)
                )
            )
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(color = outlineColor, style = strokeStyle)
            }
            // Limited to two lines, with padding that keeps the text clear of the dashed border.
            GarsaTra(
                text = stringResource(text),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.keyline1),
                    vertical = dimensionResource(R.dimen.content_spacing)
                ),
                style = typography.bodyMedium,
                color = colorResource(R.color.fg_text_secondary),
                maxLines = 2
            )
        }
    }
}
