package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel

/**
 * Hides the timeframe sheet, then applies the option at index (which must be within options) as
 * the leaderboard period.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CommunityViewModel.selectLeaderboardPeriod(
    sheetState: SheetState,
    options: List<LeaderboardPeriodOption>,
    index: Int,
    leaderboardViewModel: LeaderboardViewModel,
) {
    // hide() suspends until the sheet is hidden, so dismissal happens only after that.
    sheetState.hide()
    dismissBottomSheet()
    onLeaderboardPeriodSelected(options[index], leaderboardViewModel)
}
