/*
 * Restart lambda for LeaderboardTabKt.LeaderboardTab: it holds the view model, state, list state,
 * coroutine scope, image loader, two colors and four callbacks from the original call. When
 * Compose invokes it with a Composer, it calls LeaderboardTab again with those same values. It
 * keeps two changed-flag words, matching the two that LeaderboardTab takes.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LeaderboardTabScreen implements Function2 {
    /**
     * Flag words from the original call. Only the first is ORed with 1 before updateChangedFlags,
     * and the second goes through updateChangedFlags as captured.
     */
    public final int $$changed;
    public final int $$changed1;
    public final ImageLoader $imageLoader;
    public final long $primaryColor;
    public final long $secondaryColor;
    public final LazyListState listState;
    public final Function1 onEntryClick;
    public final Function0 onRefresh;
    public final Function0 onRetry;
    public final Function0 onTabLocked;
    public final CoroutineScope scope;
    public final LeaderboardState state;
    public final LeaderboardViewModel viewModel;

    public LeaderboardTabScreen(LeaderboardViewModel leaderboardViewModel, LeaderboardState leaderboardState, LazyListState lazyListState, CoroutineScope coroutineScope, ImageLoader imageLoader, long primaryColor, long secondaryColor, Function0 onRefresh, Function1 onEntryClick, Function0 onTabLocked, Function0 onRetry, int changed, int changed1) {
        this.viewModel = leaderboardViewModel;
        this.state = leaderboardState;
        this.listState = lazyListState;
        this.scope = coroutineScope;
        this.$imageLoader = imageLoader;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
        this.onRefresh = onRefresh;
        this.onEntryClick = onEntryClick;
        this.onTabLocked = onTabLocked;
        this.onRetry = onRetry;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be an Integer; it is cast and null-checked but otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Arguments go back in the order they were captured, so the restarted LeaderboardTab sees
        // the original view model, state, scroll state, colors and callbacks, with only the
        // composer and flags coming from the restart.
        LeaderboardTabKt.LeaderboardTab(this.viewModel, this.state, this.listState, this.scope, this.$imageLoader, this.$primaryColor, this.$secondaryColor, this.onRefresh, this.onEntryClick, this.onTabLocked, this.onRetry, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
