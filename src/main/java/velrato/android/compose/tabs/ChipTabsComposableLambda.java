/*
 * Holds every argument of one ChipTabs call so that the Compose runtime can replay it. invoke
 * takes the Composer it is given, recomputes the primary changed mask and calls
 * ChipTabsKt.ChipTabs again with the stored modifier, tab list, pager state, container color, both
 * callbacks and masks. The fields are final, so each replay uses the values captured at
 * construction.
 */
package velrato.android.compose.tabs;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipTabsComposableLambda implements Function2 {
    public final Modifier modifier;
    public final ArrayList tabs;
    public final PagerState pagerState;
    public final long containerColor;
    public final Function1 onTabSelected;
    public final Function1 onTabChanged;
    public final int changedFlags;
    public final int changedFlags1;

    public ChipTabsComposableLambda(Modifier modifier, ArrayList tabs, PagerState pagerState, long containerColor, Function1 onTabSelected, Function1 onTabChanged, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.containerColor = containerColor;
        this.onTabSelected = onTabSelected;
        this.onTabChanged = onTabChanged;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask gets bit 0 set and goes through updateChangedFlags, while
        // changedFlags1 reaches ChipTabs as stored. For example, a stored changedFlags of 6 enters
        // the update as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChipTabsKt.ChipTabs(this.modifier, this.tabs, this.pagerState, this.containerColor, this.onTabSelected, this.onTabChanged, composer, updateChangedFlags, this.changedFlags1);
        return Unit.INSTANCE;
    }
}
