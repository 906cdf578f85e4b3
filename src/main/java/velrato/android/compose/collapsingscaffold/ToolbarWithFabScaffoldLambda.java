/*
 * Saves the arguments of a ToolbarWithFabScaffold call, including its toolbar, fab and body
 * lambdas. When invoked with a Composer it runs that composable again with them.
 */
package velrato.android.compose.collapsingscaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarWithFabScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final CollapsingToolbarScaffoldState state;
    public final Modifier toolbarModifier;
    public final boolean enabled;
    public final ComposableLambda toolbar;
    public final ComposableLambda fab;
    /**
     * Passed as it is to ToolbarWithFabScaffold; no range is checked here.
     */
    public final int fabPosition;
    public final ComposableLambda body;
    /**
     * The only flag value kept; unlike CollapsingToolbarScaffoldLambda, there is no separate
     * defaults mask to forward.
     */
    public final int changed;

    public ToolbarWithFabScaffoldLambda(Modifier modifier, CollapsingToolbarScaffoldState state, Modifier toolbarModifier, boolean enabled, ComposableLambda toolbar, ComposableLambda fab, int fabPosition, ComposableLambda body, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.toolbarModifier = toolbarModifier;
        this.enabled = enabled;
        this.toolbar = toolbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.body = body;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int argument is unboxed and unused; the call receives the stored changed with bit 0
        // set, adjusted by updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ToolbarWithFabScaffoldKt.ToolbarWithFabScaffold(this.modifier, this.state, this.toolbarModifier, this.enabled, this.toolbar, this.fab, this.fabPosition, this.body, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
