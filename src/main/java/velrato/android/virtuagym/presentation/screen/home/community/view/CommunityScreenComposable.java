/*
 * Captures everything the community screen's bottom sheet needs, in the (Composer, Int) shape
 * Compose uses for restart lambdas, so HomeCommunityScreenKt.displayBottomSheet can be called
 * again with the same inputs. invoke() reads the composer from its first argument, only
 * type-checks the second, and passes the captured values, the composer and two flag words to
 * displayBottomSheet. The two change fields carry the caller's Compose change bits, and each is
 * refreshed on every call, not stored back.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CommunityScreenComposable implements Function2 {
    public final CommunityViewModel viewModel;
    public final CommunityState state;
    public final SheetState sheetState;
    public final CoroutineScope coroutineScope;
    public final FitnessImageInteractor fitnessImageInteractor;
    public final ArrayList items;
    public final HomeActivity activity;
    public final PermissionRequester permissionRequester;
    /**
     * These two longs go through unchanged as the ninth and tenth arguments of displayBottomSheet.
     */
    public final long firstValue;
    public final long secondValue;
    public final LeaderboardViewModel leaderboardViewModel;
    public final LeaderboardState leaderboardState;
    /**
     * Caller change flags: changed feeds the first flags argument of displayBottomSheet and
     * changed1 the second.
     */
    public final int changed;
    public final int changed1;

    public CommunityScreenComposable(CommunityViewModel communityViewModel, CommunityState communityState, SheetState sheetState, CoroutineScope coroutineScope, FitnessImageInteractor fitnessImageInteractor, ArrayList items, HomeActivity homeActivity, PermissionRequester permissionRequester, long firstValue, long secondValue, LeaderboardViewModel leaderboardViewModel, LeaderboardState leaderboardState, int changed, int changed1) {
        this.viewModel = communityViewModel;
        this.state = communityState;
        this.sheetState = sheetState;
        this.coroutineScope = coroutineScope;
        this.fitnessImageInteractor = fitnessImageInteractor;
        this.items = items;
        this.activity = homeActivity;
        this.permissionRequester = permissionRequester;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.leaderboardViewModel = leaderboardViewModel;
        this.leaderboardState = leaderboardState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets the lowest bit set before updateChangedFlags, which Compose
        // reads as a forced recomposition; for example changed 0 goes in as 1 and 6 as 7, while
        // changed1 is passed to updateChangedFlags as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match displayBottomSheet's parameters: the captured values first,
        // then the composer, then both flag words.
        HomeCommunityScreenKt.displayBottomSheet(this.viewModel, this.state, this.sheetState, this.coroutineScope, this.fitnessImageInteractor, this.items, this.activity, this.permissionRequester, this.firstValue, this.secondValue, this.leaderboardViewModel, this.leaderboardState, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
