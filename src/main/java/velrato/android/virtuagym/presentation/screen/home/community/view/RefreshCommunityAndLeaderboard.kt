package velrato.android.virtuagym.presentation.screen.home.community.view

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel

/**
 * The leaderboard page's pull-to-refresh: the pull indicator stays on until the leaderboard reset
 * and initial load have both returned.
 */
internal suspend fun CommunityViewModel.refreshCommunityAndLeaderboard(
    leaderboardViewModel: LeaderboardViewModel,
) {
    refreshLeaderboard(leaderboardViewModel)
}
