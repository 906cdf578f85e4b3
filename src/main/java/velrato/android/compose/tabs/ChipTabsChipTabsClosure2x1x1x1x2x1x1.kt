/*
 * Scrolls the chip row so that the chip at index ends up centred when it is already laid out, and
 * otherwise brings it into view.
 */
package velrato.android.compose.tabs

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Centers the tab when it is visible, otherwise scrolls it into view
class ChipTabsChipTabsClosure2x1x1x1x2x1x1(
    private val listState: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val layoutInfo = listState.layoutInfo
        val findVisibleItems = layoutInfo.visibleItemsInfo

        val findCurrentInList = findVisibleItems.firstOrNull { it.index == index }

        if (findCurrentInList != null) {
            // For example, viewportEndOffset 1000 gives a centre of 500, and a chip at offset 700
            // with size 200 gives a childCenter of 800. That makes a scroll of 300; a negative
            // value scrolls back.
            val center = layoutInfo.viewportEndOffset / 2
            val childCenter = findCurrentInList.offset + findCurrentInList.size / 2
            val scrollDistance = (childCenter - center).toFloat()
            listState.animateScrollBy(
                value = scrollDistance
            )
        } else {
            // An item that is not laid out has no offset to measure.
            listState.animateScrollToItem(
                index = index
            )
        }
    }
}
