/*
 * Reacts to a pager page being selected and receives the selected page index as its argument. The
 * constructor sets the variant. The one taking a CoroutineScope gives variant 0, which launches a
 * coroutine with the view model, the state and the index. The one taking a LeaderboardViewModel
 * gives variant 1, which looks the index up in the community state's page list and resets state
 * for the matching page. The target field holds whichever of the scope or the leaderboard view
 * model the constructor received.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PageSelectedHandler implements Function1 {
    public final int variant;
    public final CommunityState communityState;
    public final CommunityViewModel communityViewModel;
    // CoroutineScope for variant 0, LeaderboardViewModel otherwise
    public final Object target;

    public PageSelectedHandler(CommunityState communityState, CommunityViewModel communityViewModel, LeaderboardViewModel leaderboardViewModel) {
        this.variant = 1;
        this.communityState = communityState;
        this.communityViewModel = communityViewModel;
        this.target = leaderboardViewModel;
    }

    public PageSelectedHandler(CoroutineScope coroutineScope, CommunityViewModel communityViewModel, CommunityState communityState) {
        this.variant = 0;
        this.target = coroutineScope;
        this.communityViewModel = communityViewModel;
        this.communityState = communityState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException for a null argument, and a non-Integer argument
        // throws a ClassCastException.
        int intValue = (Integer) obj;
        switch (this.variant) {
            case 0:
                BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenClosure7x2x1x3x6x1x1(this.communityViewModel, this.communityState, intValue));
                return Unit.INSTANCE;
            default:
                List pages = this.communityState.pages;
                // An index outside the pages list throws IndexOutOfBoundsException; a page that is
                // neither COMMUNITY nor LEADERBOARD leaves all state unchanged.
                if (pages.get(intValue) == CommunityState.Page.COMMUNITY) {
                    this.communityViewModel.clearErrorState();
                } else if (pages.get(intValue) == CommunityState.Page.LEADERBOARD) {
                    // Reads from and writes to the same view model's state, so the copy starts
                    // from that state's value at this moment.
                    BaseViewModel leaderboardViewModel = (LeaderboardViewModel) this.target;
                    // Copies the current state with only its last field set to false
                    leaderboardViewModel.updateState(LeaderboardState.copy$default((LeaderboardState) leaderboardViewModel.state.getValue(), null, null, null, null, null, 0, false, null, null, false, 511));
                }
                return Unit.INSTANCE;
        }
    }
}
