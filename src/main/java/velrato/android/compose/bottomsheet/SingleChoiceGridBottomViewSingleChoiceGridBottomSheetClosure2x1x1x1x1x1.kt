/*
 * Draws one cell of the single-choice grid as an assist chip holding a centered column of icon,
 * bold title and subtitle. Each instance holds its option, its position and the shared warning
 * color, and tapping the chip reports that position to onSelectionConfirmed. Options flagged with
 * a warning replace the default 1 dp grey border and neutral icon tint with a 2 dp border and an
 * icon tinted in the warning color.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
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
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.extensions.withTestTag
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * position is fixed when the instance is built and is the only value passed back on a click, so it
 * must identify this option to the caller.
 */
internal class SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure2x1x1x1x1x1(
    val gridOption: GridOption,
    val itemSelectedWithWarningColor: Color,
    val onSelectionConfirmed: (position: Int) -> Unit,
    val position: Int,
) : @Composable (LazyGridItemScope) -> Unit {

    /**
     * The item scope is not used; the layout comes only from the chip and its own modifiers.
     */
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // These defaults apply to options without a warning. They are var so the branch below can
        // override them before the chip reads them.
        var iconTint = colorResource(R.color.neutral)
        var borderColor = colorResource(R.color.divider_grey)
        var borderWidth = 1.dp
        // Options with a warning get a thicker border and icon in the warning color.
        if (gridOption.warning) {
            borderColor = itemSelectedWithWarningColor
            iconTint = borderColor
            borderWidth = 2.dp
        }

        // The whole content sits in the chip's label. The column is full width so that its items
        // center across the chip. The Int form of RoundedCornerShape rounds each corner by 20
        // percent of the chip's size.
        AssistChip(
            onClick = { onSelectionConfirmed(position) },
            label = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon is a fixed 24 dp and tagged for tests. Its top padding of
                    // contentSpacing() matches the subtitle's bottom padding, so the stack has
                    // equal space above and below.
                    Icon(
                        painter = painterResource(id = gridOption.resId),
                        contentDescription = "",
                        modifier = Modifier
                            .withTestTag("bottom_sheet_option")
                            .padding(top = contentSpacing())
                            .size(24.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = iconTint,
                    )
                    // The title sits labelSpacing() below the icon and uses bodyLarge in the
                    // primary text color.
                    Text(
                        text = gridOption.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = labelSpacing()),
                        color = colorResource(R.color.fg_text_primary),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = typography.bodyLarge,
                    )
                    // The subtitle has no top padding, so it sits directly under the title in the
                    // secondary text color.
                    Text(
                        text = gridOption.subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = contentSpacing()),
                        color = colorResource(R.color.fg_text_secondary),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMedium,
                    )
                }
            },
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.label_spacing)),
            shape = RoundedCornerShape(20),
            colors = AssistChipDefaults.assistChipColors(),
            border = BorderStroke(borderWidth, borderColor),
        )
    }
}
