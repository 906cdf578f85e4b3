/*
 * Replays either CollapsingToolbar or the profile screen's scrollEffect with saved arguments when
 * invoked with a Composer. kind is set by the constructor used and decides how the shared
 * modifierOrScrollState, toolbarState and contentOrCallback fields are cast. Each instance
 * therefore serves one target for its whole life. Both branches set bit 0 of the stored changed
 * flags and pass them through updateChangedFlags before the call.
 */
package velrato.android.compose.collapsingscaffold;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollapsingToolbarOrProfileLambda implements Function2 {
    // 0 restarts the collapsing toolbar, 1 the profile scroll effect
    public final int kind;
    /**
     * A Modifier for kind 0, and a ScrollState for kind 1.
     */
    public final Object modifierOrScrollState;
    public final boolean enabled;
    /**
     * A CollapsingToolbarState for kind 0 but a CollapsingToolbarScaffoldState for kind 1; casting
     * it to the other kind's type throws a ClassCastException.
     */
    public final Object toolbarState;
    /**
     * The toolbar content as a ComposableLambda for kind 0, and a plain Function0 for kind 1.
     */
    public final Function contentOrCallback;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollapsingToolbarState collapsingToolbarState = (CollapsingToolbarState) this.toolbarState;
                ComposableLambda composableLambda = (ComposableLambda) this.contentOrCallback;
                CollapsingToolbarKt.CollapsingToolbar((Modifier) this.modifierOrScrollState, this.enabled, collapsingToolbarState, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Reached only by kind 1, the only other value a constructor sets.
            default:
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScrollState scrollState = (ScrollState) this.modifierOrScrollState;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.toolbarState;
                UserProfileScreenKt.scrollEffect(this.enabled, scrollState, collapsingToolbarScaffoldState, (Function0) this.contentOrCallback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Toolbar form, kind 0.
     */
    public CollapsingToolbarOrProfileLambda(Modifier modifier, boolean enabled, CollapsingToolbarState collapsingToolbarState, ComposableLambda composableLambda, int changed) {
        this.kind = 0;
        this.modifierOrScrollState = modifier;
        this.enabled = enabled;
        this.toolbarState = collapsingToolbarState;
        this.contentOrCallback = composableLambda;
        this.changed = changed;
    }

    /**
     * Scroll effect form, kind 1; here enabled comes first, matching the parameter order of
     * scrollEffect.
     */
    public CollapsingToolbarOrProfileLambda(boolean enabled, ScrollState scrollState, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, Function0 contentOrCallback, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.modifierOrScrollState = scrollState;
        this.toolbarState = collapsingToolbarScaffoldState;
        this.contentOrCallback = contentOrCallback;
        this.changed = changed;
    }
}
