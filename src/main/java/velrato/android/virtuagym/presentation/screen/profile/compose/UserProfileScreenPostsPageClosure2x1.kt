/*
 * Builds a suspend block that jumps the list to its top, expands the collapsing toolbar and then
 * clears the view model's overlays.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun UserProfileScreenPostsPageClosure2x1(
    listState: LazyListState,
    scaffoldState: CollapsingToolbarScaffoldState,
    viewModel: UserProfileViewModel
): suspend CoroutineScope.() -> Unit = {
    val coroutineScope = this
    listState.scrollToItem(index = 0)
    // Expand the toolbar only once the list really shows its first item.
    if ((listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index) == 0) {
        // animateScrollBy suspends until its animation ends, so the 300 ms delay below is counted
        // from that point.
        scaffoldState.toolbarState.animateScrollBy(value = 1000f)
        delay(timeMillis = 300L)
        // Overlays are cleared only on this path, and never when the first visible item check
        // above fails.
        viewModel.clearOverlays()
    }
}
