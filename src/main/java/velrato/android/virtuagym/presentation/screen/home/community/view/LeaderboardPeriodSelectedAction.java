/*
 * Callback run with the index of a chosen leaderboard period. It launches a coroutine in the given
 * scope that receives the sheet state, the community view model, the period list, that index and
 * the leaderboard view model. invoke() returns Unit at once and does not wait for the coroutine to
 * finish.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.compose.material3.SheetState;

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class LeaderboardPeriodSelectedAction implements Function1 {
    public final List periods;
    public final LeaderboardViewModel leaderboardViewModel;
    public final SheetState sheetState;
    public final CommunityViewModel viewModel;
    public final CoroutineScope coroutineScope;

    public LeaderboardPeriodSelectedAction(CoroutineScope coroutineScope, SheetState sheetState, CommunityViewModel communityViewModel, List list, LeaderboardViewModel leaderboardViewModel) {
        this.periods = list;
        this.leaderboardViewModel = leaderboardViewModel;
        this.sheetState = sheetState;
        this.viewModel = communityViewModel;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer; it is passed on as the selected index, and no
        // bounds check against periods is made here.
        int intValue = ((Integer) obj).intValue();
        HomeCommunityScreenLeaderboardPeriodBottomSheetContentClosure3x1x1 action = new HomeCommunityScreenLeaderboardPeriodBottomSheetContentClosure3x1x1(this.sheetState, this.viewModel, this.periods, intValue, this.leaderboardViewModel, null);
        // EmptyCoroutineContext adds nothing, so the block runs with the scope's own context, and
        // DEFAULT start schedules it right away.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
