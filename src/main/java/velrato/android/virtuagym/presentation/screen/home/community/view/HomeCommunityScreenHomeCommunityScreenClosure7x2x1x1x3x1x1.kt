/*
 * Runs the leaderboard's initial load when invoked as a suspend block.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import kotlinx.coroutines.CoroutineScope

internal class HomeCommunityScreenHomeCommunityScreenClosure7x2x1x1x3x1x1(
    private val viewModel: LeaderboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; the load suspends the calling coroutine.
        viewModel.performInitialLoad()
    }
}
