/*
 * Stores the full argument list of one VgTopAppBar call so the Compose runtime can replay it with
 * a new Composer. The stored values are a modifier, title and subtitle text, navigation settings
 * and icon, action visibility, a container color, a scroll flag, two Function3 slots, a navigation
 * callback and several int masks. invoke passes every field back to VgTopAppBarKt.VgTopAppBar in
 * declaration order, and changes only the two masks it recomputes.
 */
package velrato.android.compose.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VgTopAppBarComposableLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean hasNavigation;
    /**
     * flags and flags1 sit among the regular arguments and are forwarded untouched. They are
     * separate from the three changed masks at the end of the field list.
     */
    public final int flags;
    public final ImageVector icon;
    public final Integer navigationIconRes;
    public final int flags1;
    public final boolean showActions;
    public final long containerColor;
    public final boolean scrolledFlag;
    /**
     * These Function3 slots for actions and title content are passed through without being invoked
     * here.
     */
    public final Function3 actions;
    public final Function3 titleContent;
    public final Function0 onNavigate;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public VgTopAppBarComposableLambda(Modifier modifier, String title, String subtitle, boolean hasNavigation, int flags, ImageVector imageVector, Integer navigationIconRes, int flags1, boolean showActions, long containerColor, boolean scrolledFlag, Function3 actions, Function3 titleContent, Function0 onNavigate, int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.hasNavigation = hasNavigation;
        this.flags = flags;
        this.icon = imageVector;
        this.navigationIconRes = navigationIconRes;
        this.flags1 = flags1;
        this.showActions = showActions;
        this.containerColor = containerColor;
        this.scrolledFlag = scrolledFlag;
        this.actions = actions;
        this.titleContent = titleContent;
        this.onNavigate = onNavigate;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The three masks are handled differently: changedFlags gets bit 0 set and is then
        // updated, changedFlags1 is updated with no bit added, and changedFlags2 is passed as
        // stored. For example, a stored changedFlags of 4 enters the update as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VgTopAppBarKt.VgTopAppBar(this.modifier, this.title, this.subtitle, this.hasNavigation, this.flags, this.icon, this.navigationIconRes, this.flags1, this.showActions, this.containerColor, this.scrolledFlag, this.actions, this.titleContent, this.onNavigate, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
