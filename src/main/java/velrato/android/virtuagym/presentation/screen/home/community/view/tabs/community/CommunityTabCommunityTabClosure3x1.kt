/*
 * Scrolls back to the top once. The guard reads the flag on the state this object was given, while
 * the update copies the view model's current state.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.lazy.LazyListState

import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel

import kotlinx.coroutines.CoroutineScope

// Scrolls the list back to the top once and then marks the state as scrolled.
internal class CommunityTabCommunityTabClosure3x1(
    private val state: CommunityState,
    private val listState: LazyListState,
    private val viewModel: CommunityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (state.isScrolled) {
            return
        }
        // animateScrollToItem suspends until the animation ends, so the flag is set only after the
        // scroll finishes; if the coroutine is cancelled mid-animation, the flag is not set.
        listState.animateScrollToItem(0)
        viewModel.setState(viewModel.state.value.copy(isScrolled = true))
    }
}
