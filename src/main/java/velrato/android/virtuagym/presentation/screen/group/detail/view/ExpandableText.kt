/*
 * Shows a block of text cut to a set number of lines, with a "more" label beside it, and shows it
 * in full once tapped. The text view reports each of its layouts into state. A LaunchedEffect
 * keyed on that layout turns on the tap only when the cut text overflows. A Paragraph measured at
 * the available width counts every wrapped line to decide whether the label appears.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.ui.unit.TextUnit
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.LinkSupportedTextView
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    moreLabel: String = stringResource(id = R.string.more),
    fontSize: TextUnit = TextUnit.Unspecified,
    moreColor: Color,
    maxLines: Int = 3,
    deeplinkHandler: DeeplinkHandler
) {
    // Set only by the row's click handler; once true, maxLines becomes Int.MAX_VALUE and the label
    // is dropped.
    var isExpanded by remember { mutableStateOf(false) }
    // Filled by onTextLayout on each layout of the text view, so every new layout restarts the
    // effect below.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var isClickable by remember { mutableStateOf(false) }

    // Seeded from text only on the first composition, and assigned again only by the effect once
    // the text is expanded.
    var displayedText by remember { mutableStateOf(text) }
    val context = LocalContext.current
    val layoutResult = textLayoutResult
    // Runs after each new layout, including the one after expansion, when it copies the current
    // text into displayedText.
    LaunchedEffect(layoutResult) {
        if (layoutResult == null) return@LaunchedEffect
        if (isExpanded) {
            displayedText = text
        } else {
            // enables clicking only when the collapsed text overflows
            if (layoutResult.hasVisualOverflow) {
                // Never set back to false here, so a later layout without overflow leaves the tap
                // enabled until it is clicked.
                isClickable = true
            }
        }
    }
    BoxWithConstraints {
        val density = LocalDensity.current
        val fontResolver = LocalFontFamilyResolver.current
        // Takes the dp number of maxWidth and passes it through UIExtensionsUtils.dipToPxFloat to
        // get the width limit for the Paragraph.
        val width = with(density) { maxWidth.value }
        // Built with no line limit, so lineCount is the full wrapped count and does not depend on
        // the truncation shown on screen.
        val collapsedParagraph = Paragraph(
            text = text,
            style = style,
            constraints = Constraints(
                maxWidth = UIExtensionsUtils.dipToPxFloat(
                    context,
                    width
                )
            ),
            density = density,
            fontFamilyResolver = fontResolver
        )

        // A null indication means a tap shows no ripple, and enabled keeps taps ignored until the
        // effect finds overflow.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier.clickable(
                enabled = isClickable,
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = {
                    // expands once; the text can't be collapsed again
                    isExpanded = true
                    isClickable = false
                }
            )
        ) {
            // Takes the remaining width through weight(1f), so the label sits beside the text, and
            // animateContentSize animates the height change on expansion.
            LinkSupportedTextView(
                text = displayedText,
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize(),
                fontSize = fontSize,
                color = Color(colorResource(id = R.color.fg_text_primary).value),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
                onTextLayout = {
                    textLayoutResult = it
                },
                style = style,
                deeplinkHandler = deeplinkHandler
            )

            // hides the more text if there is no more text to expand
            if (!isExpanded && collapsedParagraph.lineCount > maxLines) {
                // With maxLines 3, text that wraps to 5 lines shows the label, while text that
                // wraps to exactly 3 lines does not. The label is aligned to the row's bottom,
                // next to the last visible line.
                Text(
                    text = moreLabel,
                    modifier = Modifier.align(Alignment.Bottom),
                    color = moreColor,
                    style = style
                )
            }
        }
    }
}
