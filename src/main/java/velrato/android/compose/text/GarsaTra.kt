package velrato.android.compose.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A text for Jetpack Compose layouts that can size its container to the measured height
 * and, optionally, the measured width of the text.
 */
@Suppress("LongParameterList")
@Composable
fun GarsaTra(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color = colorResource(R.color.fg_text_primary),
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    matchHeight: Boolean = true,
    alignment: Alignment = Alignment.CenterStart,
    matchWidth: Boolean = false
) {
    // Starts as the given style and is reset to it whenever the text changes, so a style passed in
    // later only takes effect with a new text, apart from its font weight.
    var currentStyle by remember { mutableStateOf(style) }
    // Null until the first layout pass; while null the container is not given a fixed height even
    // when matchHeight is set.
    var height: IntSize? by remember { mutableStateOf(null) }
    // The text actually shown. Comparing it with the incoming text is what triggers the reset
    // below.
    var measuredText: String by remember { mutableStateOf(text) }
    var width: Int? by remember { mutableStateOf(null) }

    var drawn by remember { mutableStateOf(false) }

    // If the text has changed, reset the style and the measured width.
    if (measuredText != text) {
        // Cleared so a new text is not treated as already drawn with the old measurements.
        drawn = false
        currentStyle = style
        measuredText = text
        // Dropping the old width lets the container grow or shrink to the new text instead of
        // clipping it to the previous width. The height is kept until the next layout replaces it.
        width = null
    }

    // Keep the font weight of the given style.
    if (currentStyle.fontWeight != style.fontWeight) {
        // Only the font weight is copied across; any other change to the style keeps its stored
        // value until the text changes.
        currentStyle = currentStyle.copy(fontWeight = style.fontWeight)
    }

    @Suppress("MagicNumber")
    val m = modifier
        .run {
            // Wrap content vertically once size is known
            if (matchHeight) {
                height?.let {
                    // Pixels from onTextLayout are turned into dp with the current density. For
                    // example, 66 px at density 3.0 gives 22 dp.
                    this.height(LocalDensity.current.run { it.height.toDp() })
                } ?: this
            } else {
                this
            }
        }
        .run {
            // Match content horizontally once size is known
            if (matchWidth) {
                width?.let {
                    // Applied only after the first layout, so the first frame lays out at the
                    // modifier's own width.
                    this.width(LocalDensity.current.run { it.toDp() })
                } ?: this
            } else {
                this
            }
        }

    Box(contentAlignment = alignment, modifier = m) {
        Text(
            text = measuredText,
            color = color,
            modifier = Modifier
                // Track whether the text has been drawn
                .drawWithContent {
                    drawContent()
                    // Set after drawContent, so the flag only becomes true once a frame of the
                    // text has really been painted.
                    drawn = true
                },
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                // Store the measured size.
                height = IntSize(result.size.width, result.size.height)
                width = result.size.width
                drawn = false
            },
            style = currentStyle
        )
    }
}
