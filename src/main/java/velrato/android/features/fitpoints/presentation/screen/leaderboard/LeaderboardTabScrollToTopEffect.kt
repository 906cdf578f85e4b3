/*
 * Animates the list back to its first item once, then sets isScrolled to true in the view model so
 * later runs skip the scroll.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyListState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import kotlinx.coroutines.CoroutineScope

internal class LeaderboardTabScrollToTopEffect(
    private val state: LeaderboardState,
    private val listState: LazyListState,
    private val viewModel: LeaderboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!state.isScrolled) {
            // This suspends until the animation ends. If the effect is cancelled first, setState
            // is never reached and isScrolled stays false.
            listState.animateScrollToItem(0)
            // The copy is taken from the view model's current state rather than the captured
            // state, so fields changed since construction are kept.
            viewModel.setState(
                viewModel.state.value.copy(isScrolled = true),
            )
        }
    }
}
