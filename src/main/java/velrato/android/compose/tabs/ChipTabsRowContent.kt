/*
 * Builds the items of a lazy tab row. When invoked with a LazyListScope, it adds one item per
 * title, in title order. Each item's content comes from ChipTabsChipTabsClosure2x1x1x1, which gets
 * the shared pager, list state, callbacks and color, plus that item's index and title.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class ChipTabsRowContent(
    private val titles: ArrayList<String>,
    private val pagerState: PagerState,
    private val onPageSelected: (Int) -> Unit,
    private val color: Color,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onTabClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        titles.forEachIndexed { index, title ->
            scope.item(
                content = { ChipTabsChipTabsClosure2x1x1x1(
                    pagerState, index, onPageSelected, color, titles, this@ChipTabsRowContent.scope,
                    listState, onTabClick, title
                )(this) }
            )
        }
    }
}
