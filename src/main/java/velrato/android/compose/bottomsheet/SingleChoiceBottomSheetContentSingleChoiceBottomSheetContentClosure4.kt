/*
 * Renders the scrollable body of a single-choice bottom sheet: an optional header row with a title
 * and a text button, then one clickable row per option, and a bottom spacer. The class is a
 * composable lambda whose constructor captures every input, and invoke builds the layout from
 * them. Selection is not stored here. The caller passes selectedIndex to place the check mark, and
 * a tap only reports the row index through onOptionSelected.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Body content of [SingleChoiceBottomSheetContent].
 */
internal class SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure4(
    private val maxHeight: Dp,
    private val scrollState: ScrollState,
    private val titleRes: Int?,
    private val onButtonClick: (() -> Unit)?,
    private val checkTint: Color,
    private val options: ArrayList<String>,
    private val onOptionSelected: (Int) -> Unit,
    private val optionIcons: List<Int>?,
    private val iconColor: Color?,
    private val selectedIndex: Int?,
    private val checkIconRes: Int
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        // heightIn caps the sheet body, and verticalScroll with the caller-owned scrollState lets
        // content past that cap scroll. For example, with a 400dp cap and twenty options, the
        // extra rows scroll instead of growing the sheet.
        Column(modifier=Modifier.fillMaxWidth().heightIn(max=maxHeight).verticalScroll(scrollState), verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.CenterHorizontally) {
            // The header row is emitted when either a title or a button is supplied. With both
            // null, it and its keyline vertical padding are skipped entirely.
            if (titleRes != null || onButtonClick != null) {
                Row(modifier=Modifier.fillMaxWidth().padding(horizontal=0.dp, vertical=keyline1()).padding(start=keyline1(), end=contentSpacing()), verticalAlignment=Alignment.CenterVertically) {
                    if (titleRes != null) {
                        // weight(1F) makes the title take the leftover width, which pushes the
                        // button to the row's end. Without a title, the button sits at the start.
                        Text(text=stringResource(titleRes), modifier=Modifier.weight(1F).padding(start=0.dp, end=contentSpacing()), textAlign=TextAlign.Start, color=MaterialTheme.colorScheme.onSurface, fontWeight=FontWeight.Bold, style=typography.headlineLarge)
                    }
                    // Copying the property into a local gives the null check and the onClick
                    // argument one non-null value.
                    val onButtonClick: (() -> Unit)? = onButtonClick
                    if (onButtonClick != null) {
                        // The button's content is a separate closure that receives checkTint.
                        TextButton(onClick=onButtonClick, content=SingleChoiceBottomSheetContentSingleChoiceBottomSheetContentClosure4x1x1x2x2(checkTint))
                    }
                }
            }
            Column(modifier=Modifier.fillMaxWidth(), verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start) {
                // The same index drives the tap callback, the icon lookup and the comparison with
                // selectedIndex.
                options.forEachIndexed({
                    index, option ->
                    Row(modifier=Modifier.semanticLabel("bottom_sheet_option").fillMaxWidth().clickable(onClick={ onOptionSelected(index) }), verticalAlignment=Alignment.Top, horizontalArrangement=Arrangement.Start) {
                        // Icons are drawn only for a non-empty list, and then every option reads
                        // optionIcons at its index. The list therefore needs at least as many
                        // entries as options, and iconColor must be non-null or the !! throws.
                        if (!optionIcons.isNullOrEmpty()) {
                            Image(painter=painterResource(optionIcons.get(index)), contentDescription=null, modifier=Modifier.padding(start=keyline1(), end=0.dp, top=keyline1(), bottom=keyline1()).size(dimensionResource(R.dimen.edit_text_icon_size)), colorFilter=ColorFilter.tint(iconColor!!))
                        }
                        // weight(1F) lets the text fill the row so the check icon lands at the
                        // end. Long labels stop at two lines with an ellipsis.
                        Text(text=option, modifier=Modifier.semanticLabel("bottom_sheet_option_text").weight(1F).padding(start=dimensionResource(R.dimen.keyline1), end=dimensionResource(R.dimen.keyline1), top=dimensionResource(R.dimen.keyline1), bottom=dimensionResource(R.dimen.keyline1)), textAlign=TextAlign.Start, color=MaterialTheme.colorScheme.onSurface, overflow=TextOverflow.Ellipsis, maxLines=2, style=typography.bodyLarge)
                        // Only the row whose index equals selectedIndex gets the check, so a null
                        // selectedIndex checks nothing. For example, a selectedIndex of 2 marks
                        // the third option.
                        if (selectedIndex != null && selectedIndex == index) {
                            // This icon is centered vertically on its own, while the row's other
                            // children keep the row's top alignment.
                            Icon(painter=painterResource(checkIconRes), contentDescription="", modifier=Modifier.semanticLabel("bottom_sheet_option_check").padding(end=dimensionResource(R.dimen.keyline1)).size(20.dp).align(Alignment.CenterVertically), tint=checkTint)
                        }
                    }
                })
            }
            // Adds content spacing below the last option, inside the scrollable area.
            Spacer(modifier=Modifier.height(dimensionResource(R.dimen.content_spacing)))
        }
    }
}
