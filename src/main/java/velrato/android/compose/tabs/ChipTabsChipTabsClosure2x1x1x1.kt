package velrato.android.compose.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws one tab chip and keeps its colour, outer padding and row scroll in step with the pager's
 * current page.
 */
class ChipTabsChipTabsClosure2x1x1x1(
        private val pagerState: PagerState,
        private val index: Int,
        private val onPageSelected: (Int) -> Unit,
        private val selectedColor: Color,
        private val items: java.util.ArrayList<String>,
        private val scope: CoroutineScope,
        private val listState: LazyListState,
        private val onTabClick: (Int) -> Unit,
        private val label: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {

        //set correct colours depending on if selected or not
        val isSelected = pagerState.currentPage == index
        // Unselected chips get the secondary text colour on a transparent container.
        var foregroundColor = colorResource(R.color.fg_text_secondary)
        var containerColor = colorResource(R.color.transparent)

        // Keyed on isSelected, so onPageSelected runs once each time this chip becomes the current
        // page, not on every recomposition.
        LaunchedEffect(isSelected) { if (isSelected) onPageSelected(index) }

        if (isSelected) {
            // A selected chip shows white text over the caller's selectedColor.
            foregroundColor = colorResource(com.brightcove.player.R.color.white)
            containerColor = selectedColor
        }
        // Only the container colour is overridden; the label colour is passed straight to
        // GarsaTra.
        val chipColors = SuggestionChipDefaults.suggestionChipColors(
                containerColor = containerColor,
        )

        //the index of the last item, so we know when to apply keyline1 on the end
        val lastItem = items.size - 1

        // Ends at keyline1 on both outer edges; between chips only the start contentSpacing
        // separates them.
        SuggestionChip(
                onClick = {
                    // The tab is reported first; then the pager jumps to its page in a new
                    // coroutine on every click.
                    onTabClick(index)
                    scope.launch(block = ChipTabsChipTabsClosure2x1x1x1x3x1x1(pagerState, index))
                },
                label = {
                    //create chip text
                    GarsaTra(
                            modifier = Modifier
                                    .padding(vertical = contentSpacing())
                                    .padding(horizontal = labelSpacing()),
                            text = label,
                            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            color = foregroundColor,
                    )
                },
                modifier = Modifier
                        // apply start padding - if first item, apply keyline 1, if other items apply content spacing
                        .padding(start = (if (index == 0) keyline1() else contentSpacing()))
                        // apply end padding -  if last item, apply keyline 1, if other items apply 0
                        .padding(end = (if (index == lastItem) keyline1() else 0.dp))
                        .onGloballyPositioned(onGloballyPositioned = ScrollToSelectedTab(isSelected, scope, listState, index)),
                shape = RoundedCornerShape(50),
                colors = chipColors,
                border = null,
        )
    }
}
