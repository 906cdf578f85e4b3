/*
 * Picks which tab to draw for each page of the horizontal pager by looking up the page type in
 * state.pages at the given index. Community pages get the community state, list state, formatters
 * and poll repository, while leaderboard pages get the leaderboard view model, state and list
 * state. Both tabs share the same coroutineScope, imageLoader and tabWidth colour. The
 * leaderboard's timeframe selection and profile taps go through CommunityViewModel, so the
 * community screen owns that sheet and navigation.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.fitpoints.presentation.screen.leaderboard.LeaderboardTab
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community.CommunityTab

import kotlinx.coroutines.CoroutineScope

/** Renders the tab that belongs to the given page index of the horizontal pager. */
internal class HomeCommunityScreenHomeCommunityScreenClosure7x2x1x1(
    private val state: CommunityState,
    private val viewModel: CommunityViewModel,
    private val communityListState: LazyListState,
    private val imageLoader: ImageLoader,
    private val deeplinkHandler: DeeplinkHandler,
    private val durationFormatter: DurationFormatter,
    private val dateFormatter: DateFormatter,
    private val pollApiRepository: PollApiRepository,
    private val coroutineScope: CoroutineScope,
    private val tabWidth: Color,
    private val leaderboardViewModel: LeaderboardViewModel,
    private val leaderboardState: LeaderboardState,
    private val leaderboardListState: LazyListState,
    private val leaderboardTabWidth: Color,
    private val onRetry: () -> Unit,
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(horizontalPager: PagerScope, pageIndex: Int) {
        // pageIndex must be a valid index into state.pages, and the order of that list decides the
        // tab at each position; with pages [COMMUNITY, LEADERBOARD], index 1 draws the
        // leaderboard.
        when (state.pages[pageIndex]) {
            CommunityState.Page.COMMUNITY -> {
                // Arguments are positional, so their order must match CommunityTab's parameter
                // list exactly.
                CommunityTab(
                    state,
                    viewModel,
                    communityListState,
                    imageLoader,
                    deeplinkHandler,
                    durationFormatter,
                    dateFormatter,
                    pollApiRepository,
                    coroutineScope,
                    tabWidth,
                )
            }
            CommunityState.Page.LEADERBOARD -> {
                // Arguments are positional here too; the first lambda opens the timeframe sheet,
                // the second opens a profile by entry.userId, and the third launches the initial
                // load. The load is launched in coroutineScope, so its job lives as long as that
                // scope, not just this composable call.
                LeaderboardTab(
                    leaderboardViewModel,
                    leaderboardState,
                    leaderboardListState,
                    coroutineScope,
                    imageLoader,
                    tabWidth,
                    leaderboardTabWidth,
                    // The timeframe dropdown opens the period bottom sheet.
                    { viewModel.showBottomSheet(CommunityState.BottomSheetType.LEADERBOARD_TIMEFRAME) },
                    { entry -> viewModel.navigator.openUserProfile(entry.userId) },
                    // Runs when the tab enters composition: the leaderboard loads its privacy
                    // settings and first page once per reset.
                    { coroutineScope.launch { leaderboardViewModel.performInitialLoad() } },
                    onRetry,
                )
            }
        }
    }
}
