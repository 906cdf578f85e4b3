/*
 * Coroutine body that, when run, asks the leaderboard view model to set the leaderboard privacy
 * setting to open.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import kotlinx.coroutines.CoroutineScope

internal class LeaderboardTabLeaderboardLockedClosure(
    val viewModel: LeaderboardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLeaderboardPrivacySettingToOpen()
    }
}
