/*
 * Draws a multi-select sheet body: a bold header, a vertically scrolling list with one tappable
 * row per option, and a full-width action button. The selection lives in the caller's
 * selectedIndices state as a list of option positions. Tapping a row toggles its position in that
 * list, and each row reads the list again to choose its trailing content. The button passes the
 * current list to onSelect, so nothing is reported until it is pressed.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.withTestTag
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Every field comes from the caller. selectedIndices is read and replaced here but held outside,
 * so a caller can preset or clear the selection before this content is shown, and scrollState
 * keeps the list position across recompositions.
 */
internal class MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure2(
    val scrollState: ScrollState,
    val options: ArrayList<String>,
    val color: Color,
    val onSelect: (List<Int>) -> Unit,
    val selectedIndices: MutableState<List<Int>>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.keyline1)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // header
            Text(
                text = stringResource(R.string.days),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.keyline1),
                        top = dimensionResource(R.dimen.keyline1),
                        end = dimensionResource(R.dimen.keyline1),
                        bottom = dimensionResource(R.dimen.content_spacing),
                    ),
                style = typography.headlineLarge,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold,
            )

            // Scrollable options
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            ) {
                // Selection is tracked by position, not by text, so duplicate option strings get
                // separate entries. An empty options list draws no rows but still shows the header
                // and the button.
                options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier
                            .withTestTag("bottom_sheet_option")
                            .fillMaxWidth()
                            .clickable {
                                // A copy is toggled and then assigned back through value, because
                                // that write is what Compose records as a state change that makes
                                // the rows recompose. For example, starting from [0, 2], tapping
                                // row 2 gives [0], and tapping row 1 gives [0, 2, 1], so the list
                                // keeps tap order rather than sorted order.
                                selectedIndices.value = selectedIndices.value.toMutableList().apply {
                                    // On a list of Int, remove takes the element, not a position,
                                    // so it drops the entry equal to index.
                                    if (contains(index)) remove(index) else add(index)
                                }
                            },
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Weight 1 lets the label take the width left after the trailing content;
                        // longer text wraps to two lines and is then ellipsized.
                        Text(
                            text = option,
                            modifier = Modifier
                                .withTestTag("bottom_sheet_option_text")
                                .align(Alignment.CenterVertically)
                                .weight(1f)
                                .padding(vertical = contentSpacing(), horizontal = keyline1()),
                            style = typography.bodyLarge,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // Reading value during composition subscribes this row to the selection
                        // state. The trailing content receives the flag, colour, index and state,
                        // and it is drawn with the minimum interactive size unset, so it is not
                        // enlarged to the touch-target minimum.
                        val isSelected = selectedIndices.value.contains(index)
                        // trailing content of the option without the minimum interactive size
                        CompositionLocalProvider(
                            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                            content = MultiChoiceBottomSheetContentMultiChoiceBottomSheetContentClosure2x1x1x1x2x1(
                                this,
                                isSelected,
                                color,
                                index,
                                selectedIndices,
                            ),
                        )
                    }
                }
            }

            // Button
            RoundedActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.keyline2),
                        vertical = dimensionResource(R.dimen.input_spacing),
                    ),
                variant = R.string.select,
                onClick = {
                    onSelect(selectedIndices.value)
                },
                containerColor = color,
            )
        }
    }
}
