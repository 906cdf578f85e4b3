package velrato.android.virtuagym.presentation.screen.home.community.view

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel

private suspend fun CommunityViewModel.refreshCommunityAndLeaderboard(
    leaderboardViewModel: LeaderboardViewModel,
) {
    // isLoading stays true until the leaderboard reset and initial load have both returned.
    setState(state.value.copy(isLoading = true))
    leaderboardViewModel.reset()
    leaderboardViewModel.performInitialLoad()
    setState(state.value.copy(isLoading = false))
}
