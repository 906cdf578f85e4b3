/*
 * Captures the arguments of a ThreeDotLoader call and re-runs it with the supplied Composer
 * whenever Compose restarts that scope.
 */
package velrato.android.compose.loader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeDotLoaderLambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final float dotSize;
    /**
     * Bit mask that tells ThreeDotLoader which parameters were omitted and should take their
     * default values. Unlike changed, it is passed through untouched.
     */
    public final int defaults;
    public final float dotSpacing;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The order differs from the field order: dotSize comes first, and defaults precedes the
        // change mask, to match ThreeDotLoader's signature.
        ThreeDotLoaderKt.ThreeDotLoader(this.dotSize, this.modifier, this.color, this.dotSpacing, composer, this.defaults, changedFlags);
        return Unit.INSTANCE;
    }

    public ThreeDotLoaderLambda(float dotSize, Modifier modifier, long color, float dotSpacing, int defaults, int changed) {
        this.color = color;
        this.modifier = modifier;
        this.dotSize = dotSize;
        this.defaults = defaults;
        this.dotSpacing = dotSpacing;
        this.changed = changed;
    }
}
