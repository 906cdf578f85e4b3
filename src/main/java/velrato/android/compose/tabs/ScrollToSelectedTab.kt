/*
 * A LayoutCoordinates callback that may start a scroll of the tab list.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the tab list towards [index] when invoked, if [shouldScroll] is set.
 */
class ScrollToSelectedTab(
    private val shouldScroll: Boolean,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * The coordinates are ignored. Each call with shouldScroll true launches a new coroutine that
     * runs ChipTabsChipTabsClosure2x1x1x1x2x1x1 with the list state and index.
     */
    override fun invoke(it: LayoutCoordinates) {
        if (shouldScroll) {
            scope.launch(block = ChipTabsChipTabsClosure2x1x1x1x2x1x1(listState, index))
        }
    }
}
