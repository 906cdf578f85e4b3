/*
 * Stores every argument of a PullToRefreshBoxWithHideableIndicator call, together with two change
 * masks and one default mask. It replays the call with the current Composer whenever Compose
 * restarts the scope. The eleven regular arguments run from the PullToRefreshState and refreshing
 * flag, through indicator styling and placement, to the refresh callback and content lambda.
 */
package velrato.android.compose.pulltorefresh;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshBoxLambda implements Function2 {
    public final PaddingValues indicatorPadding;
    public final int changed;
    /**
     * Second change mask. Compose packs change bits for ten parameters per int, so these eleven
     * parameters need two masks, and this one covers the later ones.
     */
    public final int changed1;
    public final int defaults;
    public final long containerColor;
    public final long contentColor;
    public final Alignment contentAlignment;
    public final Function0 onRefresh;
    public final PullToRefreshState state;
    public final ComposableLambda content;
    public final boolean isRefreshing;
    public final Alignment indicatorAlignment;
    public final float threshold;
    public final boolean showIndicator;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask gets the low force bit, since that bit belongs to the first int. The
        // second mask is only normalised.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int defaults = this.defaults;
        // The masks go last, in the order first, second, defaults. Swapping them would attribute
        // change or default state to the wrong parameters.
        PullToRefreshBoxWithHideableIndicatorKt.PullToRefreshBoxWithHideableIndicator(this.state, this.isRefreshing, this.indicatorAlignment, this.containerColor, this.contentColor, this.indicatorPadding, this.threshold, this.contentAlignment, this.showIndicator, this.onRefresh, this.content, composer, changedFlags, changedFlags1, defaults);
        return Unit.INSTANCE;
    }

    public PullToRefreshBoxLambda(PullToRefreshState state, boolean isRefreshing, Alignment indicatorAlignment, long containerColor, long contentColor, PaddingValues indicatorPadding, float threshold, Alignment contentAlignment, boolean showIndicator, Function0 onRefresh, ComposableLambda content, int changed, int changed1, int defaults) {
        this.state = state;
        this.isRefreshing = isRefreshing;
        this.indicatorAlignment = indicatorAlignment;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.indicatorPadding = indicatorPadding;
        this.threshold = threshold;
        this.contentAlignment = contentAlignment;
        this.showIndicator = showIndicator;
        this.onRefresh = onRefresh;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
