/*
 * Captures one SearchBarTopBar call so the Compose runtime can rerun it: the icon resource, focus
 * state and requester, line limit, query and action callbacks, plus five int masks. invoke casts
 * its first argument to a Composer and forwards every stored value to
 * SearchBarTopBarKt.SearchBarTopBar in the same order as the fields.
 */
package velrato.android.compose.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarTopBarComposableLambda implements Function2 {
    /**
     * Boxed Integer, so it may hold null, and it is handed to SearchBarTopBar as is.
     */
    public final Integer iconResId;
    public final boolean focused;
    public final FocusRequester focusRequester;
    public final Function0 onClose;
    public final int maxLines;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final Function0 onBack;
    public final Function0 onClear;
    public final int flags;
    public final int flags1;
    public final int flags2;
    /**
     * flags3 and flags4 are the masks rebuilt on each replay, while flags, flags1 and flags2 are
     * passed along without change.
     */
    public final int flags3;
    public final int flags4;

    public SearchBarTopBarComposableLambda(Integer iconResId, boolean focused, FocusRequester focusRequester2, Function0 onClose, int maxLines, Function1 onQueryChange, Function0 onSearch, Function0 onBack, Function0 onClear, int flags, int flags1, int flags2, int flags3, int flags4) {
        this.iconResId = iconResId;
        this.focused = focused;
        this.focusRequester = focusRequester2;
        this.onClose = onClose;
        this.maxLines = maxLines;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onClear = onClear;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.flags4 = flags4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // flags3 gets bit 0 set before updateChangedFlags, while flags4 goes through
        // updateChangedFlags with no bit added. For example, a stored flags3 of 0 enters the
        // update as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags3 | 1);
        SearchBarTopBarKt.SearchBarTopBar(this.iconResId, this.focused, this.focusRequester, this.onClose, this.maxLines, this.onQueryChange, this.onSearch, this.onBack, this.onClear, this.flags, this.flags1, this.flags2, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.flags4));
        return Unit.INSTANCE;
    }
}
