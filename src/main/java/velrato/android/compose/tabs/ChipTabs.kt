/*
 * Draws a horizontally scrolling row of chips, one for each string in tabs, in list order. Each
 * chip is drawn by ChipTabsChipTabsClosure2x1x1x1, which compares its index with
 * pagerState.currentPage to choose its colours. One list state and one coroutine scope are created
 * here and handed to every chip, so all chips scroll the same row and launch pager jumps in the
 * same scope.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Only onPageSelected must be given; onTabSelected does nothing unless supplied.
 */
@Composable
fun ChipTabs(
        modifier: Modifier,
        tabs: ArrayList<String>,
        pagerState: PagerState,
        containerColor: Color,
        onTabSelected: (Int) -> Unit = {},
        onPageSelected: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    LazyRow(
            modifier = modifier,
            state = listState
    ) {
        // The loop index is also the pager page a chip jumps to, so tabs must list pages in pager
        // order; an empty list gives an empty row.
        tabs.forEachIndexed { index, label ->
            item(
                    content = { ChipTabsChipTabsClosure2x1x1x1(
                            pagerState = pagerState,
                            index = index,
                            onPageSelected = onPageSelected,
                            selectedColor = containerColor,
                            items = tabs,
                            scope = scope,
                            listState = listState,
                            onTabClick = onTabSelected,
                            label = label
                    )(this) }
            )
        }
    }
}
