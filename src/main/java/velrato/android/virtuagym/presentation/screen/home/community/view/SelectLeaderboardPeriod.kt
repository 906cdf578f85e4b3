package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material3.SheetState
import velrato.android.common.VelratoAppBase
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardPeriodOption
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel

private suspend fun CommunityViewModel.selectLeaderboardPeriod(
    sheetState: SheetState,
    options: List<LeaderboardPeriodOption>,
    index: Int,
    leaderboardViewModel: LeaderboardViewModel,
) {
    // hide() suspends until the sheet is hidden, so dismissal happens only after that.
    sheetState.hide()
    dismissBottomSheet()

    // index must be within options, otherwise this throws after the sheet is already gone.
    setState(state.value.copy(selectedPeriodOption = options[index]))
    val period = options[index]
    leaderboardViewModel.reset()
    // Only the week and month choices are saved as the preferred timeframe. Other periods apply to
    // this load only.
    when (period) {
        LeaderboardPeriodOption.THIS_WEEK,
        LeaderboardPeriodOption.THIS_MONTH, -> VelratoAppBase.prefs.setPreferenceString(
            "profile.selected_leaderboard_timeframe",
            period.technicalName,
        )
        else -> Unit
    }
    leaderboardViewModel.setState(leaderboardViewModel.state.value.copy(selectedPeriod = period))
    leaderboardViewModel.initialLoadStarted = true
    leaderboardViewModel.loadLeaderboardEntries(true, false)
}
