/*
 * Refreshes whichever tab the pager currently shows. The current page index is looked up in the
 * community state's page list. On the community page it launches a refresh coroutine and then
 * syncs joined groups. On the leaderboard page it launches a refresh coroutine that is given both
 * view models. Every coroutine is launched in the captured scope with an empty extra context, so
 * the scope's own context applies.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.compose.foundation.pager.PagerState;

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PagerRefreshAction implements Function0 {
    public final CommunityState communityState;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;
    public final CommunityViewModel communityViewModel;
    public final LeaderboardViewModel leaderboardViewModel;

    public PagerRefreshAction(CommunityState communityState, PagerState pagerState, CoroutineScope coroutineScope, CommunityViewModel communityViewModel, LeaderboardViewModel leaderboardViewModel) {
        this.communityState = communityState;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
        this.communityViewModel = communityViewModel;
        this.leaderboardViewModel = leaderboardViewModel;
    }

    @Override
    public final Object invoke() {
        CommunityState communityState = this.communityState;
        List<CommunityState.Page> pages = communityState.pages;
        PagerState pagerState = this.pagerState;
        // getCurrentPage indexes into pages, so an index past the end of the list throws
        // IndexOutOfBoundsException.
        boolean isCommunityPage = pages.get(pagerState.getCurrentPage()) == CommunityState.Page.COMMUNITY;
        CoroutineScope coroutineScope = this.coroutineScope;
        CommunityViewModel communityViewModel = this.communityViewModel;
        if (isCommunityPage) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenOnRefreshClosure1x1x1(communityViewModel));
            // Passes true and a launch action built as variant 1 from the same scope and view
            // model; this call runs right after the launch above is scheduled, not after that
            // coroutine finishes, because launch returns without waiting.
            communityViewModel.syncJoinedGroups(true, new CommunityCoroutineLaunchAction(coroutineScope, communityViewModel, 1));
        }
        // The current page is read again here rather than reusing isCommunityPage, so a page change made by the
        // calls above is seen; a page other than these two triggers no refresh.
        if (communityState.pages.get(pagerState.getCurrentPage()) == CommunityState.Page.LEADERBOARD) {
            // The community view model is passed along with the leaderboard one, and the last
            // argument is null.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenOnRefreshClosure1x1x3(communityViewModel, this.leaderboardViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
