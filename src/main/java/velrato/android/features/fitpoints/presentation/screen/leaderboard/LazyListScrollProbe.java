/*
 * Reads one scroll measurement from a Compose LazyListState each time it is invoked, with the
 * constructor's kind choosing which. Nothing is cached: every call queries the state's current
 * layout info or offset, so the result follows the list as it scrolls. Kind 2 yields a pixel
 * offset, and every other kind yields an item index or null.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListScrollProbe implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListScrollProbe(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 and 4 and any unlisted value all run the same lookup: the index of the
        // item that CollectionsKt.T takes from the currently visible items, or null when it
        // returns none.
        switch (this.kind) {
            case 0:
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.T(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo != null ? Integer.valueOf(lazyListItemInfo.getIndex()) : null;
            case 1:
                LazyListItemInfo lazyListItemInfo2 = (LazyListItemInfo) CollectionsKt.T(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo2 != null ? Integer.valueOf(lazyListItemInfo2.getIndex()) : null;
            case 2:
                // Scroll offset of the first visible item, read straight from the state and boxed,
                // so this branch never returns null.
                return Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset());
            case 3:
                LazyListItemInfo lazyListItemInfo3 = (LazyListItemInfo) CollectionsKt.T(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo3 != null ? Integer.valueOf(lazyListItemInfo3.getIndex()) : null;
            case 4:
                LazyListItemInfo lazyListItemInfo4 = (LazyListItemInfo) CollectionsKt.T(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo4 != null ? Integer.valueOf(lazyListItemInfo4.getIndex()) : null;
            default:
                LazyListItemInfo lazyListItemInfo5 = (LazyListItemInfo) CollectionsKt.T(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo5 != null ? Integer.valueOf(lazyListItemInfo5.getIndex()) : null;
        }
    }
}
