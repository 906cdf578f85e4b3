/*
 * Captures a RoundedCircularProgressBar call so Compose can restart it. invoke rebuilds the change
 * mask, takes the stored default mask, and passes both after the Composer along with the eight
 * drawing arguments.
 */
package velrato.android.compose.progressbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoundedCircularProgressBarLambda implements Function2 {
    public final long progressColor;
    public final long trackColor;
    public final float strokeWidth;
    public final int changed;
    public final int defaults;
    public final boolean animated;
    public final boolean showTrack;
    public final float progress;
    /**
     * Boxed so that null can be captured. It is forwarded unchanged.
     */
    public final Float secondaryProgress;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The default mask marks which parameters use their declared defaults. It is not altered,
        // unlike the change mask above.
        int defaults = this.defaults;
        // The argument order follows the function signature, not the field declaration order,
        // which lists the colors and masks first.
        RoundedCircularProgressBarKt.RoundedCircularProgressBar(this.modifier, this.progress, this.secondaryProgress, this.progressColor, this.trackColor, this.strokeWidth, this.animated, this.showTrack, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }

    public RoundedCircularProgressBarLambda(Modifier modifier, float progress, Float secondaryProgress, long progressColor, long trackColor, float strokeWidth, boolean animated, boolean showTrack, int changed, int defaults) {
        this.modifier = modifier;
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.strokeWidth = strokeWidth;
        this.animated = animated;
        this.showTrack = showTrack;
        this.changed = changed;
        this.defaults = defaults;
    }
}
