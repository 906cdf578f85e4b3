/*
 * Keeps the arguments of a CollapsingToolbarScaffold call, including its toolbar and body
 * composable lambdas. When invoked with a Composer it calls CollapsingToolbarScaffold again with
 * them and returns Unit.
 */
package velrato.android.compose.collapsingscaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollapsingToolbarScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final CollapsingToolbarScaffoldState state;
    public final boolean enabled;
    /**
     * Kept apart from modifier: both are forwarded, the outer one first and this one fourth.
     */
    public final Modifier toolbarModifier;
    public final boolean scrollEnabled;
    public final ComposableLambda toolbar;
    public final ComposableLambda body;
    public final int changed;
    /**
     * Forwarded unchanged as the final argument, whereas changed gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public CollapsingToolbarScaffoldLambda(Modifier modifier, CollapsingToolbarScaffoldState state, boolean enabled, Modifier toolbarModifier, boolean scrollEnabled, ComposableLambda toolbar, ComposableLambda body, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.toolbarModifier = toolbarModifier;
        this.scrollEnabled = scrollEnabled;
        this.toolbar = toolbar;
        this.body = body;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer comes from the caller; the int it passes is unboxed and discarded in favour
        // of the stored flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        CollapsingToolbarScaffoldKt.CollapsingToolbarScaffold(this.modifier, this.state, this.enabled, this.toolbarModifier, this.scrollEnabled, this.toolbar, this.body, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
