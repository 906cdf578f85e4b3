/*
 * Reads a pager's current page on demand and returns it boxed as an Integer, so callers get the
 * page at the moment of the call rather than at the moment of creation.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerCurrentPageGetter implements Function0 {
    public final int lambdaId;
    public final PagerState pagerState;

    public PagerCurrentPageGetter(PagerState pagerState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches read getCurrentPage, so lambdaId does not affect the result.
        switch (this.lambdaId) {
            case 0:
                return Integer.valueOf(this.pagerState.getCurrentPage());
            default:
                return Integer.valueOf(this.pagerState.getCurrentPage());
        }
    }
}
