/*
 * Suspend callback that jumps the list to its first item and checks that this item is now the
 * first visible one. Only then does it scroll the collapsing toolbar by 1000, wait 300 ms and
 * clear the view model's overlays.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UserProfileScreenAchievementsTabClosure2x1(
    private val lazyListState: LazyListState,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val viewModel: UserProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.scrollToItem(0)

        val header = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
        // When the list is empty or item 0 is not first, header?.index is not 0, so the toolbar
        // stays and the overlays stay.
        if (header?.index != 0) return

        scaffoldState.toolbarState.animateScrollBy(1000f)
        delay(300)

        viewModel.clearOverlays()
    }
}
