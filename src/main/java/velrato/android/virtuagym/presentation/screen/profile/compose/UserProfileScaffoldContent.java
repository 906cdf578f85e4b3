/*
 * Holds every argument for one call of userProfileCollapsibleToolbar so that call can be run again
 * later as a two-argument function of a Composer and an int. The generic invoke unboxes its
 * arguments and hands them to the typed invoke, which passes the stored values on in constructor
 * order, followed by the composer and two flag words. All fields are final, so each repeat uses
 * the same values that were captured.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.model.userprofile.UserProfile;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserProfileScaffoldContent implements Function2 {
    public final String name;
    public final String subtitle;
    public final long collapsedHeight;
    public final long expandedHeight;
    public final PagerState pagerState;
    public final boolean isScrollable;
    public final boolean isPinned;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int selectedTabIndex;
    public final Function1 onRefresh;
    public final Function1 onTabSelected;
    public final UserProfile profile;
    public final CollapsingToolbarScaffoldState scaffoldState;
    public final Modifier tabModifier;
    public final List tabs;
    /**
     * Change flags from the original call; the typed invoke sets bit 0 on them before passing them
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default flags from the original call, passed through updateChangedFlags without the extra
     * bit.
     */
    public final int defaultFlags;
    public final Modifier modifier;

    /**
     * Parameter order here matches the argument order used in the typed invoke, not the order in
     * which the fields are declared.
     */
    public UserProfileScaffoldContent(UserProfile userProfile, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, Modifier modifier, Modifier tabModifier, String name, String subtitle, long collapsedHeight, long expandedHeight, List tabs, PagerState pagerState, boolean isScrollable, boolean isPinned, boolean isExpanded, boolean isEnabled, boolean isVisible, int selectedTabIndex, Function1 onTabSelected, Function1 onRefresh, int changed, int defaultFlags) {
        this.profile = userProfile;
        this.scaffoldState = collapsingToolbarScaffoldState;
        this.modifier = modifier;
        this.tabModifier = tabModifier;
        this.name = name;
        this.subtitle = subtitle;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.isScrollable = isScrollable;
        this.isPinned = isPinned;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.selectedTabIndex = selectedTabIndex;
        this.onTabSelected = onTabSelected;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number or the cast throws; its int value reaches the typed
        // invoke, which does not read it.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The stored changed value OR 1 is what the toolbar receives, for example 4 becomes 5 and
        // 5 stays 5 before updateChangedFlags.
        UserProfileCollapsibleToolbarKt.userProfileCollapsibleToolbar(this.profile, this.scaffoldState, this.modifier, this.tabModifier, this.name, this.subtitle, this.collapsedHeight, this.expandedHeight, this.tabs, this.pagerState, this.isScrollable, this.isPinned, this.isExpanded, this.isEnabled, this.isVisible, this.selectedTabIndex, this.onTabSelected, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    }
}
