/*
 * Zero-argument action for choosing one chip tab. It reports the tab index to onTabSelected, then
 * hands the coroutine scope and a ChipTabsChipTabsClosure2x1x1x1x3x1x1, built from the pager state
 * and the same index, to BuildersKt.c.
 */
package velrato.android.compose.tabs;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChipTabsSelectAction implements Function0 {
    public final Function1 onTabSelected;
    public final int tabIndex;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public ChipTabsSelectAction(Function1 onTabSelected, int tabIndex, CoroutineScope coroutineScope, PagerState pagerState) {
        this.onTabSelected = onTabSelected;
        this.tabIndex = tabIndex;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // The index is boxed because Function1 takes an Object. The callback runs before
        // BuildersKt.c is reached, so it learns of the selection first.
        this.onTabSelected.invoke(Integer.valueOf(this.tabIndex));
        BuildersKt.c(this.scope, null, null, new ChipTabsChipTabsClosure2x1x1x1x3x1x1(this.pagerState, this.tabIndex, null), 3);
        return Unit.INSTANCE;
    }
}
