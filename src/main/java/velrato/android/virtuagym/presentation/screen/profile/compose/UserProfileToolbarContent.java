/*
 * Holds every argument for one call of userProfileHeader so that call can be run again later as a
 * two-argument function of a Composer and an int. The generic invoke unboxes its arguments and
 * delegates to the typed invoke, which passes the stored values on in constructor order plus the
 * composer and two flag words.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.model.userprofile.UserProfile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserProfileToolbarContent implements Function2 {
    public final long collapsedHeight;
    public final long expandedHeight;
    public final List items;
    public final Function1 onBackClick;
    public final Function1 onSettingsClick;
    public final PagerState pagerState;
    public final UserProfile profile;
    public final boolean showAvatar;
    public final boolean toolbarAttached;
    public final boolean toolbarEnabled;
    public final boolean toolbarExpanded;
    public final boolean toolbarPinned;
    public final boolean toolbarVisible;
    /**
     * Change flags from the original call; bit 0 is set on them before they go through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Default flags from the original call, passed through updateChangedFlags without the extra
     * bit.
     */
    public final int defaultFlags;
    public final Modifier modifier;

    /**
     * Parameter order here is the same order in which the typed invoke passes the values to
     * userProfileHeader.
     */
    public UserProfileToolbarContent(Modifier modifier, long collapsedHeight, long expandedHeight, UserProfile profile, boolean showAvatar, List items, PagerState pagerState, boolean toolbarAttached, boolean toolbarPinned, boolean toolbarExpanded, boolean toolbarEnabled, boolean toolbarVisible, Function1 onBackClick, Function1 onSettingsClick, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.profile = profile;
        this.showAvatar = showAvatar;
        this.items = items;
        this.pagerState = pagerState;
        this.toolbarAttached = toolbarAttached;
        this.toolbarPinned = toolbarPinned;
        this.toolbarExpanded = toolbarExpanded;
        this.toolbarEnabled = toolbarEnabled;
        this.toolbarVisible = toolbarVisible;
        this.onBackClick = onBackClick;
        this.onSettingsClick = onSettingsClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Number second argument makes the cast throw; the unboxed int is ignored by the
        // typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The header receives the stored changed value OR 1, for example 2 becomes 3, rather than
        // the int given to this method.
        UserProfileCollapsibleToolbarKt.userProfileHeader(this.modifier, this.collapsedHeight, this.expandedHeight, this.profile, this.showAvatar, this.items, this.pagerState, this.toolbarAttached, this.toolbarPinned, this.toolbarExpanded, this.toolbarEnabled, this.toolbarVisible, this.onBackClick, this.onSettingsClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    }
}
