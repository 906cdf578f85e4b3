/*
 * Runs as a suspend effect on the tab row's LazyListState and animates the list to the position of
 * the currently selected tab.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the tab row so that the selected tab is visible.
 */
internal class BodyMetricCompositionScreenBodyMetricTabsClosure(
    private val tabs: List<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    private val selectedTab: MutableState<BodyMetricCompositionActivity.Companion.BodyMetricTab>,
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedTab.value.let {
            val index = tabs.indexOf(it)
            // A selected tab that is not in tabs gives -1 and leaves the scroll position
            // unchanged. Otherwise the index is the item to scroll to, so the third tab scrolls to
            // item 2.
            if (index != -1) {
                state.animateScrollToItem(index)
            }
        }
    }
}
