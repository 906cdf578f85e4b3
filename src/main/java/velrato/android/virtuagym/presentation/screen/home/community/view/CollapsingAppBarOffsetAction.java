/*
 * Produces, on each invoke, one of two results picked by the variant: variant 0 returns the app
 * bar offset as a boxed Dp, and any other variant may start a leaderboard refresh coroutine. Each
 * branch casts first, second and third to its own types, so a constructor call that does not match
 * the variant fails with a ClassCastException only when invoked.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CollapsingAppBarOffsetAction implements Function0 {
    // 0: offset in Dp from density, scroll connection and state; otherwise: leaderboard refresh from view model, scope and leaderboard model
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public CollapsingAppBarOffsetAction(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Adds the state's int value to the connection's collapse offset, both in pixels,
                // and converts the sum with the density; e.g. a state value of 120 and an offset
                // of -40 give 80 px, which is 40 dp at density 2.0.
                return Dp.box_impl(((Density) this.first).toDp_u2uoSUM(((Number) ((State) this.third).getValue()).intValue() + ((CollapsingAppBarNestedScrollConnection) this.second).collapseOffset.getIntValue()));
            default:
                // When community is disabled nothing is launched.
                if (((CommunityViewModel) this.first).clubFeatures.isCommunityEnabled()) {
                    // The job uses the scope's context and starts at once.
                    BuildersKt.launch((CoroutineScope) this.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCommunityScreenHomeCommunityScreenClosure7x2x1x1x3x1x1((LeaderboardViewModel) this.third));
                }
                return Unit.INSTANCE;
        }
    }
}
